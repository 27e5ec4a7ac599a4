/*
 * Leaves the second standard creation step for AddStockActivity and carries the chosen stocks and
 * combination settings along, so they can return with the next step.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.model.SerializableMap;

// Click handler in CreateStandardCombinationSecondActivity
// Opens AddStockActivity and passes the current stock map and combination info
class StandardCombinationAddStockClickListener implements View.OnClickListener {
    final CreateStandardCombinationSecondActivity createStandardCombinationSecondActivity;

    StandardCombinationAddStockClickListener(CreateStandardCombinationSecondActivity createStandardCombinationSecondActivity) {
        this.createStandardCombinationSecondActivity = createStandardCombinationSecondActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(createStandardCombinationSecondActivity.context, AddStockActivity.class);
        // stockMap is wrapped in SerializableMap so it can travel through the Bundle with
        // putSerializable.
        SerializableMap map = new SerializableMap();
        map.setMap(createStandardCombinationSecondActivity.stockMap);
        Bundle bundle = new Bundle();
        // AddStockActivity must read these keys, "maps", "addname", "addmodel" and "list_str".
        // AddStockNextClickListener sends the data back under "map", "name", "model_1" and
        // "list_str".
        bundle.putSerializable("maps", map);
        bundle.putString("addname", createStandardCombinationSecondActivity.groupName);
        bundle.putString("addmodel", createStandardCombinationSecondActivity.modelType);
        bundle.putStringArrayList("list_str", createStandardCombinationSecondActivity.listStrings);
        intent.putExtras(bundle);
        createStandardCombinationSecondActivity.startActivity(intent);
        // This activity is finished, so the round trip ends in a new
        // CreateStandardCombinationSecondActivity started by AddStockNextClickListener, not in
        // this one.
        createStandardCombinationSecondActivity.finish();
    }
}
