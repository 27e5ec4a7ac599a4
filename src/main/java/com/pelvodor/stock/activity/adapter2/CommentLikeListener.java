/*
 * Handles the like tap on a comment row. When a user is cached, it only shows a toast. Otherwise
 * it opens the login screen using the owning adapter's context.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class CommentLikeListener implements View.OnClickListener {

    final CommentAdapter owner;

    CommentLikeListener(CommentAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.cachedUserInfo != null) {
            Toast.makeText(owner.context, "暂未开放", Toast.LENGTH_SHORT).show();
        } else {
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
        }
    }
}
