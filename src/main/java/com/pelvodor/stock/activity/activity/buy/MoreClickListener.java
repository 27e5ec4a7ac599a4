/*
 * Click listener that asks the activity to show its adjust popup, with nothing else on click.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final CombinationDataActivity combinationDataActivity;

    MoreClickListener(CombinationDataActivity activity) {
        this.combinationDataActivity = activity;
    }

    @Override
    public void onClick(View v) {
        combinationDataActivity.showAdjustPopup();
    }
}
