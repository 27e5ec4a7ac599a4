/*
 * Stops the list's refresh animation and shows a fixed toast; PortfolioRefreshListener posts it a
 * second after paging reaches the known total.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.util.CommonUtil;

class NoMorePortfoliosRunnable implements Runnable {
    final PortfolioRefreshListener listener;

    NoMorePortfoliosRunnable(PortfolioRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.listView.onRefreshComplete();
        CommonUtil.showToast(listener.fragment.context, "没有更多组合了");
    }
}
