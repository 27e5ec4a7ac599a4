/*
 * Opens PersinalCenterActivity for a comment's author, passing the user id as the string extra
 * "needed_id". A click on a null or anonymous comment does nothing.
 */
package com.pelvodor.stock.activity.feed;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.model.CommentList;

class CommentAuthorClickListener implements View.OnClickListener {
	final CommentAdapter owner;
	final CommentList.getComments comment;
	CommentAuthorClickListener(CommentAdapter owner, CommentList.getComments comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		if (comment != null && !comment.anonymous) {
			Intent intent = new Intent(owner.context, PersinalCenterActivity.class);
			intent.putExtra("needed_id", String.valueOf(comment.user.id));
			owner.context.startActivity(intent);
		}
	}
}
