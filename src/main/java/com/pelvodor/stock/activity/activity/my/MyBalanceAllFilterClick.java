/*
 * Switches the balance record list to the "all" filter: it clears the shown records, reloads with
 * the current pageSize and offset, then closes the filter popup.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * 全部过滤 点击事件
 */
class MyBalanceAllFilterClick implements View.OnClickListener {
    final MyBalanceActivity activity;

    MyBalanceAllFilterClick(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coinInfos.clear();
        activity.coinType = "all";
        activity.loadCoinRecords(activity.coinType, activity.pageSize, activity.offset);

        activity.filterPopup.dismiss();
    }
}
