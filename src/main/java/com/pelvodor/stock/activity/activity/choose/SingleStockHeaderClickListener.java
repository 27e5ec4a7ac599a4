/*
 * Click handler for a stock detail header view; it passes the tapped view to updateTabSelection,
 * which makes every change.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

class SingleStockHeaderClickListener implements View.OnClickListener {

    final SingleStockActivity activity;

    SingleStockHeaderClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateTabSelection(v);
    }
}
