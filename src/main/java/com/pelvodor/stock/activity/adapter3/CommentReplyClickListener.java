/*
 * Opens the comment editor to reply to the comment at a fixed row of an InfoListAdapter, or opens
 * the login screen when MyApplication holds no cached user. The extras carry the adapter's stock
 * id, the parent comment id and a display name, and the id and name are read from commentTypes at
 * the captured position.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class CommentReplyClickListener implements View.OnClickListener {
    final InfoListAdapter adapter;
    final int position;

    CommentReplyClickListener(InfoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(MyApplication.cachedUserInfo != null) {
            Intent intent = new Intent(this.adapter.context, WriteCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "stock");
            bundle.putString("id", this.adapter.stockId);
            // The anonymous flag comes from the clicked row's comment. The name is also kept on the adapter.
            if(this.adapter.commentTypes.get(this.position).anonymous) {
                // The name written here on the adapter is then sent as the "name" extra, so a
                // reply to an anonymous comment carries the fixed anonymous label and never the
                // real name.
                this.adapter.replyName = "匿名用户";
            } else {
                this.adapter.replyName = this.adapter.commentTypes.get(this.position).name;
            }

            bundle.putString("name", this.adapter.replyName);
            // The id is sent as a string, and "parent_comment" is the fixed value "stock_parent"
            // for every reply sent from here.
            bundle.putString("parent_id", String.valueOf(this.adapter.commentTypes.get(this.position).id));
            bundle.putString("parent_comment", "stock_parent");
            intent.putExtras(bundle);
            this.adapter.context.startActivity(intent);
        } else {
            // Without a cached user no reply extras are built and only the login screen starts.
            Intent loginIntent = new Intent(this.adapter.context, LoginActivity.class);
            this.adapter.context.startActivity(loginIntent);
        }

    }
}
