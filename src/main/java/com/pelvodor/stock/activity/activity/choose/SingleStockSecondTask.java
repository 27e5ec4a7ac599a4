/*
 * Runnable that calls fetchKlineDataAsync on the stock detail screen under its own lock, matching
 * SingleStockFirstTask's pattern for minute data.
 */
package com.pelvodor.stock.activity.activity.choose;

class SingleStockSecondTask implements Runnable {

    final SingleStockActivity activity;

    SingleStockSecondTask(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (this) {
            activity.fetchKlineDataAsync();
        }
    }

}
