/*
 * Opens IncreaseActivity for a tapped sector row, passing that plate's id and name as extras.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.IncreaseActivity;

class PriceCenterPlateItemClick implements AdapterView.OnItemClickListener{
    final PriceCenterActivity activity;

    PriceCenterPlateItemClick(PriceCenterActivity actvity){
        this.activity = actvity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, IncreaseActivity.class);
        // When plates is empty the activity opens with no extras; otherwise position is used
        // directly as the index into plates, so rows must follow that list's order.
        if(activity.plates.size() > 0){
            intent.putExtra("id", activity.plates.get(position).id);
            intent.putExtra("name", activity.plates.get(position).name);
        }

        activity.startActivity(intent);
    }
}
