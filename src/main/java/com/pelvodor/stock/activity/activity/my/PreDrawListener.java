package com.pelvodor.stock.activity.activity.my;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final SimulateBuyActivity activity;

    PreDrawListener(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // load the next page only on the first draw after reaching the bottom
        if(this.activity.scrollView.isAtBottom()) {
            // bottomDrawCount counts draws made while at the bottom and resets to 0 elsewhere. Only draw
            // 1 may fetch, and only in load state 1. Each fetch moves pageOffset by pageLimit,
            // e.g. 0 to 20 with limit 20.
            ++this.activity.bottomDrawCount;
            if(this.activity.bottomDrawCount == 1 && this.activity.stockAdapter.getFooterState() == 1) {
                this.activity.pageOffset += this.activity.pageLimit;
                this.activity.searchStocks(this.activity.searchInput.getText().toString(), this.activity.pageLimit, this.activity.pageOffset);
            }
        } else {
            this.activity.bottomDrawCount = 0;
        }

        return true;
    }
}
