/*
 * Click listener that calls the activity's delistPortfolio, with nothing else on click.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final CombinationDataActivity activity;

    RefreshClickListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.delistPortfolio();
    }
}
