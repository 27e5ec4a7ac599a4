/*
 * Handles the reply to NewAnnouncementActivity's post to /member/badge, writing the status and
 * body to the verbose log without changing any screen state.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;

/**
 * Only logs the outcome of the badge post sent by clearBadge.
 */
class AnnouncementUpdateCallback implements ResultCallback {

    final NewAnnouncementActivity activity;

    AnnouncementUpdateCallback(NewAnnouncementActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable err) {
        DebugLog.logVerbose("==========UpdateMge", content);
    }

    @Override
    public boolean onResult(int statusCode,String content,String error) {
        DebugLog.logVerbose("==========UpdateMessage", statusCode + "  " + content);
        // Status 0 counts as success and every other status code is logged as failure; both
        // branches return false.
        if (statusCode == 0) {
            // success
            DebugLog.logVerbose("==========Update", "success");
        } else {
            DebugLog.logVerbose("==========UpdateMessage", "failure");
        }
        return false;
    }
}
