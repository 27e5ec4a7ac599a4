/*
 * Item click handler for the event list. It opens TopicActivity for the tapped event, passing the
 * parsed event id under "id" and the fixed name "topic".
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.model.NewbieToptic;

class EventItemClickListener implements AdapterView.OnItemClickListener{

    final EventActivity activity;

    EventItemClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped event's topic; the footer row has no item.
        NewbieToptic.getTopics event = activity.adapter.getItem(position);
        // A null item means the tapped row has no event, so nothing opens.
        if (event != null) {
            Intent intent = new Intent(activity, TopicActivity.class);
            // The event id is held as a string and parsed to int here. A non-numeric id throws
            // NumberFormatException.
            intent.putExtra("id", Integer.parseInt(event.id));
            intent.putExtra("name", "topic");
            activity.startActivity(intent);
        }
    }
}
