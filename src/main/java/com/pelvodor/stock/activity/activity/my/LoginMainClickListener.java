/*
 * Click handler on the login screen that opens MainActivity and finishes the login screen. The
 * login screen is then not left on the back stack.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.MainActivity;

class LoginMainClickListener implements View.OnClickListener{

    final LoginActivity activity;

    LoginMainClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
