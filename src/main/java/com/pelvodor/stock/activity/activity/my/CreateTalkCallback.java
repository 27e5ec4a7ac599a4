/*
 * Handles the reply to a request that opens a conversation from PersinalCenterActivity. A failure
 * shows a toast. A reply that parses into MsgCreateTalkInfo with both a group and a user starts
 * ChatActivity, passing the group id, badge, title and user id as string extras.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelvodor.stock.activity.activity.msg.ChatActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.MsgCreateTalkInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class CreateTalkCallback implements ResultCallback {
    final PersinalCenterActivity activity;

    CreateTalkCallback(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        CommonUtil.showToast(this.activity.context, "发起对话失败");
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        Log.i("==========CreateTalk", result);
        MsgCreateTalkInfo talkResponse = JsonTools.fromJson(result, MsgCreateTalkInfo.class);
        // A reply that does not parse, or that lacks the group or the user, would fail on the
        // reads below, so it gets the same toast as onFailure.
        if (talkResponse == null || talkResponse.group == null || talkResponse.user == null) {
            CommonUtil.showToast(this.activity.context, "发起对话失败");
            return false;
        }
        Intent intent = new Intent(this.activity.context, ChatActivity.class);
        Bundle bundle = new Bundle();
        // Appending an empty string turns each field into text; a null field becomes the string
        // "null".
        bundle.putString("group_id", talkResponse.group.id + "");
        bundle.putString("badge", talkResponse.user.badge + "");
        bundle.putString("title", talkResponse.user.title);
        // Any exception while reading the user id is swallowed, so the chat still opens, only
        // without the "id" extra.
        try {
            bundle.putString("id", talkResponse.user.id + "");
        } catch (Exception e) {
        }
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        return false;
    }
}
