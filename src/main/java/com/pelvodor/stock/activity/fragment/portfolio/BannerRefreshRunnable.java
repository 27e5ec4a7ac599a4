/*
 * Calls RecommendFragment.startBannerRotation when run, holding a lock on this runnable instance
 * during the call.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

class BannerRefreshRunnable implements Runnable {
    final RecommendFragment fragment;

    BannerRefreshRunnable(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        synchronized (this) {
            fragment.startBannerRotation();
        }
    }
}
