package com.pelvodor.stock.activity.activity.buy;

import android.view.ViewTreeObserver;

class SearchStockPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final SearchStockActivity activity;

    SearchStockPreDrawListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Load the next page once the list has been scrolled to the bottom
        if (activity.scrollView.isAtBottom()) {
            activity.bottomPreDrawCount++;
            // bottomPreDrawCount counts pre-draws at the bottom. Only the first one, while the
            // footer is in state 1, requests a page, so one scroll loads one page.
            if (activity.bottomPreDrawCount == 1 && activity.adapter.getFooterState() == 1) {

                // replaceResults false makes the response append rather than replace.
                activity.replaceResults = false;

                // The offset advances one page per load. For example, pageLimit 20 gives 20, 40,
                // 60.
                activity.loadedCount = activity.loadedCount + activity.pageLimit;

                activity.searchStocks(activity.searchInput.getText().toString(), activity.pageLimit, activity.loadedCount);
            }
        } else {
            activity.bottomPreDrawCount = 0;
        }

        return true;
    }
}
