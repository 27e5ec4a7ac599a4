package com.pelvodor.stock.activity.activity.buy;

import android.view.ViewTreeObserver;

/**
 * Loads more comments when the scroll view reaches the bottom.
 */
class ScrollLoadPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CombinationDataActivity activity;

    ScrollLoadPreDrawListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {

        if (activity.scrollView.isAtBottom()) {
            // bottomPreDrawCount counts pre-draws in a row at the bottom. Only the first one triggers
            // a load, and leaving the bottom resets it to 0.
            activity.bottomPreDrawCount++;
            if (activity.bottomPreDrawCount == 1) {
                activity.isRefreshing = false;
                if (activity.commentAdapter.getFooterState() == 1) {
                    // Grows the limit by currentLimit, e.g. 10 plus 10 asks for 20.
                    activity.defaultLimit = activity.defaultLimit + activity.currentLimit;
                    activity.comments.clear();
                    activity.loadComments(activity.portfolioId, activity.defaultLimit,
                            activity.currentOffset, "portfolio");
                }
            }
        } else {
            activity.bottomPreDrawCount = 0;
        }
        return true;
    }
}
