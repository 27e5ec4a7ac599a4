package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.discover.TopicActivity;

class EventItemClickListener implements AdapterView.OnItemClickListener{

    final EventActivity activity;

    EventItemClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row opens the same topic screen; position and id are not passed on.
        activity.startActivity(new Intent(activity, TopicActivity.class));
    }
}
