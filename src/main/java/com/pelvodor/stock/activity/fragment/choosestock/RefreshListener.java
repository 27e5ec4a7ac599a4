/*
 * On pull-to-refresh, empties the plate, rise, fall and new-share lists and then requests each
 * again; clearing first matters because the result callbacks append to these lists.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final RankingFragment fragment;

	RefreshListener(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.plates.clear();
		fragment.shareRanks.clear();
		fragment.fallRanks.clear();
		fragment.newShareRanks.clear();
		fragment.loadSectionRanks(30, 0, 1);
		fragment.loadStockRanks(5, 0, 1,
		        fragment.shareRanks);
		fragment.loadStockRanks(5, 0, 2,
		        fragment.fallRanks);
		fragment.loadNewShares(5, 0);
	}
}
