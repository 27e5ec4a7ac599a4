/*
 * Runs after a chat message is sent. ChatSendCallback requests offset 0 again, and this reply
 * replaces messages and scrolls to the newest row. It also resets the input box, pendingText and
 * keyboard, so the composer is ready for the next message.
 */
package com.pelvodor.stock.activity.activity.msg;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.GroupMessageInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.Collections;

class ChatReloadCallback implements ResultCallback {

    final ChatSendCallback sendCallback;

    ChatReloadCallback(ChatSendCallback sendCallback){
        this.sendCallback = sendCallback;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable err) {

    }

    @Override
    public boolean onResult(int statusCode,String content,String error) {
        DebugLog.logVerbose("==========GroupMessage", content);
        GroupMessageInfo msginfo = JsonTools.fromJson(content, GroupMessageInfo.class);
        // Cleared on the reply, not before the request, because the reload asks from offset 0.
        sendCallback.activity.messages.clear();
        if (msginfo != null && msginfo.messages != null) {
            sendCallback.activity.messages.addAll(msginfo.messages);
        }
        // The list was cleared above, so this flips only the fresh reply.
        Collections.reverse(sendCallback.activity.messages);
        // After the reverse, the last index holds the newest message; for example, 10 messages
        // selects row 9. With an empty reply the index passed is -1.
        sendCallback.activity.listView.setSelection(sendCallback.activity.messages.size() - 1);
        sendCallback.activity.messageAdapter.notifyDataSetInvalidated();
        sendCallback.activity.inputEdit.setText("");
        sendCallback.activity.pendingText = "";
        sendCallback.activity.hideKeyboard();
        return false;
    }
}
