/*
 * Shows the "no more" toast through the context of the LoadMoreClickListener's activity; that
 * listener posts this after a delay.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.util.CommonUtil;

class NoMoreToastRunnable implements Runnable {
    final LoadMoreClickListener parent;

    NoMoreToastRunnable(LoadMoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        CommonUtil.showToast(this.parent.activity.context, "没有更多了");
    }
}
