/*
 * Lets the user pick stocks for a group. It restores earlier picks from the launching intent,
 * lists recommended stocks and searches stocks by keyword through the API. getData must fill maps
 * before the RecommendGroupAdapter is built with maps, selectedIds and recommendStocks. The
 * recommended list is requested only after the adapter is set on the list. The listener and
 * callback objects each receive this activity and work on its package-private fields, so those
 * fields are the state they share.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter2.RecommendGroupAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.SerializableMap;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.view.MyReScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddStockActivity extends BaseActivity {
    private ListView listPortfolio;
    MyReScrollView scrollView;

    private LinearLayout llNext;
    EditText etSearch;

    /**
     * These fields are package-private so the listener and callback classes in this package, each
     * built with this activity, can read and change them.
     */
    ArrayList<AddRecommendGroup.getStocks> recommendStocks;

    List<Integer> selectedIds;
    LinkedHashMap<String, MyCreateSecondList> maps;
    SerializableMap mapData;
    String addName, addModel;
    RecommendGroupAdapter adapter;
    ArrayList<String> listStr;
    int defaultPageSize;
    int bottomPreDrawCount;
    int totalCount;
    int pageSize = 20;
    int startOffset = 0;
    // offset of the recommended stock list request
    private int recommendOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and views are looked up only after both calls.
        setContentView(R.layout.activity_add);
        super.onCreate(savedInstanceState);

        // initViews must run first: bindListeners uses etSearch, llNext and listPortfolio, which
        // are assigned there and would otherwise be null.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        rightText.setOnClickListener(new CombinationSubmitListener(this));
        etSearch.addTextChangedListener(new AddStockTextWatcher(this));
        llNext.setOnClickListener(new AddStockNextClickListener(this));
        listPortfolio.setOnItemClickListener(new AddStockItemClickListener(this));
    }

    private void initViews() {
        setTitleText("添加股票");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("完成");
        recommendStocks = new ArrayList<>();
        listPortfolio = (ListView) this.findViewById(R.id.listRecommendStock);
        llNext = (LinearLayout) this.findViewById(R.id.llBack);
        etSearch = (EditText) this.findViewById(R.id.etStockSearch);
        selectedIds = new ArrayList<>();
        maps = new LinkedHashMap<>();
        // defaultPageSize starts at one page of pageSize (20).
        defaultPageSize = pageSize;
        // getData runs before the adapter is created, so the adapter is built with maps already
        // holding the selections passed in.
        getData();
        adapter = new RecommendGroupAdapter(context, recommendStocks, selectedIds, maps);
        listPortfolio.setAdapter(adapter);
        // The request is made after setAdapter, so the adapter already exists when the response
        // arrives.
        loadRecommend();
        adapter.setSelectListener(new AddStockSelectCallback(this));
        adapter.setChangeListener(new AddStockRemoveListener(this));
        scrollView = (MyReScrollView) this.findViewById(R.id.scrollView);
        // A pre-draw listener fires before every draw of the scroll view until it is removed, not
        // just once.
        scrollView.getViewTreeObserver().addOnPreDrawListener(new AddStockPreDrawListener(this));
    }

    /**
     * With no extras, or no map inside them, maps stays empty and the name, model and list_str
     * fields stay null. Entries are copied in the serialized map's iteration order, and the
     * LinkedHashMap keeps that order for the adapter.
     */
    private void getData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mapData = (SerializableMap) bundle.get("maps");
            addName = bundle.getString("addname");
            addModel = bundle.getString("addmodel");
            listStr = bundle.getStringArrayList("list_str");
        }
        if (mapData != null && mapData.getMap() != null) {
            for (Map.Entry<String, MyCreateSecondList> entry : mapData.getMap().entrySet()) {
                String key = entry.getKey();
                MyCreateSecondList value = entry.getValue();
                DebugLog.logVerbose("========key", key + " ");
                maps.put(key, value);
            }
        }
    }

    /**
     * limit is also handed to the callback, so it knows the page size it asked for. sec_type and
     * sec_stype are fixed filters sent with every search.
     */
    public void searchStocks(String key, int limit, int skip) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("offset", skip);
        params.put("keyword", key);
        params.put("sec_type", "1");
        params.put("sec_stype", "101");

        new ApiClient(context).get("/stock/search", params, new StockSearchCallback(this, limit));
    }


    public void loadRecommend() {
        // Without cached user info, no request is made and the list keeps what it has. The limit
        // is the literal 20, not pageSize.
        if (MyApplication.cachedUserInfo == null) return;
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("offset", recommendOffset);
        new ApiClient(context).get("/stock/recommend", params, new AddStockGroupCallback(this));
    }
}
