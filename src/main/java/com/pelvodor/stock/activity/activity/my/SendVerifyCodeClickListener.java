/*
 * Requests a verification code for the entered mobile number by posting it to "/verify/mobile". An
 * empty field shows a toast and moves focus back to the field instead; SendCodeCallback receives
 * the reply.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

class SendVerifyCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    SendVerifyCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check only looks for an empty string; the number's format is not validated here.
        if (CommonUtil.isEmptyString(this.activity.mobileEditText.getText().toString())) {
            CommonUtil.showToast(this.activity.context, "请输入手机号码");
            this.activity.mobileEditText.requestFocus();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", this.activity.mobileEditText.getText().toString());
        new ApiClient(this.activity.context).post("/verify/mobile", params, new SendCodeCallback(this));
    }
}
