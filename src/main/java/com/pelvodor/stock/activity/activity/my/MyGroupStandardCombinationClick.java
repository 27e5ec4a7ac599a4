/*
 * Opens CreateStandardCombinationFirstActivity with the "model" extra set to "standard". The
 * normal handler opens the same screen with "normal", so this extra is the only difference between
 * the two entries.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.CreateStandardCombinationFirstActivity;

/**
 * 标准组合 点击事件
 */
class MyGroupStandardCombinationClick implements View.OnClickListener {
    final MyGroupActivity activity;

    MyGroupStandardCombinationClick(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 标准组合
        Intent intent = new Intent(activity.context, CreateStandardCombinationFirstActivity.class);
        intent.putExtra("model", "standard");
        activity.startActivity(intent);
    }
}
