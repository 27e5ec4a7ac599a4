package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.msg.FindMechanismActivity;

/**
 * Opens FindMechanismActivity from the message fragment's context and, unlike the friend search,
 * passes no extras.
 */
class FindMechanismClickListener implements View.OnClickListener {
    final MsgFragment fragment;

    FindMechanismClickListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, FindMechanismActivity.class);
        fragment.startActivity(intent);
    }
}
