/*
 * Click handler that starts FindStockFriendCommentActivity from PublishTopicActivity. The intent
 * carries no extras and no request code, so no result is read back here.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.FindStockFriendCommentActivity;

class OpenFriendCommentClickListener implements View.OnClickListener {

    final PublishTopicActivity activity;

    OpenFriendCommentClickListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FindStockFriendCommentActivity.class);
        activity.startActivity(intent);
    }
}
