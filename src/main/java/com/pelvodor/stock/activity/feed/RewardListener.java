/*
 * Opens RewardActivity for the clicked comment, passing its id as comment_id and the type
 * "comment", but only while cachedUserInfo is set. With no cached user it opens LoginActivity, and
 * the reward screen appears only after a later click.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.discover.RewardActivity;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.model.CommentList;

class RewardListener implements View.OnClickListener {
	final CommentAdapter owner;
	final CommentList.getComments comment;
	RewardListener(CommentAdapter owner, CommentList.getComments comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.cachedUserInfo != null) {
			Intent intent = new Intent(owner.context, RewardActivity.class);
			intent.putExtra("comment_id", comment.id);
			intent.putExtra("type", "comment");
			owner.context.startActivity(intent);
		} else {
			Intent loginIntent = new Intent(owner.context, LoginActivity.class);
			owner.context.startActivity(loginIntent);
		}
	}
}
