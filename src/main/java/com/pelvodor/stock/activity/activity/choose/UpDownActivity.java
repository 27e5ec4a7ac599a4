/*
 * Shows the price gain or loss ranking, depending on the "is" extra, in a pull-to-refresh list
 * that can be pulled at both ends. onCreate reads the extra before initViews because the sort
 * order and the title are chosen from it. initViews binds IncreaseAdapter to rankItems and
 * requests the first page. UpDownDataCallback handles the reply. The listeners attached afterwards
 * share the offset, isLoading and sortOrder fields with the callback.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.adapter3.IncreaseAdapter;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.IncreaseInfo;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class UpDownActivity extends BaseActivity {
	PullToRefreshListView listView;
	/**
	 * Set in initViews and reused as the "order" parameter of every ranking request.
	 */
	int sortOrder = 0;
	private String listType;
	IncreaseAdapter rankAdapter;
	int offset = 0;
	private Bundle extras;
	boolean isLoading = false;
	List<IncreaseInfo> rankItems;
	private void bindListeners(){
		listView.setOnRefreshListener(new UpDownRefreshListener(this));
		listView.setOnItemClickListener(new UpDownItemClickListener(this));
	}
	private void initViews(){
		// Only "up" selects order 1. Every other value selects order 2. The "is" extra must be
		// present, or equals is called on null and throws NullPointerException.
		if(listType.equals("up")){
			sortOrder = 1;
			setTitleText("涨幅榜");
		}else{
			sortOrder = 2;
			setTitleText("跌幅榜");
		}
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
		rankItems = new ArrayList<IncreaseInfo>();
		rankAdapter = new IncreaseAdapter(this,rankItems);
		listView.setAdapter(rankAdapter);
		// The first page is 20 rows from offset 0 in the chosen order.
		loadRanking(20,0,sortOrder);
	}
	public void loadRanking(int limit, int index,int order) {
		RequestParams params = new RequestParams();
		params.put("limit", limit);
		params.put("offset", index);
		params.put("order", order);
		ApiClient client = new ApiClient(this);
		// Posts to the market-wide ranking endpoint. Unlike the section ranking, it sends no id.
		client.post("/quotes/stockranking", params, new UpDownDataCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_up_down);
		super.onCreate(savedInstanceState);
		extras = new Bundle();
		// getExtras can return null, which leaves listType null before initViews runs.
		extras = getIntent().getExtras();
		if(extras != null){
			listType = extras.getString("is");
		}
		initViews();
		bindListeners();
	}
}
