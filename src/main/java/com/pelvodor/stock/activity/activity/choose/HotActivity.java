/*
 * Shows the leading sector ranking in a pull-to-refresh list that can be pulled from either end.
 * initViews reads an optional "json" extra, sets the pull labels, binds PlateAdapter to the plates
 * list and requests the first page. HotPlateCallback handles the response. The refresh and item
 * click listeners are attached afterwards and work through the package-level fields such as
 * offset, plates and plateAdapter.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter3.PlateAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.PlateInfo;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HotActivity extends BaseActivity {
	PullToRefreshListView listView;
	List<PlateInfo> plates;
	PlateAdapter plateAdapter;
	/**
	 * Paging position shared with the listeners and callback; it starts at 0.
	 */
	int offset;
	JSONArray plateArray;
	String json;
	private Bundle extras;
	int pageSize = 20;
	private boolean isLoading;
	private void bindListeners(){
		listView.setOnRefreshListener(new HotRefreshListener(this));
		listView.setOnItemClickListener(new HotItemClickListener(this));
	}
	private void initViews(){
		setTitleText("今日领涨板块");
		isLoading = false;
		extras = new Bundle();
		// The empty Bundle is replaced at once by getExtras, which can be null, hence the check
		// below.
		extras = getIntent().getExtras();
		if(extras != null){
			json = extras.getString("json");
		}
		plates = new ArrayList<PlateInfo>();
		listView = (PullToRefreshListView) findViewById(R.id.hot_listview);
		// BOTH enables pull-down to refresh and pull-up to load more.
		listView.setMode(Mode.BOTH);
		ILoadingLayout startLabels = listView
		        .getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("加载中");// 刷新时
		startLabels.setReleaseLabel("松开刷新");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("加载中");// 刷新时
		endLabels.setReleaseLabel("松开加载");// 上拉达到一定距离时，显示的提示

		plateAdapter = new PlateAdapter(this, plates);
		listView.setAdapter(plateAdapter);
		// The first request asks for 20 rows from offset 0 with order 1.
		loadPlates(pageSize ,offset,1);
	}
	public void loadPlates(int limit ,int offset,int order){
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", offset);
		params.put("order", order);
		ApiClient client = new ApiClient(this);
		// Uses POST and sends limit, offset and order as form parameters.
		client.post("/quotes/sectionranking", params, new HotPlateCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_hot);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is emptied on destroy, so the adapter holding it shows nothing afterwards.
		plates.clear();
	}
}
