/*
 * Opens CreateStandardCombinationFirstActivity with the "model" extra set to "normal". The
 * standard handler opens the same screen with "standard", so this extra is the only difference
 * between the two entries.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.buy.CreateStandardCombinationFirstActivity;

/**
 * 普通组合 点击事件
 */
class MyGroupNormalCombinationClick implements View.OnClickListener {
    final MyGroupActivity activity;

    MyGroupNormalCombinationClick(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 普通组合
        Intent intent = new Intent(activity.context, CreateStandardCombinationFirstActivity.class);
        intent.putExtra("model", "normal");
        activity.startActivity(intent);
    }
}
