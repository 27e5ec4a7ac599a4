/*
 * Opens MobileFindActivity from the login screen when the find-password control is tapped; the
 * login screen is not finished, so it stays beneath.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * 找回密码 点击事件
 */
class LoginNextFindPasswordClick implements View.OnClickListener {
    final LoginNextActivity activity;

    LoginNextFindPasswordClick(LoginNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 找回密码
        Intent intent = new Intent(activity.context, MobileFindActivity.class);
        activity.startActivity(intent);
    }
}
