/*
 * Receives the scroll request sent by BannerStartThread and posts an AutoScrollTask to this same
 * handler. The pager is therefore changed on the handler's Looper thread rather than on the
 * background thread. Other message codes are ignored.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final RecommendFragment owner;

    BannerHandler(RecommendFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // auto-scroll request
            case 8227:
                owner.handler.post(new AutoScrollTask(this));
                break;

            default:
                break;
        }
    }
}
