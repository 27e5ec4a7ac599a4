/*
 * Sends the stock map, combination name, model and string list gathered in AddStockActivity on to
 * CreateStandardCombinationSecondActivity, then closes AddStockActivity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// Click handler in AddStockActivity
// Passes map data and combination info to the standard combination second activity, then finishes
class AddStockNextClickListener implements View.OnClickListener {
    final AddStockActivity addStockActivity;

    AddStockNextClickListener(AddStockActivity addStockActivity) {
        this.addStockActivity = addStockActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(addStockActivity.context, CreateStandardCombinationSecondActivity.class);
        Bundle bundle = new Bundle();
        // The receiving activity must read these keys, "map", "name", "model_1" and "list_str".
        // StandardCombinationAddStockClickListener sends the same data in under other keys.
        bundle.putSerializable("map", addStockActivity.mapData);
        bundle.putString("name", addStockActivity.addName);
        bundle.putString("model_1", addStockActivity.addModel);
        bundle.putStringArrayList("list_str", addStockActivity.listStr);
        intent.putExtras(bundle);
        addStockActivity.startActivity(intent);
        // finish() after startActivity drops AddStockActivity from the back stack, so Back from
        // the new screen does not come here.
        addStockActivity.finish();
    }
}
