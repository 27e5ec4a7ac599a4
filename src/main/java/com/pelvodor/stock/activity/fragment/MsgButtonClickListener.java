/*
 * Opens FindStockFriendActivity on each click, with the string extra "type" set to "message"; the
 * intent is built from the fragment's stored context and started through the fragment.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.msg.FindStockFriendActivity;

class MsgButtonClickListener implements View.OnClickListener {
    final MsgFragment fragment;

    MsgButtonClickListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, FindStockFriendActivity.class);
        intent.putExtra("type", "message");
        fragment.startActivity(intent);
    }
}
