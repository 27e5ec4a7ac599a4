/*
 * Starts a new comment on a topic. When cachedUserInfo is set, WriteCommentActivity opens with the
 * topic type, the topic id as a string and the name "话题"; otherwise LoginActivity opens. No parent
 * id is passed, unlike a reply to a comment.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.model.CommentType;
import com.pelvodor.stock.model.NewbieToptic;

class TopicReplyListener implements View.OnClickListener {
	final TopicAdapter owner;
	final NewbieToptic.getTopics topic;
	TopicReplyListener(TopicAdapter owner, NewbieToptic.getTopics topic) {
		this.owner = owner;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.cachedUserInfo != null) {
			Intent intent = new Intent(owner.context, WriteCommentActivity.class);
			intent.putExtra("type", CommentType.TOPIC.type);
			intent.putExtra("id", String.valueOf(topic.id));
			intent.putExtra("name", "话题");
			owner.context.startActivity(intent);
			return;
		} else {
			Intent loginIntent = new Intent(owner.context, LoginActivity.class);
			owner.context.startActivity(loginIntent);
		}
	}
}
