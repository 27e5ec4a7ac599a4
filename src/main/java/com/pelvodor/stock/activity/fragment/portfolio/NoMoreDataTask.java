package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.util.CommonUtil;

/**
 * Posted when the income tab's offset has passed its paged count.
 */
class NoMoreDataTask implements Runnable {
    final LoadMoreClickListener fragment;

    NoMoreDataTask(LoadMoreClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CommonUtil.showToast(fragment.fragment.context, "没有更多了");
    }
}
