/*
 * Click handler for the stock detail screen's back button; it finishes the owning
 * SingleStockActivity to close it.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

class SingleStockBackClickListener implements View.OnClickListener {

    final SingleStockActivity activity;

    SingleStockBackClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
