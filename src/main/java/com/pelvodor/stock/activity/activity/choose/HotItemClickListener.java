/*
 * Opens IncreaseActivity for a tapped plate, passing the plate's id and name as extras.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class HotItemClickListener implements AdapterView.OnItemClickListener {

    final HotActivity activity;

    HotItemClickListener(HotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, IncreaseActivity.class);
        // The list position runs one ahead of the plates index, so tapping position 1 opens
        // plates.get(0).
        intent.putExtra("id", activity.plates.get(position - 1).id);
        intent.putExtra("name",
                activity.plates.get(position - 1).name);
        activity.startActivity(intent);
    }
}
