/*
 * Pull-to-refresh handler for refreshLayout. Starting a refresh empties the portfolio and income
 * lists and redraws both adapters. It then requests indexes, banners, the first ten portfolios,
 * hot organs and the first ten recommended persons again.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RefreshHandler extends PtrDefaultHandler {
    final RecommendFragment fragment;

    RefreshHandler(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }
	@Override
	public void onRefreshBegin(PtrFrameLayout ptrframelayout) {
		// These lists are cleared before the requests because showOrganCache and showIncomeCache
		// append, and rows would otherwise repeat.
		fragment.portfolios.clear();
		fragment.portfolioIds.clear();
		fragment.chooseCounts.clear();
		fragment.incomeUsers.clear();
		fragment.organAdapter.notifyDataSetChanged();
		fragment.incomeAdapter.notifyDataSetChanged();
		fragment.loadIndexes();
		fragment.loadBanners();
		fragment.loadPortfolios(10, 0);
		fragment.loadHotOrgans();
		// The income request's callback is the one that calls refreshComplete on this layout.
		fragment.loadPersonRecommend(10, 0);
	}
	
	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// When refreshLayout.isRefreshing() returns true the pull is refused. Otherwise the library's default
		// pull-down check decides.
		return fragment.refreshLayout.isRefreshing() ? false 
				: PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
