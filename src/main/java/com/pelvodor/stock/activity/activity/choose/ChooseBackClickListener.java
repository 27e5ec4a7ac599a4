/*
 * Click handler for the choose screen's back button; it closes the owning ChooseActivity by
 * finishing it.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.view.View;

/**
 * 点击返回按钮
 */
class ChooseBackClickListener implements View.OnClickListener {
    final ChooseActivity activity;

    ChooseBackClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
