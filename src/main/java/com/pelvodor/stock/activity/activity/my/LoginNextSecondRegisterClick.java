/*
 * A second register handler for the login screen, with the same steps as LoginNextRegisterClick:
 * it opens RegisterActivity and keeps the login screen.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

/**
 * 注册 点击事件
 */
class LoginNextSecondRegisterClick implements View.OnClickListener{
    final LoginNextActivity activity;

    LoginNextSecondRegisterClick(LoginNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        activity.startActivity(intent);

    }
}
