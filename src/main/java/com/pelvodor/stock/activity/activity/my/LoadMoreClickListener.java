/*
 * Pages through portfolios when the load-more control is tapped. Each tap advances pageOffset by
 * pageSize and either requests the next page or, past the total count, posts a delayed "no more"
 * toast.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final PersinalCenterActivity activity;

    LoadMoreClickListener(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a first page has set groupInfo. With pageSize 10 and a count of
        // 25, taps load offsets 10 and 20, then offset 30 shows the toast.
        if (this.activity.groupInfo != null) {
            this.activity.pageOffset += this.activity.pageSize;
            // past the last page: only tell the user there is nothing more
            if (this.activity.pageOffset >= this.activity.groupInfo.paged.count) {
                this.activity.portfolioListView.postDelayed(new NoMoreToastRunnable(this), 1000);
            } else {
                this.activity.loadPortfolios(this.activity.pageSize, this.activity.pageOffset);
            }
        }
    }
}
