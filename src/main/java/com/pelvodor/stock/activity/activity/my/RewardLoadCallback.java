/*
 * Applies a page of rewards to MyrewardActivity. It parses RewaedInfo, sets the footer state from
 * the page size and the total count, replaces or appends the adapter's items depending on
 * initialLoad, and ends the pull-to-refresh indicator on every outcome.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.RewaedInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class RewardLoadCallback implements ResultCallback {
    final MyrewardActivity activity;
    final int pageSize;

    RewardLoadCallback(MyrewardActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int code, String response, Throwable t) {
        DebugLog.logInfo("myreward---failure", response);
        this.activity.refreshLayout.refreshComplete();
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        DebugLog.logInfo("myreward---success", result);
        if (result != null) {
            this.activity.rewardInfo = JsonTools.fromJson(result, RewaedInfo.class);
            // The adapter is refreshed here and again at the end, so it redraws even if the
            // parsing below yields nothing.
            this.activity.rewardAdapter.refresh();
            if (this.activity.rewardInfo != null) {
                this.activity.rewardList = this.activity.rewardInfo.rewards;
                this.activity.totalCount = this.activity.rewardInfo.paged.count;
                // With pageSize 10, 7 rows and a total of 7, the footer goes to state 2 and then
                // to 4. A total of 20 leaves it at 2, and a full page of 10 sets it to 1.
                if (this.activity.rewardList.size() < this.pageSize) {
                    this.activity.rewardAdapter.setFooterState(2);
                    if (this.activity.rewardList.size() == this.activity.totalCount) {
                        this.activity.rewardAdapter.setFooterState(4);
                    }
                } else {
                    this.activity.rewardAdapter.setFooterState(1);
                }
                // initialLoad is set by RewardRefreshHandler and is not cleared here, so later
                // pages keep replacing the items until other code resets it.
                if (this.activity.initialLoad) {
                    this.activity.rewardAdapter.getItems().clear();
                    this.activity.rewardAdapter.setItems(this.activity.rewardList);
                } else {
                    this.activity.rewardAdapter.getItems().addAll(this.activity.rewardList);
                }
            } else {
                this.activity.rewardAdapter.setFooterState(2);
            }
            this.activity.rewardAdapter.refresh();
        }
        // This also runs when the result is null, so the refresh indicator never stays spinning.
        this.activity.refreshLayout.refreshComplete();
        return false;
    }
}
