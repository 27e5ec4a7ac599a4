/*
 * Applies one page of fans to the discussion screen. It parses the reply into MyFansInfo and
 * stores its items and total count on the activity. It picks the footer state from the page size.
 * It replaces the adapter items when isRefresh is set and appends them otherwise. The status code
 * is not checked, and failures only log and stop the refresh indicator.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MyFansInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class DiscussionFansCallback implements ResultCallback{

    final DiscussionActivity activity;
    final int pageSize;

    DiscussionFansCallback(DiscussionActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        DebugLog.logInfo("failure---fans",response);
        DebugLog.logInfo("failure---fans",error.toString());
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        DebugLog.logVerbose("==========fans",responseString);
        // When responseString is null, nothing is parsed or notified and the refresh indicator is
        // left as it is.
        if(responseString != null) {
            MyFansInfo fansInfo = JsonTools.fromJson(responseString, MyFansInfo.class);

            if(fansInfo != null){
                activity.fans = fansInfo.items;
                activity.totalCount = fansInfo.paged.count;
                // With pageSize 10: 4 fans out of a total of 4 gives state 4, 4 out of a total of
                // 30 gives state 2, and 10 gives state 1.
                if(activity.fans.size()<pageSize) {
                    activity.adapter.setFooterState(2);
                    if(activity.fans.size() == activity.totalCount) {
                        activity.adapter.setFooterState(4);
                    }
                }else{
                    activity.adapter.setFooterState(1);
                }
                // isRefresh is set by DiscussionRefreshListener, so a pull-to-refresh replaces the
                // list rather than growing it.
                if(activity.isRefresh){
                    activity.adapter.getItems().clear();
                    activity.adapter.setItems(activity.fans);
                }else {
                    activity.adapter.getItems().addAll(activity.fans);
                }
                // The indicator is stopped here when parsing succeeded.
                activity.refreshLayout.setRefreshing(false);
            }else{
                // An unparsable body keeps the current items, sets state 2 and stops the
                // indicator.
                activity.adapter.setFooterState(2);
                activity.refreshLayout.setRefreshing(false);
            }
            // Called in both branches so the footer change is drawn even when no items changed.
            activity.adapter.notifyDataSetChanged();
        }
        return false;
    }
}
