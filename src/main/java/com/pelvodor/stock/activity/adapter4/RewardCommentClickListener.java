/*
 * Opens RewardActivity for the comment at a captured position, passing its id from the adapter's
 * commentTypes and the type comment. Unlike the topic variant, it launches without checking for a
 * cached user.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.discover.RewardActivity;

class RewardCommentClickListener  implements View.OnClickListener{
    final CommentAdapter adapter;
    final int position;

    RewardCommentClickListener(CommentAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 点击打赏
        Intent intent = new Intent(adapter.context, RewardActivity.class);
        intent.putExtra("comment_id" , String.valueOf(adapter.commentTypes.get(position).id));
        intent.putExtra("type" , "comment");
        adapter.context.startActivity(intent);
    }
}
