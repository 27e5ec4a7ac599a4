/*
 * Opens SimulationTradeTodayEntrustActivity with no extras; EntrustCallback is the class that
 * fills that screen's entrust list from the server reply.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class TodayEntrustClickListener implements View.OnClickListener {
    final SimulationBuyQueryActivity activity;
    TodayEntrustClickListener(SimulationBuyQueryActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity,
                SimulationTradeTodayEntrustActivity.class);
        activity.startActivity(intent);
    }
}
