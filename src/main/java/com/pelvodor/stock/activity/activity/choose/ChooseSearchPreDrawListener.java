/*
 * Runs before each frame of the choose screen to load more search results. It rereads searchType
 * from the launching intent. When the scroll view sits at the bottom, it enlarges pageSize by
 * currentLimit and repeats the current search with the search box text: portfolios for type 0 and
 * stocks for type 1. A request is sent only when the matching adapter's footer state is 1, which
 * the search callbacks set when the total count is above both currentLimit and pageLimit.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.ViewTreeObserver;

import com.pelvodor.stock.util.DebugLog;

class ChooseSearchPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ChooseActivity activity;

    ChooseSearchPreDrawListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The current searchType is the default, so a missing extra keeps the value already held.
        activity.searchType = activity.getIntent().getIntExtra("searchType",
                activity.searchType);
        // load the next page once, when the list reaches the bottom
        if (true == activity.scrollView.isAtBottom()) {
            // bottomFrameCount counts consecutive frames at the bottom. Only the first such frame loads;
            // leaving the bottom resets it to 0.
            activity.bottomFrameCount = activity.bottomFrameCount + 1;
            if (activity.bottomFrameCount == 1) {

                if (activity.searchType == 0) {
                    DebugLog.logVerbose("=======po11",
                            activity.initialOffset + " " + activity.pageSize
                                    + " " + activity.searchInput.getText().toString()
                                    + " " + activity.searchType);
                    if (activity.groupAdapter.getFooterState() == 1) {

                        // pageSize grows and the offset stays put. With currentLimit 10, the
                        // second load asks for 20 rows from initialOffset, and the callback
                        // replaces the whole list with them.
                        activity.pageSize += activity.currentLimit;
                        activity.searchPortfolios(activity.searchInput.getText()
                                .toString(), activity.pageSize, activity.initialOffset);
                    }

                } else if (activity.searchType == 1) {
                    DebugLog.logVerbose("=======po22",
                            activity.initialOffset + " " + activity.pageSize
                                    + " " + activity.searchInput.getText().toString()
                                    + " " + activity.searchType);
                    if (activity.stockAdapter.getFooterState() == 1) {

                        activity.pageSize += activity.currentLimit;
                        activity.searchStocks(activity.searchInput.getText()
                                .toString(), activity.pageSize, activity.initialOffset);
                    }

                }
            }

        } else {
            activity.bottomFrameCount = 0;
        }

        return true;
    }
}
