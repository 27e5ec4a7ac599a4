/*
 * Forwards every click on the view it is attached to to LoginNextActivity.submitLogin(), so the
 * submit logic stays in the activity.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * 点击后交给LoginNextActivity处理
 */
class LoginNextClickListener implements View.OnClickListener{
    final LoginNextActivity activity;

    LoginNextClickListener(LoginNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLogin();
    }
}
