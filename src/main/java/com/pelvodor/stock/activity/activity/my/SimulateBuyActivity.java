/*
 * Shows a stock search screen whose list is backed by an adapter over the shared `stocks` list. On
 * creation it finds its views, attaches the adapter and a pre-draw listener, and asks
 * "/stock/recommend" for a first page of recommended stocks. Text changes, search-bar clicks and
 * item clicks go to separate listener classes, each given this activity. `searchStocks` sends
 * paged "/stock/search" requests. Both request methods send nothing when
 * `MyApplication.cachedUserInfo` is null.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter4.StockListAdapter2;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.view.MyReScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SimulateBuyActivity extends BaseActivity {
    int bottomDrawCount;
    StockListAdapter2 stockAdapter;
    ArrayList<AddRecommendGroup.getStocks> stocks;
    private CustomListView stockListView;
    int totalCount;
    EditText searchInput;
    MyReScrollView scrollView;
    List<Integer> selectedStockIds = new ArrayList<>();
    private ResultListener resultListener = new RecommendLoadListener(this);
    int pageLimit = 20;
    int pageOffset = 0;
    private int recommendOffset;
    private LinearLayout searchBar;

    private void bindListeners() {
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchBar.setOnClickListener(new SearchClearListener(this));
        stockListView.setOnItemClickListener(new StockItemClickListener2(this));

    }

    private void initViews() {
        new SimulationBuyActivity().setResultListener(resultListener);
        stockListView = (CustomListView) findViewById(R.id.stockListView);
        searchBar = (LinearLayout) findViewById(R.id.searchBar);
        searchInput = (EditText) findViewById(R.id.searchInput);
        scrollView = (MyReScrollView) findViewById(R.id.scrollView);
        // The list is created before the adapter, so the adapter is built over this same instance
        // and not over null.
        stocks = new ArrayList<>();
        setTitleText("搜索股票");
        searchInput.setHint("输入股票代码\\名称\\拼音首字母");
        stockAdapter = new StockListAdapter2(context, stocks);
        stockListView.setAdapter(stockAdapter);
        // The pre-draw listener is registered while the views are being set up, before the scroll
        // view's first draw.
        scrollView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));

        // Recommendations are requested once here, at `recommendOffset`, which is 0 unless
        // something changes it.
        loadRecommendedStocks();
    }

    /**
     * Sends no request and gets no callback when no cached user exists. `sec_type` is always "1".
     * The handler is built with the same limit and keyword that went into the request.
     */
    public void searchStocks(String key,int limit, int offset) {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("limit", limit);
            requestParams.put("offset", offset);
            requestParams.put("keyword", key);
            requestParams.put("sec_type", "1");
            ApiClient client = new ApiClient(context);
            client.get("/stock/search", requestParams, new SearchResponseHandler(this, limit, key));
        }
    }

    /**
     * The page size is fixed at 20 here and does not use `pageLimit`.
     */
    public void loadRecommendedStocks() {
        if (MyApplication.cachedUserInfo != null) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("limit", 20);
            requestParams.put("offset", recommendOffset);
            ApiClient client = new ApiClient(context);
            client.get("/stock/recommend", requestParams, new RecommendResponseHandler(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // `initViews` must run before `bindListeners`, because the listeners are attached to views
        // that `initViews` looks up.
        setContentView(R.layout.activity_simulate_buy);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }
}
