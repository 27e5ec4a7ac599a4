/*
 * Starts a reply to a comment. When cachedUserInfo is set, WriteCommentActivity opens with the
 * topic type, the topic id read from the hosting TopicActivity, the parent-comment marker and the
 * comment id as parent_id. Otherwise LoginActivity opens instead.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.model.CommentList;
import com.pelvodor.stock.model.CommentType;

class ReplyTopicListener implements View.OnClickListener {
	final CommentAdapter owner;
	final CommentList.getComments comment;
	ReplyTopicListener(CommentAdapter owner, CommentList.getComments comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.cachedUserInfo != null) {
			Intent intent = new Intent(owner.context, WriteCommentActivity.class);
			intent.putExtra("type", CommentType.TOPIC.type);
			// The adapter's context must be a TopicActivity, or this cast throws
			// ClassCastException on click.
			intent.putExtra("id", String.valueOf(((TopicActivity) owner.context).getTopicId()));
			intent.putExtra(CommentType.PARENT_COMMENT.name, CommentType.PARENT_COMMENT.type);
			intent.putExtra("parent_id", comment.id);
			intent.putExtra("name", "话题");
			owner.context.startActivity(intent);
			return;
		} else {
			Intent loginIntent = new Intent(owner.context, LoginActivity.class);
			owner.context.startActivity(loginIntent);
		}
	}
}
