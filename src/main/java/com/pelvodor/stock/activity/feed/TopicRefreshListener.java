/*
 * On click, casts the adapter's context to TopicActivity and calls shareTopic, so that context
 * must be a TopicActivity.
 */
package com.pelvodor.stock.activity.feed;

import android.view.View;

import com.pelvodor.stock.activity.activity.discover.TopicActivity;

class TopicRefreshListener implements View.OnClickListener {
	final CommentAdapter adapter;
	TopicRefreshListener(CommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TopicActivity activity = (TopicActivity) adapter.context;
		activity.shareTopic();
	}
}
