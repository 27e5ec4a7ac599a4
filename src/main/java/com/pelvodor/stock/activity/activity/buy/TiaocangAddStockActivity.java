/*
 * Stock picker for rebalancing: it lists recommended stocks, runs a keyword search as the search
 * text changes, and tracks picks in a RecommendStockAdapter seeded with selectedIds and the maps
 * extra. Requests go through ApiClient with load and search callbacks that receive this activity.
 * The title-bar button, search container and list clicks hand off to separate listener classes.
 * TiaocangOrganActivity registers its RatioChangeListener in the static callback field.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.adapter2.RecommendStockAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.model.SerializableMap;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TiaocangAddStockActivity extends BaseActivity {

    /**
     * One list object kept for the activity's life, so its contents survive the adapter rebuilt on
     * each resume.
     */
    List<AddRecommendGroup.getStocks> stocks;
    private ListView listView;
    private EditText searchInput;
    RecommendStockAdapter adapter;
    LinkedHashMap<String, MyCreateSecondList> selectedMap;
    private LinearLayout searchContainer;
    List<Integer> selectedIds;
    /**
     * Taken from the ratio extra; 0 when the extra is absent, and left at 0 when there are no
     * extras at all.
     */
    float ratio;
    private Bundle extras;
    /**
     * Stays null when the intent carries no extras, and is then handed to the adapter as null.
     */
    private SerializableMap maps = null;
    private boolean fromCombine;

    private void readIntentFlags() {
        // False unless the intent sets isFromCombinToTC.
        fromCombine = getIntent().getBooleanExtra("isFromCombinToTC", false);
    }

    private void bindListeners() {
        rightText.setOnClickListener(new TiaocangAddStockSaveListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchContainer.setOnClickListener(new TiaocangAddStockSubmitListener(this));
        listView.setOnItemClickListener(new TiaocangAddStockItemClickListener(this));
    }

    private void initViews() {
        setTitleText("添加股票");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("完成");
        stocks = new ArrayList<>();
        listView = (ListView) findViewById(R.id.recommend_lv);
        searchContainer = (LinearLayout) findViewById(R.id.left_nav_ll);
        searchInput = (EditText) findViewById(R.id.search_input);
        selectedIds = new ArrayList<>();
        extras = getIntent().getExtras();
        if (extras != null) {
            maps = (SerializableMap) extras.get("maps");
            ratio = extras.getFloat("ratio");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_stock);
        super.onCreate(savedInstanceState);
        // The flag is read before initViews and bindListeners so searches started later see it.
        readIntentFlags();
        initViews();
        bindListeners();
    }

    /**
     * A new adapter is built on every resume over the same stocks list. Recommendations load only
     * while the list is empty; otherwise the saved selection is restored into the new adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter = new RecommendStockAdapter(context, selectedIds, maps, stocks);
        listView.setAdapter(adapter);
        adapter.setSelectionListener(new TiaocangMapCallback(this));
        if (stocks.isEmpty()) {
            loadRecommend();
        } else {
            adapter.loadSelected();
        }
    }

    private int offset;

    /**
     * Does nothing without a cached user. Always asks for the first 20 matches; when fromCombine
     * is set, sec_type is put again as the integer 1.
     */
    public void searchStocks(String keyword) {
        if (MyApplication.cachedUserInfo == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("offset", 0);
        params.put("keyword", keyword);
        params.put("sec_type", "1");
        params.put("sec_stype", "101");
        if(fromCombine)
            params.put("sec_type", 1);
        new ApiClient(context).get("/stock/search", params, new TiaocangAddStockSearchCallback(this));

    }

    /**
     * Also skipped without a cached user; asks for 20 recommendations starting at offset.
     */
    public void loadRecommend() {
        if (MyApplication.cachedUserInfo == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("offset", offset);
        new ApiClient(context).get("/stock/recommend", params, new TiaocangAddStockLoadCallback(this));
    }

    /**
     * Static, so one listener is shared by all instances; setCallback writes it through this, and
     * the last caller wins.
     */
    public static RatioChangeListener callback;

    public void setCallback(RatioChangeListener callback) {
        this.callback = callback;
    }
}
