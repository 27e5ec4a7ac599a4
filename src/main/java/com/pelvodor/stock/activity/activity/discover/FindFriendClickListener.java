/*
 * Click listener for WriteCommentActivity's friend button: it starts
 * FindStockFriendCommentActivity with a plain intent that carries no extras, using the held
 * activity as context.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.FindStockFriendCommentActivity;

class FindFriendClickListener implements View.OnClickListener {
	final WriteCommentActivity activity;

	FindFriendClickListener(WriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity,
				FindStockFriendCommentActivity.class);
		activity.startActivity(intent);
	}
}
