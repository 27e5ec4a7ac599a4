/*
 * Click handler that finishes ThreeDayCombinationActivity when its close control is tapped,
 * returning no result or extras.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class ThreeDayCloseListener implements View.OnClickListener {

    final ThreeDayCombinationActivity activity;

    ThreeDayCloseListener(ThreeDayCombinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
