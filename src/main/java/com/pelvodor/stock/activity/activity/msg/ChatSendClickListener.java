/*
 * Sends the text held in ChatActivity.pendingText when the send button is clicked.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.text.TextUtils;
import android.view.View;

class ChatSendClickListener implements View.OnClickListener{

    final ChatActivity activity;

    ChatSendClickListener(ChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Null and empty text are dropped without any feedback to the user.
        if (!TextUtils.isEmpty(activity.pendingText) || " ".equals(activity.pendingText)) {
            activity.sendMessage(activity.pendingText);
        }
    }
}
