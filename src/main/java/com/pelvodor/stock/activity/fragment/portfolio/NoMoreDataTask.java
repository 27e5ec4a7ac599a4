/*
 * Runnable that LoadMoreClickListener posts one second after the user-recommendation offset
 * reaches the reported count; it shows a fixed toast using the fragment's context.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.util.CommonUtil;

class NoMoreDataTask implements Runnable {
    final LoadMoreClickListener listener;

    NoMoreDataTask(LoadMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CommonUtil.showToast(listener.fragment.context, "没有更多了");
    }
}
