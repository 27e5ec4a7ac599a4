/*
 * Click handler for the back control that finishes SearchStockActivity, which returns the user to
 * the screen beneath it.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class SearchStockBackListener implements View.OnClickListener {

    final SearchStockActivity activity;

    SearchStockBackListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
