/*
 * Pages the new-stock list in blocks of 20. Pulling down starts over from offset 0, and pulling up
 * requests the next block, which NewStockDataCallback appends.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NewStockPullListener implements OnRefreshListener2<ListView> {
	
	final NewStockActivity activity;	

	NewStockPullListener(NewStockActivity newStockActivity) {
		activity = newStockActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pulling down clears the list and the loading flag before reloading the first block.
		activity.isLoading = false;//重置
		activity.offset = 0;
		activity.newStocks.clear();
		activity.newStockAdapter.notifyDataSetChanged();
		activity.loadNewStocks(20, 0);		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.isLoading = true;//状态为上拉
		// The offset advances before the call, so successive pull-ups request offsets 20, 40, 60
		// and so on.
		activity.offset += 20;
		activity.loadNewStocks(20, activity.offset);		
	}

}
