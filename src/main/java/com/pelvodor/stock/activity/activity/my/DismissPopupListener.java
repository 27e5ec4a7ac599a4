/*
 * Closes the PopupWindow it was built with when the attached view is clicked, and does nothing
 * else on the click.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupListener implements View.OnClickListener {
    final RegisterNextActivity activity;

    final PopupWindow window;

    DismissPopupListener(RegisterNextActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.dismiss();
    }
}
