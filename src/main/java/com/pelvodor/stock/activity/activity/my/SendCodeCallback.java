/*
 * Handles the reply to a verification code request. On success it shows a fixed toast and moves
 * focus to the code field. Otherwise it shows the server message. On transport failure it only
 * shows the returned body.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class SendCodeCallback implements ResultCallback {
    final SendVerifyCodeClickListener clickListener;

    SendCodeCallback(SendVerifyCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        if(code == 0) {
            CommonUtil.showToast(this.clickListener.activity.context, "\u53d1\u9001\u6210\u529f");
            this.clickListener.activity.verifyCodeEditText.requestFocus();
        } else {
            CommonUtil.showToast(this.clickListener.activity.context, err);
        }

        // The countdown starts after any server reply, including error codes. It does not start
        // after a transport failure, which goes to onFailure instead.
        this.clickListener.activity.startCountdown();
        return false;
    }

    @Override
    public void onFailure(int code, String value, Throwable throwable) {
        CommonUtil.showToast(this.clickListener.activity.context, value);
    }
}
