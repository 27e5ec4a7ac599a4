/*
 * Applies a page of a user's trends to PersinalCenterActivity. It parses TrendInfo, sets the trend
 * footer state by comparing the page's size with pageSize and the total count, replaces or appends
 * the adapter's items depending on isFirstLoad, and notifies the adapter.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.TrendInfo;
import com.pelvodor.stock.util.JsonTools;

class UserTrendCallback implements ResultCallback {
    final PersinalCenterActivity activity;
    final int pageSize;

    UserTrendCallback(PersinalCenterActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        Log.d("userTrend---failure", result);
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        if (result != null) {
            Log.d("userTrend---failure", result);
            this.activity.trendInfo = JsonTools.fromJson(result, TrendInfo.class);
            if (this.activity.trendInfo != null) {
                this.activity.trends = this.activity.trendInfo.getTrends();
                this.activity.trendTotalCount = this.activity.trendInfo.paged.count;
                // With pageSize 10, 4 trends and a total of 4, the footer goes to state 2 and then
                // to 4. A total of 30 leaves it at 2, and 10 trends set it to 1.
                if (this.activity.trends.size() < this.pageSize) {
                    this.activity.trendAdapter.setFooterState(2);
                    if (this.activity.trends.size() == this.activity.trendTotalCount) {
                        this.activity.trendAdapter.setFooterState(4);
                    }
                } else {
                    this.activity.trendAdapter.setFooterState(1);
                }
                // isFirstLoad is set by PersonalRefreshListener and is not cleared here, so this
                // branch replaces the items every time the flag is true.
                if (this.activity.isFirstLoad) {
                    this.activity.trendAdapter.getItems().clear();
                    this.activity.trendAdapter.setItems(this.activity.trends);
                } else {
                    this.activity.trendAdapter.getItems().addAll(this.activity.trends);
                }
                // Refreshing stops only after a successful parse. A reply that does not parse, or
                // a null body, leaves the swipe indicator running.
                this.activity.swipeRefreshLayout.setRefreshing(false);
            } else {
                // An unparsed reply still changes the footer, but the items stay as they were.
                this.activity.trendAdapter.setFooterState(2);
            }
            this.activity.trendAdapter.notifyDataSetChanged();
        }
        return false;
    }
}
