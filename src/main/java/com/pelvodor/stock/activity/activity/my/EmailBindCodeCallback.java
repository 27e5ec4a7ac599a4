/*
 * Handles the reply to a request for an email bind code. On status 0 it toasts and moves focus to
 * the code field. Otherwise it shows the server's description. It then starts the activity's
 * resend countdown.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class EmailBindCodeCallback implements ResultCallback{
    final EmailBindActivity activity;

    EmailBindCodeCallback(EmailBindActivity activity) {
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
        // Status 0 means the code was sent. Focus moves to the code field so it can be typed right
        // away.
        if(statusCode == 0){
            CommonUtil.showToast(activity.context,"发送成功");
            activity.codeEditText.requestFocus();
        }else{
            CommonUtil.showToast(activity.context,des);
            DebugLog.logInfo("WHY",des);
            DebugLog.logInfo("WHY",statusCode+"");
        }
        // Runs for every reply, success or not, so the send button is locked either way. onFailure
        // does not start the countdown.
        activity.startCountdown();
        return false;
    }
}
