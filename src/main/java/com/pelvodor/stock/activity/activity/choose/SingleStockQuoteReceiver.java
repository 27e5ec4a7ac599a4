/*
 * Broadcast receiver for the stock detail screen that logs each action it receives and reschedules
 * both refresh tasks only for the GeGuKlineXiangQing_ACTION action.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class SingleStockQuoteReceiver extends BroadcastReceiver {

    final SingleStockActivity activity;

    SingleStockQuoteReceiver(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("=============intent", intent.getAction());
        if ("com.pelvodor.stock.GeGuKlineXiangQing_ACTION".equals(intent.getAction())) {
            activity.uiHandler.removeCallbacks(activity.priceRefreshTask);
            // Each task is removed before posting so only one copy stays pending: priceRefreshTask
            // runs after 1 second and marketRefreshTask after 15 seconds.
            activity.uiHandler.postDelayed(activity.priceRefreshTask, 1000);
            activity.marketHandler
                    .removeCallbacks(activity.marketRefreshTask);
            activity.marketHandler
                    .postDelayed(activity.marketRefreshTask, 15000);
        }
    }
}
