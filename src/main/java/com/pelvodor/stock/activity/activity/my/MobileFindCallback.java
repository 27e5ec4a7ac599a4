/*
 * Handles the find-password verification reply for MobileFindActivity. A successful result opens
 * PasswordResetActivity and passes the number in the mobile field as the "mobile" extra. Errors
 * become toasts, taken either from the JSON code in a failure body or from err_msg in a result.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

import org.json.JSONObject;

/**
 * 找回密码回调
 */
class MobileFindCallback implements ResultCallback {
    final MobileFindActivity activity;

    MobileFindCallback(MobileFindActivity activity) {
        this.activity = activity;
    }

    /**
     * Parses the JSON "code" like the other flows, with its own 1300 range. A missing or non-JSON
     * body shows the generic failure message.
     */
    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        DebugLog.logInfo("WHY", throwable.toString());
        DebugLog.logInfo("WHY", i + "");
        try {
            JSONObject error = new JSONObject(s);
            int errorCode = error.getInt("code");
            if (errorCode == 1300) {
                CommonUtil.showToast(activity.context, "找回失败");
            } else if (errorCode == 1301) {
                CommonUtil.showToast(activity.context, "验证码错误");
            } else if (errorCode == 1302) {
                CommonUtil.showToast(activity.context, "用户不存在");
            } else if (errorCode == 8) {
                CommonUtil.showToast(activity.context, "手机号错误");
            } else {
                // Codes other than 1300 to 1302 and 8 show the raw response body.
                CommonUtil.showToast(activity.context, s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToast(activity.context, "找回失败");
        }
    }

    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        if (resultCode == 0) {
            CommonUtil.showToast(activity.context, "找回成功");
            Intent intent = new Intent(activity.context, PasswordResetActivity.class);
            // The number is read from the input when the reply arrives, so an edit made while the
            // request was pending is what gets passed on.
            intent.putExtra("mobile", activity.mobileInput.getText().toString());
            // The find screen is not finished, so pressing back from the reset screen returns to
            // it.
            activity.startActivity(intent);
        } else {
            CommonUtil.showToast(activity.context, err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        }
        return false;
    }
}
