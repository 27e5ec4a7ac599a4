/*
 * Opens the comment writer to reply to one comment row, or the login screen when no user is
 * cached. The comment captured in the constructor supplies the parent comment's id and the
 * author's name. The parent_id extra comes from the adapter's commentIds at this row's position,
 * which getView filled with the same comment's id before it built this listener.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.model.AllCommentInfo;

class CommentReplyListener implements View.OnClickListener {

    final int position;
    final CommentAdapter owner;
    final AllCommentInfo.getComments comment;

    CommentReplyListener(CommentAdapter adapter, int pos) {
        owner = adapter;
        position = pos;
        // Made in getView right after currentComment is set, so this is the row's own comment.
        comment = adapter.currentComment;
    }

    @Override
    public void onClick(View v) {
        if (MyApplication.cachedUserInfo != null) {
            // The "id" extra is the parent comment's id, converted to a string, not the id of the
            // tapped comment.
            String id = String.valueOf(comment.parent.id);
            Intent intent = new Intent(owner.context, WriteCommentActivity.class);
            Bundle bundle = new Bundle();
            // The type and parent_comment extras are the same fixed strings for every row.
            bundle.putString("type", "stock");
            bundle.putString("id", id);
            bundle.putString("name", comment.user.name);
            // Unboxes the Integer stored by getView for this position.
            bundle.putInt("parent_id", owner.commentIds.get(position));
            bundle.putString("parent_comment", "stock_parent");
            intent.putExtras(bundle);
            owner.context.startActivity(intent);
        } else {
            owner.context.startActivity(new Intent(owner.context, LoginActivity.class));
        }
    }
}
