/*
 * Handles the server reply to a password change started from ChangePasswordClick, and reaches the
 * screen through that listener's activity field. A zero code shows a fixed toast, caches the
 * returned user JSON as a UserInfo, opens MySettingActivity and closes the current screen. Any
 * other code shows the server message as a toast. On transport failure, the toast is picked from
 * the code in the JSON body.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordCallback implements ResultCallback {
    final ChangePasswordClick clickListener;

    ChangePasswordCallback(ChangePasswordClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        if(code == 0) {
            CommonUtil.showToast(this.clickListener.activity.context, "\u5bc6\u7801\u4fee\u6539\u6210\u529f");
            MyApplication.cachedUserInfo = JsonTools.fromJson(data, UserInfo.class);
            Intent intent = new Intent(this.clickListener.activity.context,MySettingActivity.class);
            this.clickListener.activity.startActivity(intent);
            this.clickListener.activity.finish();
        } else {
            CommonUtil.showToast(this.clickListener.activity.context, msg);
            DebugLog.logInfo("WHY", msg);
            DebugLog.logInfo("WHY", "" + code);
        }

        // Both branches return false.
        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
        try {
            // If the body is not JSON, or has no "code" field, a JSONException is thrown and
            // caught below, so no toast appears.
            int errorCode = (new JSONObject(data)).getInt("code");
            // 1601: the current password is wrong
            if(errorCode == 1601) {
                CommonUtil.showToast(this.clickListener.activity.context, "\u5f53\u524d\u5bc6\u7801\u9519\u8bef");
            } else {
                // For any other code, the whole raw body text is shown as the toast.
                CommonUtil.showToast(this.clickListener.activity.context, data);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
}
