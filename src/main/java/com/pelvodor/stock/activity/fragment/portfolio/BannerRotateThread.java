package com.pelvodor.stock.activity.fragment.portfolio;

/**
 * Does nothing until bannerResponse is set. Otherwise it sends a single 8226 message, and the
 * handler does the scrolling.
 */
class BannerRotateThread extends Thread {
    final RecommendFragment fragment;

    BannerRotateThread(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }
	@Override
	 public void run() {
        if (fragment.bannerResponse == null) {
            return;
        } else {
            fragment.handler.sendEmptyMessage(8226);
            return;
        }
    }
}
