/*
 * Runs off the UI thread and only sends the scroll request code to the fragment's handler, and
 * only once banner JSON has been stored.
 */
package com.pelvodor.stock.activity.fragment.recommend;

class BannerStartThread extends Thread {

    final RecommendFragment owner;
    BannerStartThread(RecommendFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void run() {
        if (owner.bannerJson != null) {
            owner.handler.sendEmptyMessage(8227);
        }
    }
}
