/*
 * Handles the reply to the binding screen's send-code request. Success shows a toast and moves
 * focus to the code input, a non-zero code shows err_msg, and a transport failure shows the raw
 * response.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

/**
 * 发送验证码回调
 */
class MobileBindSendCodeCallback implements ResultCallback {
    final MobileBindActivity activity;

    MobileBindSendCodeCallback(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, s);
        DebugLog.logInfo("WHY", i + "");
        DebugLog.logInfo("WHY", throwable.toString());
    }

    @Override
    public boolean onResult(int resultCode, String data, String err_msg) {
        if (resultCode == 0) {
            CommonUtil.showToast(activity.context, "发送成功");
            activity.codeInput.requestFocus();
        } else {
            CommonUtil.showToast(activity.context, err_msg);
            DebugLog.logInfo("WHY", err_msg);
            DebugLog.logInfo("WHY", resultCode + "");
        }
        // The countdown starts after any result, whether it succeeded or not, but never after
        // onFailure.
        activity.startCountdown();
        return false;
    }
}
