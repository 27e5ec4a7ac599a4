/*
 * Pull-to-refresh handler. It resets comment paging, clears the comment list and requests the
 * portfolio, the reallocations and the comments again.
 */
package com.pelvodor.stock.activity.activity.buy;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PullRefreshHandler extends PtrDefaultHandler {
    final CombinationDataActivity activity;

    PullRefreshHandler(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Marks the reload as a refresh and restarts comment paging at offset 0 before any request
        // is sent.
        activity.isRefreshing = true;
        activity.currentOffset = 0;
        activity.comments.clear();
        activity.loadPortfolio();
        activity.loadReallocs(20, 0);
        activity.loadComments(activity.portfolioId, activity.currentLimit, activity.currentOffset, "portfolio");
    }
}
