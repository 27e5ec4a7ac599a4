/*
 * Handler on the looper of the thread that creates the fragment's field. On message code 0x2030,
 * sent by RefreshThread, it posts a DelayedRefreshRunnable so the reload runs on that looper.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.os.Handler;
import android.os.Message;

/**
 * 用于更新自选股股价的Handler
 */
class RefreshHandler extends Handler {
    final ChooseStockFragment fragment;

    RefreshHandler(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        // Any other message code is ignored.
        switch (msg.what) {
            case 0x2030:
                fragment.handler.post(new DelayedRefreshRunnable(this));
                break;


        }
    }
}
