/*
 * Posts a new password to "/user/reset" when the reset button is tapped, after checking that the
 * password field is not empty. ResetPasswordCallback handles the reply.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

class ResetPasswordClickListener implements View.OnClickListener {
    final PasswordResetActivity activity;

    ResetPasswordClickListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field stops the request and moves focus back to the field.
        if (CommonUtil.isEmptyString(this.activity.passwordEditText.getText().toString())) {
            CommonUtil.showToast(this.activity.context, "请输入密码");
            this.activity.passwordEditText.requestFocus();
            return;
        }
        // Only the password goes into the request; no mobile number or code is added here.
        RequestParams params = new RequestParams();
        params.put("password", this.activity.passwordEditText.getText().toString());
        new ApiClient(this.activity.context).post("/user/reset", params, new ResetPasswordCallback(this));
    }
}
