/*
 * Records each stock picked in the add-stock list as an entry in activity.maps.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.ThreeStringCallback;
import com.pelvodor.stock.model.MyCreateSecondList;

class AddStockSelectCallback implements ThreeStringCallback {
    final AddStockActivity activity;

    AddStockSelectCallback(AddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThreeStrings(String pos, String id, String cap) {
        // Keyed by pos, so picking the same position again replaces the entry; the model takes id,
        // cap, then pos.
        activity.maps.put(pos, new MyCreateSecondList(id, cap, pos, 0.0F));
    }
}
