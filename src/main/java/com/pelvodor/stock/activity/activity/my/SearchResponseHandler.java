package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AddRecommendGroup;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * Handles a stock search reply. pageSize and keyword are the limit and key the request was sent with.
 */
class SearchResponseHandler implements ResultCallback {
    final SimulateBuyActivity activity;
    final int pageSize;
    final String keyword;

    SearchResponseHandler(SimulateBuyActivity activity, int pageSize, String keyword) {
        this.activity = activity;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        DebugLog.logVerbose("==========serach", data);
        // A reply to a key that is no longer typed is dropped, so an earlier search mixes no rows in.
        if(!this.keyword.equals(this.activity.searchInput.getText().toString())) {
            return false;
        }
        // Selections are cleared on every reply to the typed key, even one with no stocks.
        this.activity.selectedStockIds.clear();
        this.activity.stocks.clear();
        AddRecommendGroup group = JsonTools.fromJson(data, AddRecommendGroup.class);
        this.activity.stocks = group.stocks;
        // A null or empty result leaves the adapter untouched.
        if(this.activity.stocks != null && this.activity.stocks.size() != 0) {
            this.activity.totalCount = group.paged.count;
            if(group != null) {
                // The load state follows the total: 4 when pageLimit equals the total, 2 when
                // total ≤ pageSize, 1 otherwise. For example, total 45 with pageSize 20 gives 1.
                if(this.activity.pageLimit == this.activity.totalCount) {
                    this.activity.stockAdapter.setFooterState(4);
                } else if(this.activity.totalCount <= this.pageSize) {
                    this.activity.stockAdapter.setFooterState(2);
                } else if(this.activity.totalCount > this.pageSize) {
                    this.activity.stockAdapter.setFooterState(1);
                }

                // Results are appended to the adapter's items rather than replacing them.
                this.activity.stockAdapter.getItems().addAll(this.activity.stocks);
            } else {
                this.activity.stockAdapter.setFooterState(2);
            }

            this.activity.stockAdapter.notifyDataSetChanged();
        }

        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
    }
}
