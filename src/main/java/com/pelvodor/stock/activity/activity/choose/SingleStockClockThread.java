/*
 * Background loop for the stock detail screen. While isVisible holds, it checks the HH:mm time
 * each second, and at 09:30 or 13:00 it reschedules priceRefreshTask on uiHandler and
 * marketRefreshTask on marketHandler for one second later.
 */
package com.pelvodor.stock.activity.activity.choose;

import java.util.Locale;

import com.pelvodor.stock.util.DateUtil2;

/**
 * Polls the clock once a second for as long as isVisible is true.
 */
class SingleStockClockThread extends Thread {

    final SingleStockActivity activity;

    SingleStockClockThread(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.isVisible) {
            try {
                // substring(11, 16) keeps characters 11 to 15 of the formatted "yyyy-MM-dd
                // HH:mm:ss" text, which is the HH:mm part.
                String time = DateUtil2.getInstance().format(
                        "yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                        .substring(11, 16);
                // restart both refresh tasks when a trading session opens
                if ("09:30".equals(time) || "13:00".equals(time)) {
                    // The match holds for each poll within that minute, about 60 times. Removing
                    // each task before posting keeps only one pending copy.
                    activity.uiHandler
                            .removeCallbacks(activity.priceRefreshTask);
                    activity.uiHandler.postDelayed(
                            activity.priceRefreshTask, 1000);
                    activity.marketHandler
                            .removeCallbacks(activity.marketRefreshTask);
                    activity.marketHandler.postDelayed(
                            activity.marketRefreshTask, 1000);
                }
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
