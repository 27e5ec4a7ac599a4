/*
 * Closes FiveDayCombinationActivity when the listener's view is tapped. The activity is finished
 * directly, with no result or data passed back.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Handles close button click in FiveDayCombinationActivity
class FiveDayCombinationCloseClickListener implements View.OnClickListener {
    final FiveDayCombinationActivity fiveDayCombinationActivity;

    FiveDayCombinationCloseClickListener(FiveDayCombinationActivity fiveDayCombinationActivity) {
        this.fiveDayCombinationActivity = fiveDayCombinationActivity;
    }

    @Override
    public void onClick(View v) {
        fiveDayCombinationActivity.finish();
    }
}
