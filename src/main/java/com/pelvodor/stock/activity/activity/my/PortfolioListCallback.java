/*
 * Applies one page of portfolios from the server to PersinalCenterActivity. The parsed MyGroupInfo
 * is stored as groupInfo, which LoadMoreClickListener later reads for the total count. Either the
 * empty text or the list is shown. The offset captured at construction decides whether the page
 * replaces or extends activity.portfolios before the list is handed to the adapter. Failures are
 * ignored.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;
import android.view.View;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MyGroupInfo;
import com.pelvodor.stock.util.JsonTools;

/**
 * Applies one page of portfolios. pageOffset 0 marks the first page.
 */
class PortfolioListCallback implements ResultCallback {
    final PersinalCenterActivity activity;
    final int pageOffset;

    PortfolioListCallback(PersinalCenterActivity activity, int pageOffset) {
        this.activity = activity;
        this.pageOffset = pageOffset;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        Log.d("getPortfolios---success", result);
        // Only code 0 with a body changes any state; other replies leave the list as it was.
        if (code == 0 && result != null) {
            this.activity.groupInfo = JsonTools.fromJson(result, MyGroupInfo.class);
            // A total count of 0 shows emptyPortfolioText in place of the list.
            if (this.activity.groupInfo.paged.count == 0) {
                this.activity.emptyPortfolioText.setVisibility(View.VISIBLE);
                this.activity.portfolioListView.setVisibility(View.GONE);
            } else {
                this.activity.emptyPortfolioText.setVisibility(View.GONE);
                this.activity.portfolioListView.setVisibility(View.VISIBLE);
                // the first page replaces the list, later pages are appended
                if (this.pageOffset == 0) {
                    // The activity's list becomes the parsed page's own list object, and later
                    // pages are appended to that same object.
                    this.activity.portfolios = this.activity.groupInfo.portfolios;
                } else {
                    this.activity.portfolios.addAll(this.activity.groupInfo.portfolios);
                }
            }
            // This runs in both branches, so with a count of 0 the adapter still receives whatever
            // portfolios currently holds.
            this.activity.portfolioAdapter.setPortfolios(this.activity.portfolios);
        }
        return false;
    }
}
