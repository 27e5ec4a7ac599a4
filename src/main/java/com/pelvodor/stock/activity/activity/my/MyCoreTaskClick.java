/*
 * Opens CoreTaskActivity from MyCoreActivity when the core-task entry is tapped. MyCoreActivity is
 * not finished, so it stays on the back stack.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * 核心任务点击事件
 */
class MyCoreTaskClick implements View.OnClickListener {
    final MyCoreActivity activity;

    MyCoreTaskClick(MyCoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, CoreTaskActivity.class);
        activity.startActivity(intent);
    }
}
