/*
 * Worker thread that runs checkTradingTime for stockCode and then sends message 8198 to
 * marketHandler, but only when detailPercents exists and stockCode is non-empty.
 */
package com.pelvodor.stock.activity.activity.choose;

class SingleStockRefreshThread extends Thread {

    final SingleStockActivity activity;

    SingleStockRefreshThread(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.detailPercents != null && activity.stockCode.length() > 0) {
            activity.checkTradingTime(activity.stockCode);
            activity.marketHandler
                    .sendEmptyMessage(8198);
        }
    }
}
