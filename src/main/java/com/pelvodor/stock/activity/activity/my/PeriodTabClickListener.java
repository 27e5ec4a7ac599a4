/*
 * Click handler built with a SimulatedTradeActivity; each click starts SimulateBuyActivity from it
 * through an explicit intent that carries no extras.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * Opens SimulateBuyActivity. The trade screen stays open beneath it.
 */
class PeriodTabClickListener implements View.OnClickListener {
    final SimulatedTradeActivity activity;

    PeriodTabClickListener(SimulatedTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity,SimulateBuyActivity.class));
    }
}
