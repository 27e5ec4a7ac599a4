/*
 * Closes FindMechanismActivity when its back control is clicked, returning to the screen that
 * started it.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.view.View;

class FindMechanismBackListener implements  View.OnClickListener{
    final FindMechanismActivity activity;

    FindMechanismBackListener(FindMechanismActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
