/*
 * Click listener on the buy screen whose onClick does nothing. It stores the activity but never
 * reads it.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class NoOpBuyClickListenerB implements View.OnClickListener {
    final CombinationBuyActivity activity;

    NoOpBuyClickListenerB(CombinationBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
