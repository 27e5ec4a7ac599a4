/*
 * Receives a name picked from the friend list. It records the name in lastInsertedName first, then
 * inserts "@name " with a trailing space into PublishTopicActivity's text.
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.activity.activity.buy.FindStockFriendNameCallback;

/**
 * 选择提到的人
 */
class PublishMentionListener implements FindStockFriendNameCallback {

    final PublishTopicActivity activity;

    PublishMentionListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameSelected(String name) {
        activity.lastInsertedName = name;
        activity.insertText("@" + name + " ");
    }
}
