/*
 * Lets the user search for stocks and pick from the results. initViews sets up the result list,
 * the search input and the scroll view and registers a pre-draw listener on the scroll view, and
 * bindListeners then wires the title's right text, text changes, the back area and result clicks
 * to helpers that each receive this activity. searchStocks sends a GET to /stock/search with
 * keyword, limit and offset and passes the limit on to the callback.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter2.StockSearchAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.view.MyReScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票搜索界面
 */
public class SearchStockActivity extends BaseActivity {
    /**
     * Static, so the listener stored by setResultListener is shared across instances and outlives
     * any single activity, and the last caller's listener replaces any earlier one.
     */
    public static StockSelectListener       resultListener;

    private ListView                        resultList;
    private LinearLayout                    clearLayout;

    StockSearchAdapter adapter;
    EditText searchInput;
    ArrayList<AddRecommendGroup.getStocks> stocks;

    List<Integer> selectedIds;
    public int totalCount;

    int bottomPreDrawCount;

    int loadedCount;
    boolean replaceResults = true;

    int pageLimit = 20;

    MyReScrollView scrollView;
    AddRecommendGroup group;

    private void bindListeners() {

        rightText.setOnClickListener(new SearchStockCloseListener(this));
        searchInput.addTextChangedListener(new GalleryClickListener(this));
        // clearLayout is the view at the title bar's back id and is given SearchStockBackListener.
        clearLayout.setOnClickListener(new SearchStockBackListener(this));
        resultList.setOnItemClickListener(new SearchStockItemClickListener(this));

    }

    private void initViews() {
        setTitleText("添加股票");

        stocks = new ArrayList<>();
        resultList = (ListView) findViewById(R.id.add_stock_result);
        clearLayout = (LinearLayout) findViewById(R.id.main_title_back);

        searchInput = (EditText) findViewById(R.id.group_name_editor);

        scrollView = (MyReScrollView) findViewById(R.id.working_index_scrollview);
        selectedIds = new ArrayList<>();

        adapter = new StockSearchAdapter(context,stocks);
        resultList.setAdapter(adapter);

        // The pre-draw listener runs before each draw of the scroll view's tree and receives this
        // activity.
        scrollView.getViewTreeObserver().addOnPreDrawListener(new SearchStockPreDrawListener(this));


    }

    public void setResultListener(StockSelectListener listener) {
        resultListener = listener;
    }

    public void searchStocks(String key,int limit,int offset) {
        // Returns without sending anything while MyApplication has no cached user info.
        if (MyApplication.cachedUserInfo == null) return;

        final RequestParams params = new RequestParams();

        params.put("limit",limit);        //分页条数
        params.put("offset",offset);      //偏移的条数

        params.put("keyword",key);

        final ApiClient client = new ApiClient(context);
        // The limit is handed to the callback together with this activity.
        client.get("/stock/search", params, new SearchStockResponseCallback(this,limit));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_stock);
        super.onCreate(savedInstanceState);

        initViews();
        bindListeners();

    }
}
