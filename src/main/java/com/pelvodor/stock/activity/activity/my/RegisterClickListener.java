/*
 * Validates the registration form on RegisterActivity when the button is clicked. If all fields
 * are filled, it posts the values to "/user/register" through ApiClient. The reply goes to a
 * RegisterCallback that holds this listener, and through it the activity.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in the order mobile, verification code, password. The first empty field
        // gets a toast and focus, and the request is not sent.
        if(CommonUtil.isEmptyString(this.activity.mobileEditText.getText().toString())) {
            CommonUtil.showToast(this.activity.context, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            this.activity.mobileEditText.requestFocus();
        } else if(CommonUtil.isEmptyString(this.activity.verifyCodeEditText.getText().toString())) {
            CommonUtil.showToast(this.activity.context, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            this.activity.verifyCodeEditText.requestFocus();
        } else if(CommonUtil.isEmptyString(this.activity.passwordEditText.getText().toString())) {
            CommonUtil.showToast(this.activity.context, "\u8bf7\u8f93\u5165\u5bc6\u7801");
            this.activity.passwordEditText.requestFocus();
        } else {
            // All three required fields are non-empty here. Each value is read again from its
            // field as typed.
            RequestParams params = new RequestParams();
            params.put("mobile", this.activity.mobileEditText.getText().toString());
            params.put("password", this.activity.passwordEditText.getText().toString());
            params.put("verify", this.activity.verifyCodeEditText.getText().toString());
            // the inviter is optional
            if(!CommonUtil.isEmptyString(this.activity.inviteEditText.getText().toString())) {
                // inviter is added only when its field is non-empty, so an empty invite never
                // reaches the server.
                params.put("inviter", this.activity.inviteEditText.getText().toString());
            }

            (new ApiClient(this.activity.context)).post("/user/register", params, new RegisterCallback(this));
        }
    }
}
