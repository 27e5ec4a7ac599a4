package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

/**
 * Handles the reply to binding an email with its code.
 */
class EmailBindCallback implements ResultCallback{
    final EmailBindActivity activity;

    EmailBindCallback(EmailBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        CommonUtil.showToast(activity.context,response);
        DebugLog.logInfo("WHY",statusCode+"");
        DebugLog.logInfo("WHY",error.toString());
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        if(statusCode == 0){
            CommonUtil.showToast(activity.context,"绑定成功");
            // On success the reply replaces the cached user and its saved copy under SP_USER_INFO,
            // so the bind rows show the new address, then settings opens without finishing this
            // screen; other statuses show the server's description and stay.
            MyApplication.cachedUserInfo = JsonTools.fromJson(responseString, UserInfo.class);
            SharedPrefsUtil.putPref(activity.context, "SP_USER_INFO", responseString);
            activity.startActivity(new Intent(activity.context,MySettingActivity.class));
        }else{
            CommonUtil.showToast(activity.context,des);
            DebugLog.logInfo("WHY",des);
            DebugLog.logInfo("WHY",statusCode+"");
        }
        return false;
    }
}
