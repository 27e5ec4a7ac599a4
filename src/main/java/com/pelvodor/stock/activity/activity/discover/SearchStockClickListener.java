/*
 * Click listener for WriteCommentActivity's stock button: it launches SearchStockActivity with an
 * intent that carries no extras, using the held activity as context.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.SearchStockActivity;

class SearchStockClickListener implements View.OnClickListener {
	final WriteCommentActivity activity;

	SearchStockClickListener(WriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, SearchStockActivity.class);
		activity.startActivity(intent);
	}
}
