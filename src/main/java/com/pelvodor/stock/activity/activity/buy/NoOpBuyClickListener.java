/*
 * Click listener on the buy screen whose onClick does nothing. It stores the activity but never
 * reads it.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class NoOpBuyClickListener implements View.OnClickListener {
    final CombinationBuyActivity activity;

    NoOpBuyClickListener(CombinationBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
