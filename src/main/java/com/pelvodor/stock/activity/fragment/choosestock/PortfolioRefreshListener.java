/*
 * Handles pull-to-refresh by going back to the first page: sortAll makes the response replace the
 * list, limit returns to 20, and pageSize rows are requested from the fragment's offset.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.support.v4.widget.SwipeRefreshLayout;

class PortfolioRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PortfolioListFragment fragment;

    PortfolioRefreshListener(PortfolioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.sortAll=true;
        fragment.limit = 20;
        fragment.loadPortfolios(fragment.pageSize, fragment.offset);
    }
}
