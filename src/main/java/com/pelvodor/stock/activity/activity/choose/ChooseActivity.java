/*
 * Lets the user search for and pick either portfolios (searchType 0) or stocks (searchType 1) on
 * one screen. onCreate reads the intent extras, builds the views and the adapter for that mode,
 * requests the recommended list, and then attaches the listener objects. Those listeners and the
 * callbacks are separate classes in this package. They call back into the public search methods
 * and read the package-level fields, so the lists, adapters and paging counters here are shared
 * state between them.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter3.PortfolioFollowAdapter;
import com.pelvodor.stock.activity.adapter3.StockChooseAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.model.OrganInfo;
import com.pelvodor.stock.model.SerializableMap;
import com.pelvodor.stock.util.CustomListView;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.view.MyReScrollView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends BaseActivity {
	private LinearLayout searchButtonLayout;
	private CustomListView listView;
	MyReScrollView scrollView;
	EditText searchInput;
	int currentLimit;
	int searchType;//0：选择组合，1：选择股票
	private int offset;
	/**
	 * Created in the constructor so it exists before initViews hands the same list to
	 * StockChooseAdapter; both sides see every change made to it.
	 */
	List<Integer> stockCodes;
	int pageCount;
	int bottomFrameCount;
	int pageSize = 20;
	StockChooseAdapter stockAdapter;
	ArrayList<AddRecommendGroup.getStocks> stocks;
	ArrayList<OrganInfo.getPortfolios> portfolios;
	PortfolioFollowAdapter groupAdapter;
	int initialOffset = 0;
	private String addModel;
	private String addName;
	/**
	 * Filled from the "maps" extra; stays null when the intent carries no extras.
	 */
	private SerializableMap maps;

	public ChooseActivity(){
		stockCodes = new ArrayList<Integer>();
	}
	private void readIntentExtras(){
		// The current field value (0) is the fallback, so an intent without "searchType" opens the
		// portfolio mode.
		searchType = getIntent().getIntExtra("searchType",searchType);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			maps = (SerializableMap)bundle.get("maps");
			addName = bundle.getString("addname");
			addModel = bundle.getString("addmodel");
		}
	}
	private void bindListeners(){
		rightText.setOnClickListener(new FinishClickListener(this));
		searchInput.addTextChangedListener(new ChooseSearchWatcher(this));
		searchButtonLayout.setOnClickListener(new ChooseBackClickListener(this));
		// A searchType other than 0 or 1 gets no item click handler, matching initViews, which
		// then attaches no adapter either.
		if(searchType==0){
			listView.setOnItemClickListener(new ChooseCombinationClickListener(this));
		}else if(searchType==1){
			listView.setOnItemClickListener(new ChooseStockClickListener(this));
		}
	}
	private void initViews(){
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("完成");
		listView = (CustomListView) findViewById(R.id.list_view);
		searchButtonLayout = (LinearLayout) findViewById(R.id.search_side);
		searchInput = (EditText) findViewById(R.id.search_input);
		scrollView = (MyReScrollView) findViewById(R.id.detail_scrollview);
		stocks = new ArrayList<AddRecommendGroup.getStocks>();
		portfolios = new ArrayList<OrganInfo.getPortfolios>();
		// Paging starts at one page of 20 rows.
		currentLimit = pageSize;
		if (searchType==0) {
			setTitleText("搜索组合");
			searchInput.setHint("输入组合名称\\代码");
			groupAdapter=new PortfolioFollowAdapter(context,portfolios);
			listView.setAdapter(groupAdapter);
		} else if(searchType==1){
			setTitleText("搜索股票");
			searchInput.setHint("输入股票代码\\名称\\拼音首字母");
			stockAdapter = new StockChooseAdapter(context, stocks,stockCodes);
			listView.setAdapter(stockAdapter);
		}
		scrollView.getViewTreeObserver().addOnPreDrawListener(new ChooseSearchPreDrawListener(this));
		// Runs in both modes, with a fixed limit of 20 and the offset field, which is still 0 on
		// first load.
		loadRecommend();
	}
	/**
	 * Stock search for one page: limit rows starting at startOffset, with sec_type fixed to "1". The
	 * callback is given limit as well.
	 */
	public void searchStocks(String keyword, int limit, int startOffset) {
		DebugLog.logVerbose("=======po4", startOffset+" "+limit);
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", startOffset);
		params.put("keyword", keyword);
		params.put("sec_type", "1");
		ApiClient client = new ApiClient(context);
		// The callback is given the limit as well.
		client.get("/stock/search", params, new ChooseSearchCallback(this,limit));
	}
	public void loadRecommend(){
		RequestParams params = new RequestParams();
		params.put("limit", 20);
		params.put("offset", offset);
		ApiClient client = new ApiClient(context);
		client.get("/stock/recommend", params, new ChooseStockGroupCallback(this));
	}
	/**
	 * Works like searchStocks but sends no sec_type and queries /portfolio/search.
	 * ChooseOrganCallback receives the limit.
	 */
	public void searchPortfolios(String keyword, int limit, int startOffset) {
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", startOffset);
		params.put("keyword", keyword);
		ApiClient client = new ApiClient(context);
		client.get("/portfolio/search", params, new ChooseOrganCallback(this,limit));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_choose);
		super.onCreate(savedInstanceState);
		// readIntentExtras must run first because initViews and bindListeners both branch on
		// searchType. initViews must come before bindListeners, which uses the views it looks up.
		readIntentExtras();
		initViews();
		bindListeners();
	}
}
