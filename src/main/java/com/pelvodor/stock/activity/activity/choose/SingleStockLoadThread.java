/*
 * Worker thread for the stock detail screen. When detailPercents exists and stockCode is
 * non-empty, it runs checkTradingTime for that code on this thread, then sends 8192 to uiHandler.
 * Otherwise it sends 39321.
 */
package com.pelvodor.stock.activity.activity.choose;

class SingleStockLoadThread extends Thread {

    final SingleStockActivity activity;

    SingleStockLoadThread(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.detailPercents != null && activity.stockCode.length() > 0) {
            activity.checkTradingTime(activity.stockCode);
            activity.uiHandler
                    .sendEmptyMessage(8192);
        } else {
            activity.uiHandler
                    .sendEmptyMessage(39321);
        }
    }
}
