/*
 * A click opens the gain-group filter popup through showFilterPopup; this listener reloads no data
 * itself.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class GainGroupRefreshClick implements View.OnClickListener {
    final GainGroupCombinationActivity activity;

    GainGroupRefreshClick(GainGroupCombinationActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public void onClick(View v) {
        activity.showFilterPopup();
    }
}
