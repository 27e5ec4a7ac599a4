/*
 * When the popup closes, sets the window alpha back to fully opaque (1.0f).
 */
package com.pelvodor.stock.activity.activity.buy;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final CombinationDataActivity activity;

    PopupDismissListener(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
