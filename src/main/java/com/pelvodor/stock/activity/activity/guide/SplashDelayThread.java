/*
 * Background timer for the splash screen: it sleeps, then asks SleepActivity's handler to open the
 * guide unless the activity is already closing.
 */
package com.pelvodor.stock.activity.activity.guide;

class SplashDelayThread extends Thread {

    final SleepActivity activity;
    SplashDelayThread(SleepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            // Waits 2000 ms. If interrupted, it sends no message.
            sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        // If a skip tap has already finished the activity, no second GuideActivity is started.
        if (activity.isFinishing()) {
            return;
        }
        activity.handler.sendEmptyMessage(1);
    }

}
