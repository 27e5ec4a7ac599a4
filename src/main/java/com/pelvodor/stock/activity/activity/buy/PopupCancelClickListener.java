/*
 * Click listener that calls the activity's writeComment and then dismisses adjustPopup, in that
 * order.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final CombinationDataActivity activity;

    PopupCancelClickListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.writeComment();
        activity.adjustPopup.dismiss();
    }
}
