/*
 * Shows the newly listed share ranking in a pull-to-refresh list that can be pulled at both ends.
 * initViews binds IncreaseListAdapter to the newStocks list and requests the first 20 rows.
 * NewStockDataCallback handles the reply. NewStockPullListener and NewStockItemClickListener are
 * attached after the views exist, and they share the offset and isLoading fields and the list with
 * the callback.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter3.IncreaseListAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.IncreaseInfo;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class NewStockActivity extends BaseActivity {
	private String listType;
	PullToRefreshListView listView;
	List<IncreaseInfo> newStocks;
	IncreaseListAdapter newStockAdapter;
	/**
	 * Starts at 0. The listeners use it for later pages.
	 */
	int offset = 0;
	boolean isLoading = false;

	private Bundle extras;
	
	
	private void bindListeners(){
		listView.setOnRefreshListener(new NewStockPullListener(this));
		listView.setOnItemClickListener(new NewStockItemClickListener(this));
	}
	private void initViews(){
		setTitleText("新股行情");
		listView = (PullToRefreshListView) findViewById(R.id.stock_listview);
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
		newStocks = new ArrayList<IncreaseInfo>();
		newStockAdapter = new IncreaseListAdapter(this, newStocks);
		listView.setAdapter(newStockAdapter);
		// Uses the literals 20 and 0 for the first page rather than the offset field.
		loadNewStocks(20,0);
	}
	public void loadNewStocks(int limit, int index) {
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", index);
		ApiClient client = new ApiClient(this);
		// Only limit and offset are sent, so this request has no sort order parameter.
		client.post("/quotes/newshareranking", params, new NewStockDataCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_up_down);
		super.onCreate(savedInstanceState);
		extras = new Bundle();
		extras = getIntent().getExtras();
		if(extras != null){
			// Read from the "is" extra.
			listType = extras.getString("is");
		}
		initViews();
		bindListeners();
	}
}
