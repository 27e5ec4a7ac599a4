/*
 * Switches the balance record list to the "income" filter: it clears the shown records, reloads
 * with the current pageSize and offset, then closes the filter popup.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * 收入过滤
 */
class MyBalanceIncomeFilterClick implements View.OnClickListener {
    final MyBalanceActivity activity;

    MyBalanceIncomeFilterClick(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coinInfos.clear();
        activity.coinType = "income";
        activity.loadCoinRecords(activity.coinType, activity.pageSize, activity.offset);

        activity.filterPopup.dismiss();
    }
}
