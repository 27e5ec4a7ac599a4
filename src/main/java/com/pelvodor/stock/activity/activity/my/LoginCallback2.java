/*
 * Handles the login that follows a password reset in PasswordResetActivity. On success the body is
 * parsed into UserInfo and kept in MyApplication.cachedUserInfo, the raw JSON is stored under
 * "SP_USER_INFO", and MainActivity starts before this activity finishes. Failures become toasts
 * chosen by a numeric code. onFailure reads that code from the JSON body, while onResult uses the
 * code it is passed.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

import org.json.JSONObject;

class LoginCallback2 implements ResultCallback {
    final PasswordResetActivity activity;

    LoginCallback2(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        try {
            // getInt throws if the body is not JSON or has no numeric "code". The catch then shows
            // the generic failure toast and does not open LoginActivity.
            int errorCode = new JSONObject(result).getInt("code");
            if (errorCode == 1000) {
                CommonUtil.showToast(this.activity.context, "登录失败");
            } else if (errorCode == 1001) {
                CommonUtil.showToast(this.activity.context, "用户不存在");
            } else if (errorCode == 1003) {
                CommonUtil.showToast(this.activity.context, "验证码错误");
            } else if (errorCode == 1002) {
                CommonUtil.showToast(this.activity.context, "密码错误");
            } else if (errorCode == 8) {
                CommonUtil.showToast(this.activity.context, "手机号码错误");
            } else {
                CommonUtil.showToast(this.activity.context, "登录失败");
            }
            // After its toast, every code that parsed, whether known or not, sends the user on to
            // LoginActivity.
            this.activity.startActivity(new Intent(this.activity.context, LoginActivity.class));
        } catch (Exception e1) {
            e1.printStackTrace();
            CommonUtil.showToast(this.activity.context, "登录失败");
        }
        DebugLog.logInfo("WHY", code + "");
        DebugLog.logInfo("WHY", t.toString());
    }

    @Override
    public boolean onResult(int code, String result, String reason) {
        DebugLog.logVerbose("===============user", result);
        if (code == 0) {
            try {
                // If parsing or saving throws, the toast is shown instead of navigating, and this
                // activity stays open.
                MyApplication.cachedUserInfo = JsonTools.fromJson(result, UserInfo.class);
                // The unparsed JSON is saved, not the UserInfo object, so a later read has to
                // parse it again.
                SharedPrefsUtil.putPref(this.activity.context, "SP_USER_INFO", result);
                this.activity.startActivity(new Intent(this.activity.context, MainActivity.class));
                this.activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtil.showToast(this.activity.context, "登录失败");
            }
        } else if (code == 1000) {
            CommonUtil.showToast(this.activity.context, "登录失败");
            DebugLog.logInfo("WHY", reason);
            DebugLog.logInfo("WHY", code + "");
        } else if (code == 1001) {
            CommonUtil.showToast(this.activity.context, "用户不存在");
            DebugLog.logInfo("WHY", reason);
            DebugLog.logInfo("WHY", code + "");
        } else if (code == 1003) {
            CommonUtil.showToast(this.activity.context, "验证码错误");
            DebugLog.logInfo("WHY", reason);
            DebugLog.logInfo("WHY", code + "");
        }
        return false;
    }
}
