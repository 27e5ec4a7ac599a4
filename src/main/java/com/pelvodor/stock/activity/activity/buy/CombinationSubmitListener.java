/*
 * Handles the submit click on AddStockActivity: copies its selected-stock map, name, model and
 * string list into a Bundle, starts CreateStandardCombinationSecondActivity with it, then finishes
 * the adding screen.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.model.SerializableMap;

/**
 * Opens the second step of creating a combination with the selected stocks.
 */
class CombinationSubmitListener implements View.OnClickListener {
    final AddStockActivity addStockActivity;

    CombinationSubmitListener(AddStockActivity addStockActivity) {
        this.addStockActivity = addStockActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.addStockActivity.context, CreateStandardCombinationSecondActivity.class);
        // The map is wrapped in SerializableMap so it can go into the Bundle as one Serializable;
        // the next screen must read the keys map, name, model_1 and list_str.
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(this.addStockActivity.maps);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", serializableMap);
        bundle.putString("name", this.addStockActivity.addName);
        bundle.putString("model_1", this.addStockActivity.addModel);
        bundle.putStringArrayList("list_str",this.addStockActivity.listStr);
        intent.putExtras(bundle);
        this.addStockActivity.startActivity(intent);
        this.addStockActivity.finish();
    }
}
