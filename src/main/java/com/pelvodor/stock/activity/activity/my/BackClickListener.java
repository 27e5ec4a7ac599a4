/*
 * Closes the simulated trade screen when the view it is attached to is clicked.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * Closes SimulatedTradeActivity on click.
 */
class BackClickListener implements View.OnClickListener {
    final SimulatedTradeActivity activity;

    BackClickListener(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
