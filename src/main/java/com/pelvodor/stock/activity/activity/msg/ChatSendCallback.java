/*
 * Handles the reply to sending a chat message. On status 0 it requests the first limit messages of
 * the group again and hands that reply to ChatReloadCallback, which refreshes the list and clears
 * the composer. On failure it shows a toast.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

class ChatSendCallback implements ResultCallback {

    final ChatActivity activity;

    ChatSendCallback(ChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable err) {
        CommonUtil.showToast(activity, "发送失败");
    }

    @Override
    public boolean onResult(int statusCode,String content, String error) {
        if (statusCode == 0) {
            // success
            int groupInt = Integer.parseInt(activity.groupId);

            RequestParams reqParams = new RequestParams();
            reqParams.put("group", groupInt);
            reqParams.put("limit", activity.limit);
            reqParams.put("offset", 0);
            if(MyApplication.cachedUserInfo != null){
                new ServiceClient(activity.context).get("/message", reqParams, new ChatReloadCallback(ChatSendCallback.this));
            }
        } else if(statusCode == 3200){
            CommonUtil.showToast(activity.context, "发送失败");
        }
        return false;
    }
}
