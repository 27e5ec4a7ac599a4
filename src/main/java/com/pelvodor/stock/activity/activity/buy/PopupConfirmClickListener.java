/*
 * Click listener that calls showDelistDialog and then dismisses adjustPopup, in that order.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class PopupConfirmClickListener implements View.OnClickListener {
    final CombinationDataActivity activity;

    PopupConfirmClickListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDelistDialog();
        activity.adjustPopup.dismiss();
    }
}
