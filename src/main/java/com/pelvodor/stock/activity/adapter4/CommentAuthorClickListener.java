/*
 * Opens PersinalCenterActivity for a comment's author when the row avatar is tapped. The anonymity
 * test uses the comment captured at bind time. The user id passed as the needed_id extra comes
 * from the adapter's commentTypes entry at the captured position. A null or anonymous comment does
 * nothing.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.model.AllCommentInfo;

class CommentAuthorClickListener implements View.OnClickListener{
    final CommentAdapter adapter;
    final AllCommentInfo.getComments comment;
    final int position;

    CommentAuthorClickListener(CommentAdapter adapter, AllCommentInfo.getComments comment, int position){

        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(comment != null && !comment.anonymous){
            Intent intent = new Intent(adapter.context, PersinalCenterActivity.class);
            intent.putExtra("needed_id", String.valueOf(adapter.commentTypes.get(position).userId));
            adapter.context.startActivity(intent);
        }
    }
}
