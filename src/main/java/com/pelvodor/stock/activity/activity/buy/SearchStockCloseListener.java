/*
 * Click handler for the close control that finishes SearchStockActivity just as the back handler
 * does, sending no result.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class SearchStockCloseListener implements View.OnClickListener {

    final SearchStockActivity activity;

    SearchStockCloseListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }

}
