/*
 * Goes home from the portfolio screen with the same steps as the back handler: it selects "tabMy"
 * on the static tabSwitcher, starts MainActivity and finishes this screen.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.MainActivity;

/**
 * 主页 点击事件
 */
class MyGroupHomeClick implements View.OnClickListener {
    final MyGroupActivity activity;

    MyGroupHomeClick(MyGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyGroupActivity.tabSwitcher.selectTab("tabMy");
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
