/*
 * Receives an id through the StringCallback and removes that key from the activity's maps,
 * dropping the entry stored under it.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.activity.adapter2.StringCallback;

class AddStockRemoveListener implements StringCallback {

    final AddStockActivity activity;

    AddStockRemoveListener(AddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onString(String id) {
        activity.maps.remove(id);
    }

}
