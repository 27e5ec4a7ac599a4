/*
 * Loads group messages into MyRemindActivity's pull-to-refresh list. The reply is parsed as
 * GroupMessageInfo, replaces messages and is reversed for display. The refresh header is released
 * on both success and failure.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.Collections;

class MyRemindGroupCallback implements ResultCallback {

    final MyRemindActivity activity;

    MyRemindGroupCallback(MyRemindActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable err) {
        DebugLog.logVerbose("==========Group", content);
        activity.listView.onRefreshComplete();
    }

    @Override
    public boolean onResult(int statusCode,String content, String error) {
        DebugLog.logVerbose("==========GroupMessage", content);
        // fromJson's result is checked for null below, so a body that does not parse leaves the
        // list empty.
        GroupMessageInfo msginfo = JsonTools.fromJson(content, GroupMessageInfo.class);
        // Cleared on the reply, so a failed load leaves the shown messages in place.
        activity.messages.clear();
        if (msginfo != null && msginfo.messages != null) {
            activity.messages.addAll(msginfo.messages);
        }
        // Reverses the whole list, which holds only this reply.
        Collections.reverse(activity.messages);
        // Row 6 is selected once the list is rebuilt. notifyDataSetInvalidated then makes the
        // adapter redraw from the replaced list before the refresh header is released.
        activity.listView.setSelection(6);
        activity.adapter.notifyDataSetInvalidated();
        activity.listView.onRefreshComplete();
        return false;
    }
}
