/*
 * Click handler that opens FindStockFriendActivity from the focus screen, passing "comment" under
 * the extra key "type".
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.msg.FindStockFriendActivity;

class FocusFindFriendClickListener implements View.OnClickListener{

    final FocusActivity activity;

    FocusFindFriendClickListener(FocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, FindStockFriendActivity.class);
        intent.putExtra("type","comment");
        activity.startActivity(intent);
    }
}
