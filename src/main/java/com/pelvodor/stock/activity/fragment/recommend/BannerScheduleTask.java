/*
 * The runnable posted on the fragment's handler every three seconds; each run starts a
 * BannerStartThread through startAutoScroll.
 */
package com.pelvodor.stock.activity.fragment.recommend;

class BannerScheduleTask implements Runnable {
    final RecommendFragment owner;

    BannerScheduleTask(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.startAutoScroll();
    }
}
