/*
 * Switches the balance record list to the "expend" filter: it clears the shown records, reloads
 * with the current pageSize and offset, then closes the filter popup.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * 支出过滤
 */
class MyBalanceExpendFilterClick implements View.OnClickListener {
    final MyBalanceActivity activity;

    MyBalanceExpendFilterClick(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coinInfos.clear();
        activity.coinType = "expend";
        activity.loadCoinRecords(activity.coinType, activity.pageSize, activity.offset);

        activity.filterPopup.dismiss();
    }
}
