/*
 * Handles the server reply to an avatar change. On errCode 0 it refreshes the app-wide cached user
 * info and the stored copy from the reply; otherwise it shows the server message.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

class AvatarCallback implements ResultCallback {
    final UserDataActivity activity;
    AvatarCallback(UserDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        // A failed request toasts the raw response body.
        CommonUtil.showToast(activity.context, response);
        Log.d("why", response);
        Log.d("why", throwable.toString());
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        if (errCode == 0) {
            CommonUtil.showToast(activity.context, "头像修改成功");
            // The same reply body becomes both the in-memory cache and the saved "SP_USER_INFO"
            // preference, so the two hold the same payload.
            MyApplication.cachedUserInfo = JsonTools.fromJson(json,
                    UserInfo.class);
            SharedPrefsUtil.putPref(activity.context, "SP_USER_INFO",
                    json);
        } else {
            CommonUtil.showToast(activity.context, msg);
            Log.d("why", msg);
        }
        
        return false;
    }
}
