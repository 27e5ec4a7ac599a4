/*
 * Closes FindStockFriendActivity when its back control is clicked, returning to the screen that
 * started it.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.view.View;

class FindStockFriendBackListener implements View.OnClickListener{
    final FindStockFriendActivity activity;

    FindStockFriendBackListener(FindStockFriendActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
