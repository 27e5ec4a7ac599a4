/*
 * Replaces FindStockFriendActivity's results with the users from a search reply and hands that
 * list to resultAdapter. This way the screen and FindStockFriendItemClickListener read the same
 * rows.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MsgSearchInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class FindStockFriendSearchCallback implements ResultCallback {
    final FindStockFriendActivity activity;

    FindStockFriendSearchCallback(FindStockFriendActivity activity){
        this.activity = activity;
    }


    @Override
    public void onFailure(int statusCode, String content, Throwable err) {

    }

    @Override
    public boolean onResult(int statusCode,String content, String error) {
        DebugLog.logVerbose("==========serachMsg", content);
        // Results are cleared before parsing, so a body that is unreadable or has no users leaves
        // an empty list on screen.
        activity.results.clear();
        MsgSearchInfo info = JsonTools.fromJson(content, MsgSearchInfo.class);
        if (info != null && info.users != null) {
            activity.results.addAll(info.users);
        }
        activity.resultAdapter.setUsers(activity.results);
        return false;
    }
}
