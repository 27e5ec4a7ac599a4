/*
 * Click handler that forwards the clicked view to SingleStockActivity.updateTabSelection, the same
 * call the header and panel listeners make.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

class SingleStockLayoutClickListener implements View.OnClickListener {

    final SingleStockActivity activity;

    SingleStockLayoutClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateTabSelection(v);
    }
}
