/*
 * Handles both pull gestures on the increase ranking by clearing the list and fetching one block
 * of pageSize rows from activity.offset through loadRanking.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class IncreasePullListener implements OnRefreshListener2<ListView> {
	final IncreaseActivity activity;
	
	IncreasePullListener(IncreaseActivity increaseActivity) {
		activity = increaseActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.increases.clear();
		activity.increaseAdapter.notifyDataSetChanged();
		// Pulling down resets the block back to the first 20 rows.
		activity.pageSize = 20;
		activity.loadRanking(activity.pageSize, activity.offset, 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.increases.clear();
		activity.increaseAdapter.notifyDataSetChanged();
		// Pulling up does not fetch a next page. It widens the request by 20 and reloads
		// everything into the cleared list, for example 20, then 40, then 60 rows.
		activity.pageSize += 20;		
		activity.loadRanking(activity.pageSize, activity.offset, 1);
	}

}
