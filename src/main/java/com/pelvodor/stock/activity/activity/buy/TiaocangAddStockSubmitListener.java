/*
 * Does the same as the save handler: passes selectedMap and ratio to the static callback, then
 * finishes the screen.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class TiaocangAddStockSubmitListener implements View.OnClickListener {

    final TiaocangAddStockActivity activity;

    TiaocangAddStockSubmitListener(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The static callback must be set before this click.
        TiaocangAddStockActivity.callback.onRatioChanged(activity.selectedMap,activity.ratio);

        activity.finish();
    }
}
