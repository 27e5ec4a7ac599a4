/*
 * Opens SimulatedTradeActivity from the trade button on StockRemingActivity's reminder screen,
 * using an intent that carries no extras.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.my.SimulatedTradeActivity;

class StockRemindTradeClickListener implements View.OnClickListener{

    final StockRemingActivity activity;

    StockRemindTradeClickListener(StockRemingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, SimulatedTradeActivity.class));
    }
}
