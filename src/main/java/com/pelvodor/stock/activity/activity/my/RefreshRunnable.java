/*
 * Each run starts a new MarketRefreshThread. The lock on this object covers only starting the
 * thread, not the work the thread does.
 */
package com.pelvodor.stock.activity.activity.my;

class RefreshRunnable implements Runnable {
    final SimulationBuyActivity activity;
    RefreshRunnable(SimulationBuyActivity activity) {
        this.activity = activity;
    }
    
    private void startRefreshThread() {
        final MarketRefreshThread thread = new MarketRefreshThread(this);
        thread.start();
    }
    
    @Override
    public void run() {
        synchronized (this) {
            startRefreshThread();
        }
    }
}
