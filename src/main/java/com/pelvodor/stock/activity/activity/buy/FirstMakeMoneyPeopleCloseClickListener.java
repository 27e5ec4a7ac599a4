/*
 * Closes FirstMakeMoneyPeopleActivity when the listener's view is tapped. The activity is finished
 * directly, with no result or data passed back.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

// Handles close button click in FirstMakeMoneyPeopleActivity
class FirstMakeMoneyPeopleCloseClickListener implements View.OnClickListener {
    final FirstMakeMoneyPeopleActivity firstMakeMoneyPeopleActivity;

    FirstMakeMoneyPeopleCloseClickListener(FirstMakeMoneyPeopleActivity firstMakeMoneyPeopleActivity) {
        this.firstMakeMoneyPeopleActivity = firstMakeMoneyPeopleActivity;
    }

    @Override
    public void onClick(View v) {
        firstMakeMoneyPeopleActivity.finish();
    }
}
