package com.pelvodor.stock.activity.activity.choose;

import android.os.Handler;
import android.os.Message;

class TimeUpdateHandler extends Handler {

    final SingleStockActivity activity;

    TimeUpdateHandler(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what == 8198 does anything: it posts a TimeUpdateTask to marketHandler. All other
        // messages are ignored.
        switch (msg.what) {
            case 8198:
                activity.marketHandler.post(new TimeUpdateTask(this));
                break;
        }
    }
}
