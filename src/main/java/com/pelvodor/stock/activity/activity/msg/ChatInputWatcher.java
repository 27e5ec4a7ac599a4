package com.pelvodor.stock.activity.activity.msg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the chat input's current text in pendingText, which the send button sends.
 */
class ChatInputWatcher implements TextWatcher {
    final ChatActivity activity;

    ChatInputWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.pendingText = s.toString();
    }
}
