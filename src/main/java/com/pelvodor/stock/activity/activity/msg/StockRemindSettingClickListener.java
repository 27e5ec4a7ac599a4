/*
 * Opens StockRemindSettingActivity, with no extras in the intent, when the right-hand title area
 * of StockRemingActivity is clicked.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.content.Intent;
import android.view.View;

class StockRemindSettingClickListener implements View.OnClickListener{
    final StockRemingActivity activity;

    StockRemindSettingClickListener(StockRemingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, StockRemindSettingActivity.class));
    }
}
