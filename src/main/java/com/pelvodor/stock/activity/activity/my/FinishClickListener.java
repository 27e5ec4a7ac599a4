package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * Closes SimulateBuyActivity on click.
 */
class FinishClickListener implements View.OnClickListener {
    final SimulateBuyActivity activity;

    FinishClickListener(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
