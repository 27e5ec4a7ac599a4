/*
 * Opens the detail screen for a tapped announcement. It passes the chosen message as a
 * serializable extra under "getMessages", which NewAnnouncementDetailsActivity reads back in
 * onCreate.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AnnouncementItemClickListener implements AdapterView.OnItemClickListener{

    final NewAnnouncementActivity activity;

    AnnouncementItemClickListener(NewAnnouncementActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the refresh header of the list
        if (position != 0) {
            Intent intent = new Intent(activity.context, NewAnnouncementDetailsActivity.class);
            Bundle bundle=new Bundle();
            // Row positions count the refresh header, so row 1 maps to messages index 0. For
            // example, tapping position 3 sends messages.get(2).
            bundle.putSerializable("getMessages", activity.messages.get(position - 1));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
