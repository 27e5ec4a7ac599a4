/*
 * Shows the no-more-records toast for the balance list. It reaches the activity through the
 * load-more click handler that posted it.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.util.CommonUtil;

/**
 * 币的明细 没有更多
 */
class MyBalanceNoMoreRunnable implements Runnable {
    final MyBalanceLoadMoreClick clickHandler;

    MyBalanceNoMoreRunnable(MyBalanceLoadMoreClick clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void run() {
        CommonUtil.showToast(clickHandler.activity.context, "没有更多了");
    }
}
