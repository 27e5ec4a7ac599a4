/*
 * On a swipe refresh, resets the first-load flag and both paging offsets, empties the portfolio
 * list, and reloads portfolios, trends and user info from the first page.
 */
package com.pelvodor.stock.activity.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;

class PersonalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PersinalCenterActivity activity;

    PersonalRefreshListener(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.isFirstLoad = true;
        this.activity.pageOffset = 0;
        this.activity.trendOffset = 0;
        // The list is cleared before offset 0 is requested, so PortfolioListCallback replaces it
        // rather than appending to stale rows.
        this.activity.portfolios.clear();
        this.activity.loadPortfolios(this.activity.pageSize, this.activity.pageOffset);
        this.activity.loadTrends(this.activity.trendPageSize, this.activity.trendOffset);
        this.activity.loadUserInfo();
    }
}
