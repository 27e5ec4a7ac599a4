/*
 * Runnable that calls startRefreshThread on the given ChooseStockFragment while holding this task
 * object's monitor, so overlapping runs of the same instance take turns.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

class RefreshTask implements Runnable {
    final ChooseStockFragment fragment;

    RefreshTask(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        synchronized (this) {
            fragment.startRefreshThread();
        }
    }
}
