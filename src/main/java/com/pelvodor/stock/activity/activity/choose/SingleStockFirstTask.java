/*
 * Runnable that calls fetchMinuteDataAsync on the stock detail screen while holding its own lock,
 * so one instance never runs the call twice at once.
 */
package com.pelvodor.stock.activity.activity.choose;

class SingleStockFirstTask implements Runnable {

    final SingleStockActivity activity;

    SingleStockFirstTask(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (this) {
            activity.fetchMinuteDataAsync();
        }
    }

}
