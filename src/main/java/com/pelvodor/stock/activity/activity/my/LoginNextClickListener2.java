/*
 * Click handler that opens LoginNextActivity and finishes the current login screen, so back does
 * not return to it.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class LoginNextClickListener2 implements View.OnClickListener{

    final LoginActivity activity;

    LoginNextClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginNextActivity.class));
        activity.finish();
    }
}
