/*
 * Receives a name picked from the friend list. It stores the name as WriteCommentActivity's
 * replyName, then inserts "@name " with a trailing space into the comment text.
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.activity.activity.buy.FindStockFriendNameCallback;

class WriteCommentMentionListener implements FindStockFriendNameCallback {

    final WriteCommentActivity activity;

    WriteCommentMentionListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameSelected(String name) {
        activity.replyName = name;
        activity.insertText("@" + name + " ");
    }
}
