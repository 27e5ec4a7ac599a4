/*
 * Sends the current selection map and ratio to the static callback on TiaocangAddStockActivity,
 * then closes the screen.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class TiaocangAddStockSaveListener implements View.OnClickListener {

    final TiaocangAddStockActivity activity;

    TiaocangAddStockSaveListener(TiaocangAddStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The static callback must be set before this click.
        TiaocangAddStockActivity.callback.onRatioChanged(activity.selectedMap,activity.ratio);

        activity.finish();
    }
}
