package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.Collections;

/**
 * Fills the announcement list from the /message reply and ends the pull-to-refresh.
 */
class AnnouncementGroupCallback implements ResultCallback {

    final NewAnnouncementActivity activity;

    AnnouncementGroupCallback(NewAnnouncementActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable err) {
        DebugLog.logVerbose("==========Group", content);
        activity.announcementList.onRefreshComplete();
    }

    @Override
    public boolean onResult(int statusCode,String content, String error) {
        DebugLog.logVerbose("==========GroupMessage", content);
        GroupMessageInfo msginfo = JsonTools.fromJson(content, GroupMessageInfo.class);
        // Cleared on the reply, because it holds every message from offset 0, so a failed load
        // leaves the shown messages in place.
        activity.messages.clear();
        if (msginfo != null && msginfo.messages != null) {
            activity.messages.addAll(msginfo.messages);
        }
        // The list was cleared above, so this flips only the reply. For example [c, b, a]
        // shows as [a, b, c].
        Collections.reverse(activity.messages);
        // Row 6 is the first row of the newest page of 6.
        activity.announcementList.setSelection(6);
        activity.adapter.notifyDataSetInvalidated();
        activity.announcementList.onRefreshComplete();
        return false;
    }
}
