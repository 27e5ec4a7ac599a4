/*
 * Lists the stocks ranked within one section, named by the "id" and "name" extras. onCreate reads
 * those extras before initViews because the title and every ranking request depend on them.
 * initViews sets up a two-ended pull-to-refresh list over the increases list through
 * IncreaseAdapter and loads the first page. IncreaseDataCallback receives each response. The
 * listeners attached in bindListeners drive further loads through loadRanking and the shared
 * offset field.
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

import org.json.JSONArray;

public class IncreaseActivity extends BaseActivity {
	List<IncreaseInfo> increases;
	IncreaseAdapter increaseAdapter;
	/**
	 * Paging position for the listeners; it is 0 on the first load.
	 */
	int offset;
	PullToRefreshListView listView;
	public JSONArray items;
	private Bundle extras;
	int pageSize = 20;
	private String sectionId;
	private String sectionName;
	private void bindListeners(){
		listView.setOnRefreshListener(new IncreaseRefreshListener(this));
		listView.setOnRefreshListener(new IncreasePullListener(this));
		listView.setOnItemClickListener(new IncreaseItemClickListener(this));
	}
	private void initViews(){
		// sectionName is null when the intent had no extras.
		setTitleText(sectionName);
		listView = (PullToRefreshListView) findViewById(R.id.stock_listview);
		ILoadingLayout startLabels = listView
		        .getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("加载中");// 刷新时
		startLabels.setReleaseLabel("松开刷新");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉加载");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("加载中");// 刷新时
		endLabels.setReleaseLabel("松开加载");// 上拉达到一定距离时，显示的提示
		listView.setMode(Mode.BOTH);
		increases = new ArrayList<IncreaseInfo>();
		increaseAdapter = new IncreaseAdapter(this, increases);
		listView.setAdapter(increaseAdapter);
		// The first page is 20 rows from offset 0 with order 1.
		loadRanking(pageSize,offset,1);
	}
	/**
	 * Posts the section id with the paging window and sort order. The index parameter is sent as
	 * "offset", so callers pass the row position to start from.
	 */
	public void loadRanking(int limit, int index,int order) {
		RequestParams params = new RequestParams();
		params.put("id", sectionId);
		params.put("limit", limit);
		params.put("offset", index);
		params.put("order", order);
		ApiClient client = new ApiClient(this);
		client.post("/quotes/stockranking/section", params, new IncreaseDataCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_up_down);
		super.onCreate(savedInstanceState);
		extras = new Bundle();
		// getExtras may return null, in which case sectionId and sectionName stay null.
		extras = getIntent().getExtras();
		if(extras != null){
			sectionId = extras.getString("id");
			sectionName = extras.getString("name");
		}
		initViews();
		bindListeners();
	}
}
