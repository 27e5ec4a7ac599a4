/*
 * Main-thread Handler for SimulationBuyActivity. Message 8201 queues a PollRunnable on the
 * activity's refreshHandler. Message 39321 shows a fixed toast. Any other message is ignored.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Handler;
import android.os.Message;

import com.pelvodor.stock.util.CommonUtil;

class SimulationHandler extends Handler {
    final SimulationBuyActivity activity;

    SimulationHandler(SimulationBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
            case 8201:
                this.activity.refreshHandler.post(new PollRunnable(this));
                break;
            case 39321:
                CommonUtil.showToast(this.activity, "\u7f51\u7edc\u94fe\u63a5\u5f02\u5e38");
        }

    }
}
