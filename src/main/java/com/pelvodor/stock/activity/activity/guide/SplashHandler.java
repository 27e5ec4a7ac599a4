/*
 * Main-thread receiver for the splash timer: message 1 opens GuideActivity and finishes
 * SleepActivity, and any other what value is ignored.
 */
package com.pelvodor.stock.activity.activity.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SleepActivity activity;

    SplashHandler(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Intent mainIntent = new Intent(activity, GuideActivity.class);
            activity.startActivity(mainIntent);
            activity.finish();
        }
    }


}
