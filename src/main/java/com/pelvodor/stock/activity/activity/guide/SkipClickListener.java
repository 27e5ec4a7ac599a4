/*
 * Lets the user leave the splash screen early by opening GuideActivity and finishing
 * SleepActivity.
 */
package com.pelvodor.stock.activity.activity.guide;

import android.content.Intent;
import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final SleepActivity activity ;

    SkipClickListener(SleepActivity activity) {
        this.activity = activity ;
    }


    @Override
    public void onClick(View view) {
        Intent mainIntent = new Intent(activity, GuideActivity.class);
        activity.startActivity(mainIntent);
        // Finishing here makes SplashDelayThread's isFinishing check skip its own launch.
        activity.finish();
    }
}
