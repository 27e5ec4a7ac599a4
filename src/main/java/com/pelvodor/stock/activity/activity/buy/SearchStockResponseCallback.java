/*
 * Handles one page of stock search results by parsing the response into the activity's group. It
 * sets the list footer state from the page size and the total count. It then replaces or appends
 * the adapter items, depending on replaceResults.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.JsonTools;

class SearchStockResponseCallback implements ResultCallback {

    final SearchStockActivity activity;

    final int pageSize;

    SearchStockResponseCallback(SearchStockActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public boolean onResult(int code, String json, String msg) {
        Log.i("==========serach", json);
        activity.stocks.clear();
        activity.selectedIds.clear();
        activity.group = JsonTools.fromJson(json, AddRecommendGroup.class);

        activity.adapter.refresh();

        if (activity.group != null) {
            activity.stocks = activity.group.stocks;
            activity.totalCount = activity.group.paged.count;
            // With pageSize 20, a page of 20 stocks sets footer state 1. A page of 7 stocks sets
            // state 2, which becomes 4 when those 7 equal the total count.
            if (activity.stocks.size() < pageSize) {
                activity.adapter.setFooterState(2);
                if (activity.stocks.size() == activity.totalCount) {
                    activity.adapter.setFooterState(4);
                }
            } else {
                activity.adapter.setFooterState(1);
            }

            if (activity.replaceResults) {
                activity.adapter.getItems().clear();
                activity.adapter.setItems(activity.stocks);
            } else {
                activity.adapter.getItems().addAll(activity.stocks);
            }
        } else {
            // A null parse result sets footer state 2 and leaves the adapter items as they were.
            activity.adapter.setFooterState(2);
        }
        activity.adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable t) {

    }
}
