package com.pelvodor.stock.activity.activity.choose;

import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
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
		notifyCleared(refreshView);
		activity.pageSize = 20;
		activity.loadRanking(activity.pageSize, activity.offset, 1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.increases.clear();
		notifyCleared(refreshView);
		activity.pageSize += 20;		
		activity.loadRanking(activity.pageSize, activity.offset, 1);
	}

	private void notifyCleared(PullToRefreshBase<ListView> refreshView) {
		ListAdapter adapter = refreshView.getRefreshableView().getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (adapter instanceof BaseAdapter) {
			((BaseAdapter) adapter).notifyDataSetChanged();
		}
	}

}
