/*
 * Empties the increase ranking and requests a fixed 30 rows from offset 0, without using
 * activity.pageSize or activity.offset.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class IncreaseRefreshListener implements OnRefreshListener<ListView> {
	final IncreaseActivity activity;
	
	IncreaseRefreshListener(IncreaseActivity increaseActivity) {
		activity = increaseActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.increases.clear();
		activity.loadRanking(30, 0, 1);		
	}

}
