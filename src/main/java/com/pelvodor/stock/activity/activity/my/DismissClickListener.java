/*
 * Click handler that closes the activity's popupWindow; that field must already hold a popup when
 * the click arrives.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final UserDataActivity activity;
    DismissClickListener(UserDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
