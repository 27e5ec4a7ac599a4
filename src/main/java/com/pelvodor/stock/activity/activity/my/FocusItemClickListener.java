/*
 * Item click handler for the followed-users list. It opens PersinalCenterActivity with the tapped
 * user's follow id under "needed_id".
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FocusItemClickListener implements AdapterView.OnItemClickListener{

    final FocusActivity activity;

    FocusItemClickListener(FocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the item count lies past the last item and is skipped. For example,
        // with 10 items, positions 0–9 open a profile and 10 does nothing.
        if(position!=activity.adapter.getItems().size()) {
            Intent intent = new Intent(activity.context, PersinalCenterActivity.class);
            // Indexes the adapter's items, which hold every page the list shows.
            intent.putExtra("needed_id", activity.adapter.getItems().get(position).follow.id);
            activity.startActivity(intent);
        }
    }
}
