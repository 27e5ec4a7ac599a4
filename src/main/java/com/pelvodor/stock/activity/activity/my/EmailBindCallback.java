package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * Handles the reply to binding an email with its code.
 */
class EmailBindCallback implements ResultCallback{
    final EmailBindActivity activity;

    EmailBindCallback(EmailBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String exception, Throwable error) {
        CommonUtil.showToast(activity.context,exception);
        DebugLog.logInfo("WHY",statusCode+"");
        DebugLog.logInfo("WHY",error.toString());
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        if(statusCode == 0){
            CommonUtil.showToast(activity.context,"绑定成功");
            // On success opens settings without finishing this screen; other statuses show the
            // server's description and stay.
            activity.startActivity(new Intent(activity.context,MySettingActivity.class));
        }else{
            CommonUtil.showToast(activity.context,des);
            DebugLog.logInfo("WHY",des);
            DebugLog.logInfo("WHY",statusCode+"");
        }
        return false;
    }
}
