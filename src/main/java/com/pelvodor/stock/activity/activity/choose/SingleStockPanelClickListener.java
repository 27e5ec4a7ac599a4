/*
 * Click handler for a stock detail panel; its only action is to hand the clicked view to
 * updateTabSelection on the activity.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

class SingleStockPanelClickListener implements View.OnClickListener {

    final SingleStockActivity activity;

    SingleStockPanelClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateTabSelection(v);
    }
}
