package com.pelvodor.stock.activity.feed;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.model.CommentType;
import com.pelvodor.stock.model.NewbieToptic;

/**
 * Starts a top-level comment on a topic. Unlike ReplyTopicListener it sends no parent_id. It opens
 * login when no user is cached.
 */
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
			Intent localIntent = new Intent(owner.context, WriteCommentActivity.class);
			localIntent.putExtra("type", CommentType.TOPIC.type);
			// The id extra carries the topic id as a string.
			localIntent.putExtra("id", String.valueOf(topic.id));
			localIntent.putExtra("name", "话题");
			owner.context.startActivity(localIntent);
			return;
		} else {
			Intent localIntent1 = new Intent(owner.context, LoginActivity.class);
			owner.context.startActivity(localIntent1);
		}
	}
}
