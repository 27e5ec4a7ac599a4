/*
 * Pull-to-refresh handler for the ranking list that pages by offset in steps of 20 and passes
 * sortOrder on to loadRanking.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class UpDownRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final UpDownActivity activity;

    UpDownRefreshListener(UpDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isLoading = false;
        // Pull-down clears rankItems and reloads from offset 0. Pull-up keeps the rows and moves
        // the offset, so after two pull-ups loadRanking asks for 20 rows at offset 40, which
        // UpDownDataCallback then appends.
        activity.offset = 0;
        activity.rankItems.clear();
        activity.rankAdapter.notifyDataSetChanged();
        activity.loadRanking(20, 0, activity.sortOrder);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.isLoading = true;
        activity.offset += 20;
        activity.loadRanking(20, activity.offset,
                activity.sortOrder);
    }
}
