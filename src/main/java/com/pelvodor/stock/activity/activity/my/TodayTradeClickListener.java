/*
 * Opens SimulationTradeTodayTradeActivity with no extras; TodayTradeCallback is the class that
 * fills that screen's adapter from the server reply.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class TodayTradeClickListener implements View.OnClickListener {
    final SimulationBuyQueryActivity activity;
    TodayTradeClickListener(SimulationBuyQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity,
                SimulationTradeTodayTradeActivity.class);
        activity.startActivity(intent);
    }
}
