/*
 * Opens CreateCombinationActivity from the portfolio screen on click. MyGroupActivity is not
 * finished, so returning lands back on the list.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.CreateCombinationActivity;

/**
 * 创建组合 点击事件
 */
class MyGroupCreateClick implements View.OnClickListener {
    final MyGroupActivity activity;

    MyGroupCreateClick(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 创建组合
        Intent intent = new Intent(activity.context, CreateCombinationActivity.class);
        activity.startActivity(intent);
    }
}
