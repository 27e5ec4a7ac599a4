package com.pelvodor.stock.activity.activity.my;

class MarketRefreshThread extends Thread {
    final RefreshRunnable runnable;

    MarketRefreshThread(RefreshRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Both quote data and a non-empty quoteJson are needed. Otherwise the handler gets
        // 0x9999 instead of 8201.
        if(runnable.activity.marketInfo != null && runnable.activity.quoteJson.length() > 0) {

            runnable.activity.checkTradingTime(runnable.activity.quoteJson);
            runnable.activity.refreshHandler.sendEmptyMessage(8201);

        } else {
            runnable.activity.refreshHandler.sendEmptyMessage(0x9999);
        }
    }
}
