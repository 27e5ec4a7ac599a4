/*
 * Handles the reply to the login request for LoginNextActivity. A successful result parses the
 * JSON into UserInfo and stores it both in MyApplication.cachedUserInfo and in the SP_USER_INFO
 * preference, then replaces the login screen with MainActivity. Server error codes become toasts,
 * whether they arrive as a JSON body in onFailure or as resultCode in onResult; the two paths
 * cover slightly different sets of codes.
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

/**
 * 登录回调
 */
class LoginCallback implements ResultCallback {
    final LoginNextActivity activity;

    LoginCallback(LoginNextActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the body as JSON with a "code" field. A missing or non-JSON body, or a missing code,
     * shows the login-failure toast.
     */
    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {
        try {
            JSONObject error = new JSONObject(responseString);
            int errorCode = error.getInt("code");
            // Code 1000 and any unlisted code show the same generic failure toast; 1001, 1003,
            // 1002 and 8 each have their own message.
            if (errorCode == 1000) {
                CommonUtil.showToast(activity.context, "登录失败");
            } else if (errorCode == 1001) {
                CommonUtil.showToast(activity.context, "用户不存在");
            } else if (errorCode == 1003) {
                CommonUtil.showToast(activity.context, "验证码错误");
            } else if (errorCode == 1002) {
                CommonUtil.showToast(activity.context, "密码错误");
            } else if (errorCode == 8) {
                CommonUtil.showToast(activity.context, "手机号码错误");
            } else {
                CommonUtil.showToast(activity.context, "登录失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToast(activity.context, "登录失败");
        }
        // The status code and throwable are logged after the toast, whichever branch ran.
        DebugLog.logInfo("WHY", "" + statusCode);
        DebugLog.logInfo("WHY", throwable.toString());
    }


    /**
     * Code 0 logs the user in; 1000, 1001 and 1003 show a toast and log err_msg; any other code
     * shows nothing. Unlike onFailure, 1002 and 8 have no branch here. Always returns false.
     */
    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        Intent intent;
        DebugLog.logVerbose("===============user", data);

        if (resultCode == 0) {
            // Any exception in this block is logged, and the user stays on this screen with a
            // login-failure message.
            try {
                // The cached user and its saved JSON are written before MainActivity starts.
                // finish() then takes the login screen off the back stack, so pressing back does
                // not return to it.
                MyApplication.cachedUserInfo = JsonTools.fromJson(data, UserInfo.class);
                SharedPrefsUtil.putPref(activity.context, "SP_USER_INFO", data);

                intent = new Intent(activity.context, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logInfo("WHY", e.toString());
                CommonUtil.showToast(activity.context, "登录失败");
            }
        } else if (resultCode == 1000) {
            CommonUtil.showToast(activity.context, "登录失败");
            DebugLog.logInfo("WHY", err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        } else if (resultCode == 1001) {
            CommonUtil.showToast(activity.context, "用户不存在");
            DebugLog.logInfo("WHY", err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        } else if (resultCode == 1003) {
            CommonUtil.showToast(activity.context, "验证码错误");
            DebugLog.logInfo("WHY", err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        }
        return false;
    }
}
