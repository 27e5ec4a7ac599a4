/*
 * Opens the reward screen for the comment at one row position, or the login screen when no user is
 * cached. The comment id is read from the adapter's commentIds when tapped, using the position
 * fixed when getView built the listener.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.RewardActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

import java.io.Serializable;

class CommentRewardListener implements View.OnClickListener {

    final int position;
    final CommentAdapter owner;

    CommentRewardListener(CommentAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.cachedUserInfo != null) {
            Intent intent = new Intent(owner.context, RewardActivity.class);
            // The cast selects the Serializable overload of putExtra, so the receiving screen must
            // read comment_id as a Serializable extra, not as an int.
            intent.putExtra("comment_id", (Serializable) owner.commentIds.get(position));
            owner.context.startActivity(intent);
        } else
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
    }
}
