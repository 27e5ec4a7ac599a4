/*
 * Runs on its own thread, started by startRefreshThread. Only when both the index and stock
 * replies are stored does it update autoRefresh through checkTradingTime and send message 0x2030
 * to the fragment's handler.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

class RefreshThread extends Thread {
    final ChooseStockFragment fragment;

    RefreshThread(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {


        if (fragment.indexResponse != null && fragment.stockResponse != null) {

            fragment.checkTradingTime(fragment.stockResponse);
            fragment.handler.sendEmptyMessage(0x2030);

        }
    }
}
