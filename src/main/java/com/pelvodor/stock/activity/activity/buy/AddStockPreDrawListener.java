package com.pelvodor.stock.activity.activity.buy;

import android.view.ViewTreeObserver;

class AddStockPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final AddStockActivity activity;

    AddStockPreDrawListener(AddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Load the next page once the list has been scrolled to the bottom
        if (activity.scrollView.isAtBottom()) {
            // bottomPreDrawCount counts pre-draws at the bottom. Only the first one, while the footer
            // is in state 1, loads more.
            activity.bottomPreDrawCount++;
            if (activity.bottomPreDrawCount == 1 && activity.adapter.getFooterState() == 1) {

                // The request widens instead of moving, with startOffset unchanged. For example,
                // 20 plus pageSize 20 asks for 40, then 60.
                activity.defaultPageSize += activity.pageSize;
                activity.searchStocks(activity.etSearch.getText().toString(), activity.defaultPageSize, activity.startOffset);
            }
        } else {
            activity.bottomPreDrawCount = 0;
        }
        return true;
    }
}
