/*
 * Opens the simulated trade query screen on click, with the trade activity as context; the intent
 * carries no extras.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * Opens SimulationBuyQueryActivity. The trade screen stays open beneath it.
 */
class DetailClickListener implements View.OnClickListener {
    final SimulatedTradeActivity activity;

    DetailClickListener(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity,SimulationBuyQueryActivity.class));
    }
}
