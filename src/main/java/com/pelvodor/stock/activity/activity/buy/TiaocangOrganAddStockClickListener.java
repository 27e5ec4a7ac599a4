/*
 * Opens TiaocangAddStockActivity with the current selection wrapped in a SerializableMap, the
 * remaining ratio and the fromCombine flag.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.model.SerializableMap;

class TiaocangOrganAddStockClickListener implements View.OnClickListener {

    final TiaocangOrganActivity activity;

    TiaocangOrganAddStockClickListener(TiaocangOrganActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.context, TiaocangAddStockActivity.class);

        Bundle bundle = new Bundle();

        // With a null secondListMap neither the map nor the ratio is sent, so the bundle carries
        // nothing and only the flag reaches the add screen.
        if (activity.secondListMap != null) {

            SerializableMap serializableMap = new SerializableMap();

            serializableMap.setMap(activity.secondListMap);

            bundle.putSerializable("maps", serializableMap);
            bundle.putFloat("ratio", activity.remaining);
        }

        String description = String.valueOf(activity.explainInput.getText());

        intent.putExtras(bundle);
        // fromCombine travels under the key isFromCombinToTC.
        intent.putExtra("isFromCombinToTC", activity.fromCombine);
        activity.startActivity(intent);
    }
}
