/*
 * Pull-to-refresh handler for the hot plates list. Both directions clear the list and reload
 * through loadPlates from activity.offset, with a third argument of 1.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HotRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final HotActivity activity;

    HotRefreshListener(HotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.plates.clear();
        activity.plateAdapter.notifyDataSetChanged();
        // Pull-down resets pageSize to 20 and pull-up adds 20, so after two pull-ups a single call
        // asks for 60 rows.
        activity.pageSize = 20;
        activity.loadPlates(activity.pageSize, activity.offset, 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.plates.clear();
        activity.plateAdapter.notifyDataSetChanged();
        activity.pageSize += 20;
        activity.loadPlates(activity.pageSize, activity.offset, 1);
    }
}
