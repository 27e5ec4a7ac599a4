/*
 * Swipe-to-refresh handler for the focus screen. It marks the next result as the first page,
 * resets the offset to 0, clears the items and reloads pageSize users.
 */
package com.pelvodor.stock.activity.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;

class FocusRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final FocusActivity activity;

    FocusRefreshListener(FocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Makes FocusAttentionCallback clear the adapter items before adding the new page.
        activity.firstPage = true;
        activity.offset = 0;
        activity.items.clear();
        activity.loadFollowList(activity.pageSize, activity.offset);
    }
}
