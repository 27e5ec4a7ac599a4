/*
 * Handler for the banner pager: on message code 8226, which BannerRotateThread sends, it posts a
 * BannerScrollTask onto the fragment's handler, which is this same instance.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final RecommendFragment fragment;

    BannerHandler(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 8226:
                fragment.handler.post(new BannerScrollTask(this));
                break;
        }
    }
}
