/*
 * Receives the reply to a phone-binding request from MobileBindActivity. A failure carries a JSON
 * body whose code chooses a toast. A successful result refreshes the cached and saved user record
 * and opens the settings screen.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机绑定回调
 */
class MobileBindCallback implements ResultCallback {
    final MobileBindActivity activity;

    MobileBindCallback(MobileBindActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs first, then maps codes 2001, 2002, 2003 and 8 to fixed messages; any other code shows
     * the raw body text. A body that is not JSON or has no code only prints the stack trace, so
     * the user sees no toast at all.
     */
    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        DebugLog.logInfo("WHY", i + "");
        DebugLog.logInfo("WHY", throwable.toString());
        try {
            JSONObject error = new JSONObject(s);
            int errorCode = error.getInt("code");
            if (errorCode == 2001) {
                CommonUtil.showToast(activity.context, "帐号被别人使用了");
            } else if (errorCode == 2002) {
                CommonUtil.showToast(activity.context, "验证码错误");
            } else if (errorCode == 2003) {
                CommonUtil.showToast(activity.context, "已经绑定过了");
            } else if (errorCode == 8) {
                CommonUtil.showToast(activity.context, "手机号错误");
            } else {
                CommonUtil.showToast(activity.context, s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the reply replaces the cached user and its saved copy under SP_USER_INFO, so the
     * bind rows show the new number, and MySettingActivity opens while this screen stays on the
     * back stack. Always returns false.
     */
    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        if (resultCode == 0) {
            CommonUtil.showToast(activity.context, "绑定成功");
            MyApplication.cachedUserInfo = JsonTools.fromJson(data, UserInfo.class);
            SharedPrefsUtil.putPref(activity.context, "SP_USER_INFO", data);
            activity.startActivity(new Intent(activity.context, MySettingActivity.class));
        } else {
            // A non-zero result code shows the server's err_msg as it is and logs it together with
            // the code.
            CommonUtil.showToast(activity.context, err_msg);
            DebugLog.logInfo("WHY", err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        }
        return false;
    }
}
