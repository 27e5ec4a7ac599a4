/*
 * GroupChatAdapter attaches this listener to the left-side avatar. A tap opens
 * PersinalCenterActivity with the message's user_id as the needed_id extra, reading the message
 * from the adapter's list at tap time, not at bind time.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

class OtherUserProfileClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    final int position;

    OtherUserProfileClickListener(GroupChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent toPersinalCenter = new Intent(adapter.context, PersinalCenterActivity.class);
        toPersinalCenter.putExtra("needed_id",adapter.messages.get(position).user_id);
        adapter.context.startActivity(toPersinalCenter);
    }
}
