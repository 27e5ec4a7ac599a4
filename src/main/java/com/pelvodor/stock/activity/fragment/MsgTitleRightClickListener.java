/*
 * Opens FindMechanismActivity, with no extras, on each click of the view it is set on. The intent
 * is built from the fragment's stored context and started through the fragment.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.msg.FindMechanismActivity;

class MsgTitleRightClickListener implements View.OnClickListener {
    final MsgFragment fragment;

    MsgTitleRightClickListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, FindMechanismActivity.class);
        fragment.startActivity(intent);
    }
}
