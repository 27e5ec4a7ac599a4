/*
 * Click listener that only dismisses the activity's dialog, with no other side effects.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final CombinationDataActivity activity;

    DialogCloseClickListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
