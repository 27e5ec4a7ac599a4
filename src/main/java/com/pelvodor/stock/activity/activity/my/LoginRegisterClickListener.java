/*
 * Click handler that opens RegisterActivity and finishes the login screen. Pressing back from
 * registration therefore does not return here.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.view.View;

class LoginRegisterClickListener implements View.OnClickListener{

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,RegisterActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
