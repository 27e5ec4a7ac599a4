/*
 * Click handler that closes the ChooseActivity it was built with by calling finish.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ChooseActivity activity;

    FinishClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
