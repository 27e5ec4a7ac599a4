/*
 * Reports the outcome of the find-password screen's send-code request as toasts: a success
 * message, the server's err_msg for a non-zero code, or the raw body on a transport failure.
 * Unlike the binding flow, it starts no countdown and moves no focus.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * 发送验证码回调
 */
class MobileFindSendCodeCallback implements ResultCallback {
    final MobileFindActivity activity;

    MobileFindSendCodeCallback(MobileFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, s);
        DebugLog.logInfo("WHY", throwable.toString());
        DebugLog.logInfo("WHY", i + "");
    }

    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        if (resultCode == 0) {
            CommonUtil.showToast(activity.context, "发送成功");
        } else {
            CommonUtil.showToast(activity.context, err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        }
        return false;
    }
}
