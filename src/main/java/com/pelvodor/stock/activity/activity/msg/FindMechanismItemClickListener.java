/*
 * Opens the personal center for a tapped row. The id is read from whichever list listMode says the
 * adapter currently shows: "one" after AttentionLoadCallback, "two" after SearchMsgCallback.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

class FindMechanismItemClickListener implements AdapterView.OnItemClickListener{

    final FindMechanismActivity activity;

    FindMechanismItemClickListener(FindMechanismActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, PersinalCenterActivity.class);
        if (activity.listMode.equals("one")) {
            // The row position indexes the list directly, with no header offset. In mode "one" the
            // id is taken from the followed account.
            intent.putExtra("needed_id", activity.attentionItems.get(position).follow.id);
        } else if (activity.listMode.equals("two")) {
            // The search-result id is converted, so the extra is a string in both modes; any other
            // mode starts the screen with no id.
            intent.putExtra("needed_id", String.valueOf(activity.userResults.get(position).id));
        }
        activity.startActivity(intent);
    }
}
