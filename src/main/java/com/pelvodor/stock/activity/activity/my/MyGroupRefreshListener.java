/*
 * On pull-to-refresh, marks the next reply as the first page and resets offset to 0 before
 * loading, so MyGroupCallback replaces the list instead of appending to it.
 */
package com.pelvodor.stock.activity.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听
 */
class MyGroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyGroupActivity activity;

    MyGroupRefreshListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.firstPage = true;
        activity.offset = 0;
        activity.loadPortfolios(activity.pageSize, activity.offset);
    }
}
