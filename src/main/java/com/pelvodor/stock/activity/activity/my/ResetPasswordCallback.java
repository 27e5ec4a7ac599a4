/*
 * Handles the reply to the password reset posted by ResetPasswordClickListener and reaches
 * PasswordResetActivity through that listener. On code 0 it logs in with the stored mobile and the
 * password still in the edit text, then finishes the activity. Other codes show the server's
 * message, and failures map body codes to toasts.
 */
package com.pelvodor.stock.activity.activity.my;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class ResetPasswordCallback implements ResultCallback {
    final ResetPasswordClickListener parent;

    ResetPasswordCallback(ResetPasswordClickListener parent) {
        this.parent = parent;
    }

    /**
     * Codes 1400 and 1401 are read from the JSON body's "code" field. If the body is not JSON, no
     * toast is shown.
     */
    @Override
    public void onFailure(int code, String result, Throwable t) {
        try {
            // The body is parsed a second time for the 1401 check. Any other code gets the generic
            // error toast.
            if (new JSONObject(result).getInt("code") == 1400) {
                CommonUtil.showToast(this.parent.activity.context, "重设密码失败");
            } else if (new JSONObject(result).getInt("code") == 1401) {
                CommonUtil.showToast(this.parent.activity.context, "请先验证");
            } else {
                CommonUtil.showToast(this.parent.activity.context, "出错了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        t.printStackTrace();
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        if (code == 0) {
            CommonUtil.showToast(this.parent.activity.context, "重设密码成功");
            // The password is read again from the field, not from the request, so it has to still
            // match what was sent.
            this.parent.activity.login(this.parent.activity.mobile, this.parent.activity.passwordEditText.getText().toString());
            this.parent.activity.finish();
        } else {
            // The message is shown as given, with no local mapping of codes.
            CommonUtil.showToast(this.parent.activity.context, message);
        }
        return false;
    }
}
