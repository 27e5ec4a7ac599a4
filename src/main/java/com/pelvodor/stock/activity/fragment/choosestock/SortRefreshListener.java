/*
 * Pull-to-refresh action: it marks the next showStocks as a full refresh, reloads pageSize rows
 * and restarts the refresh timer at 6 seconds.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.support.v4.widget.SwipeRefreshLayout;

class SortRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChooseStockFragment fragment;

    SortRefreshListener(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.isRefresh = true;
        // The next load-more after this starts again at 40 rows.
        fragment.requestSize = 20;

        fragment.loadStocks(fragment.pageSize, fragment.offset);
        fragment.handler.removeCallbacks(fragment.refreshTask);
        fragment.handler.postDelayed(fragment.refreshTask, 6000);

    }
}
