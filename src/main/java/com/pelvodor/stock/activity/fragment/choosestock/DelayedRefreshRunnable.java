/*
 * Posted by RefreshHandler on message 0x2030. When autoRefresh is set it reloads offset +
 * requestSize rows from offset 0 and reposts refreshTask 5 seconds later; otherwise it does
 * nothing.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

class DelayedRefreshRunnable
        implements Runnable {
    final RefreshHandler handler;

    DelayedRefreshRunnable(RefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // 如果在自动刷新时间内，自行加载新数据
        if (handler.fragment.autoRefresh) {
            handler.fragment.loadStocks(handler.fragment.offset + handler.fragment.requestSize, 0);
            handler.fragment.handler.removeCallbacks(handler.fragment.refreshTask);
            handler.fragment.handler.postDelayed(handler.fragment.refreshTask, 5000);

        }

    }
}
