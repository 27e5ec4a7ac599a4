/*
 * Closes FiveDayPeopleActivity when the listener's view is tapped. The activity is finished
 * directly, with no result passed back.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Handles close button click in FiveDayPeopleActivity
class FiveDayPeopleCloseClickListener implements View.OnClickListener {
    final FiveDayPeopleActivity fiveDayPeopleActivity;

    FiveDayPeopleCloseClickListener(FiveDayPeopleActivity fiveDayPeopleActivity) {
        this.fiveDayPeopleActivity = fiveDayPeopleActivity;
    }

    @Override
    public void onClick(View v) {
        fiveDayPeopleActivity.finish();
    }
}
