/*
 * Applies one page of followed users to the focus screen. On status 0 it parses MyAttentionInfo,
 * stores its items and total count, sets the footer state, and replaces or appends the adapter
 * items depending on firstPage. The refresh indicator stops on every reply and on failure.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MyAttentionInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class FocusAttentionCallback implements ResultCallback{

    final FocusActivity activity;
    final int pageSize;

    FocusAttentionCallback(FocusActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        DebugLog.logInfo("failure--getAtteention",response);
        DebugLog.logInfo("failure--getAtteention",error.toString());
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        // Only status 0 updates the list; every status stops the refresh indicator.
        if(statusCode == 0) {
            DebugLog.logVerbose("==========attention", responseString);
            activity.attentionInfo = JsonTools.fromJson(responseString, MyAttentionInfo.class);
            // Null means the body did not parse. The current items stay, and only the footer
            // changes to state 2.
            if(activity.attentionInfo != null){
                activity.items = activity.attentionInfo.items;
                activity.totalCount = activity.attentionInfo.paged.count;
                // With pageSize 20: 5 items out of a total of 5 gives state 4, 5 out of a total of
                // 40 gives state 2, and 20 gives state 1.
                if(activity.items.size()<pageSize) {
                    activity.adapter.setFooterState(2);
                    if(activity.items.size() == activity.totalCount) {
                        activity.adapter.setFooterState(4);
                    }
                }else{
                    activity.adapter.setFooterState(1);
                }
                // firstPage is set by FocusRefreshListener, so a refresh clears the adapter before
                // adding the new page.
                if(activity.firstPage){
                    activity.adapter.getItems().clear();
                    activity.adapter.setItems(activity.items);
                }else {
                    activity.adapter.getItems().addAll(activity.items);
                }
            }else{
                activity.adapter.setFooterState(2);
            }
            activity.adapter.notifyDataSetChanged();
        }
        activity.refreshLayout.setRefreshing(false);
        return false;
    }
}
