package com.pelvodor.stock.activity.activity;

import android.view.View;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.QueryContactInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

/**
 * Shows the message tab's unread mark when any member of the member list has a badge other than
 * "0" (the same test the contact list uses for its per-row badge), and hides it otherwise.
 */
class UnreadMarkCallback implements ResultCallback {
    final MainActivity activity;

    UnreadMarkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String responseData, Throwable throwable) {
        DebugLog.logVerbose("==========UnreadMark", statusCode + "");
    }

    @Override
    public boolean onResult(int statusCode, String responseData, String errorMsg) {
        QueryContactInfo info = JsonTools.fromJson(responseData, QueryContactInfo.class);
        boolean unread = false;
        if (info != null && info.members != null) {
            for (QueryContactInfo.getMembers member : info.members) {
                if (member.badge != null && !"0".equals(member.badge)) {
                    unread = true;
                }
            }
        }
        activity.msgMark.setVisibility(unread ? View.VISIBLE : View.GONE);
        return false;
    }
}
