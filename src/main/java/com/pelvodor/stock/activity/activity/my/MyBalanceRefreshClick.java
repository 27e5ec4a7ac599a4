/*
 * On click, logs an empty verbose entry and opens the balance list's filter popup. It reloads no
 * records itself.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.util.DebugLog;

/**
 * 币的明细 筛选点击事件
 */
class MyBalanceRefreshClick implements View.OnClickListener {
    final MyBalanceActivity activity;

    MyBalanceRefreshClick(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DebugLog.logVerbose("=======", "");
        activity.showFilterPopup();
    }
}
