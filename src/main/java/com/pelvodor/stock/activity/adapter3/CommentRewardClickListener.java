/*
 * Opens RewardActivity for the comment at a fixed row of an InfoListAdapter when a user is cached
 * in MyApplication, and otherwise opens the login screen.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.RewardActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class CommentRewardClickListener implements View.OnClickListener {
    final InfoListAdapter adapter;
    final int position;

    CommentRewardClickListener(InfoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(MyApplication.cachedUserInfo != null) {
            Intent intent = new Intent(this.adapter.context, RewardActivity.class);
            // The id comes from commentIds, while the reply listener reads commentTypes, so both
            // lists must stay aligned by position. The id is sent as a string with type "comment".
            intent.putExtra("comment_id", String.valueOf(this.adapter.commentIds.get(this.position)));
            intent.putExtra("type", "comment");
            this.adapter.context.startActivity(intent);
        } else {
            Intent loginIntent = new Intent(this.adapter.context, LoginActivity.class);
            this.adapter.context.startActivity(loginIntent);
        }

    }
}
