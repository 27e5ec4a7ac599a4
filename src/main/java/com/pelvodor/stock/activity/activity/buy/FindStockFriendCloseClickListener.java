/*
 * Closes FindStockFriendCommentActivity when the listener's view is tapped. Unlike the item click
 * listener, it reports no name through FindStockFriendNameCallback.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Handles close button click in FindStockFriendCommentActivity
class FindStockFriendCloseClickListener implements View.OnClickListener {
    final FindStockFriendCommentActivity findStockFriendCommentActivity;

    FindStockFriendCloseClickListener(FindStockFriendCommentActivity findStockFriendCommentActivity) {
        this.findStockFriendCommentActivity = findStockFriendCommentActivity;
    }

    @Override
    public void onClick(View v) {
        findStockFriendCommentActivity.finish();
    }
}
