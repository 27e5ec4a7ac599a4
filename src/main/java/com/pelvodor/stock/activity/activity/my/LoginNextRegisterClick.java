/*
 * Opens RegisterActivity from the login screen on click without finishing the login screen, so
 * leaving registration lands back on it.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * 注册 点击事件
 */
class LoginNextRegisterClick implements View.OnClickListener{
    final LoginNextActivity activity;

    LoginNextRegisterClick(LoginNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 注册
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
