/*
 * Swipe-to-refresh handler for the discussion screen. It flags the next result as a refresh,
 * resets the offset to 0, empties the fans list and reloads the first page of pageSize fans.
 */
package com.pelvodor.stock.activity.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;

class DiscussionRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final DiscussionActivity activity;

    DiscussionRefreshListener(DiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Tells DiscussionFansCallback to clear and replace the adapter items instead of
        // appending.
        activity.isRefresh = true;
        activity.offset = 0;
        activity.fans.clear();
        activity.loadFans(activity.pageSize, activity.offset);
    }
}
