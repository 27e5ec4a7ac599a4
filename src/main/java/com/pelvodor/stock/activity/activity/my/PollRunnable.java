package com.pelvodor.stock.activity.activity.my;

class PollRunnable implements Runnable {
    final SimulationHandler handler;

    PollRunnable(SimulationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // request the quote now and schedule the next refresh in 8 seconds
        if(this.handler.activity.isTradingTime) {
            this.handler.activity.loadQuote("true");
            // Removing the pending task first keeps at most one refreshRunnable queued.
            this.handler.activity.refreshHandler.removeCallbacks(this.handler.activity.refreshRunnable);
            this.handler.activity.refreshHandler.postDelayed(this.handler.activity.refreshRunnable, 8000L);
        }

    }
}
