/*
 * Click handler on the stock detail screen whose only action is to call the activity's shareStock
 * method.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

class SingleStockRefreshClickListener implements View.OnClickListener {

    final SingleStockActivity activity;

    SingleStockRefreshClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareStock();
    }
}
