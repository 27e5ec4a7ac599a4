/*
 * Opens the personal center for a comment's author when the avatar is tapped. It passes the userId
 * from commentTypes at the captured position as the needed_id string extra.
 */
package com.pelvodor.stock.activity.adapter3;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

class UserClickListener implements View.OnClickListener {
    final int position;
    final InfoListAdapter adapter;

    UserClickListener(InfoListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Does nothing for anonymous posters, or before any comment has been bound.
        if(adapter.currentComment!=null&&adapter.commentTypes.get(position).anonymous==false){
            Intent sendIntent = new Intent(adapter.context, PersinalCenterActivity.class);
            sendIntent.putExtra("needed_id", String.valueOf(adapter.commentTypes.get(position).userId));
            adapter.context.startActivity(sendIntent);
        }
    }
}
