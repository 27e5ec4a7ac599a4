/*
 * Parses one page of organ history into the activity, sets the list footer by how full the page
 * is, appends the rows and redraws the list. The page size is fixed per instance.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.OrganHistoryInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class OrganHistoryCallback2 implements ResultCallback {
    final OrganHistroyActivity activity;
    final int pageSize;

    OrganHistoryCallback2(OrganHistroyActivity actvity, int pageSize) {
        this.activity = actvity;
        this.pageSize = pageSize;
    }

    /**
     * Failures are ignored, so footer and list stay as they were.
     */
    @Override
    public void onFailure(int statusCode, String message, Throwable cause) {
    }

    @Override
    public boolean onResult(int code, String content, String msg) {

        DebugLog.logVerbose("==========history", content);
        // A null parse leaves returns and historyCount from the previous page untouched.
        activity.info = JsonTools.fromJson(content, OrganHistoryInfo.class);
        if (activity.info != null) {
            activity.returns = activity.info.returns;
            activity.historyCount = activity.info.paged.count;
        }
        if (activity.info != null) {
            // With pageSize 20: 7 rows and count 7 give state 4; 7 rows and count 27 give 2; 20
            // rows give 1.
            if (activity.returns.size() < pageSize) {
                // 如果没有更多数据
                activity.adapter.setFooterState(2);
                if (activity.returns.size() == activity.historyCount) {
                    activity.adapter.setFooterState(4);
                }
            } else {
                activity.adapter.setFooterState(1);
            }
            activity.adapter.getItems().addAll(activity.returns);
        } else {
            // Unparseable content appends nothing but still sets state 2.
            activity.adapter.setFooterState(2);
        }
        activity.adapter.notifyDataSetChanged();
        return false;
    }
}
