/*
 * Handles the reply to a submitted feedback form. A network failure toasts the raw response and
 * logs the error and status. A reply with a non-zero status toasts a failure message and stays.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class FeedBackCallback implements ResultCallback{

    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        // Shows the raw response body on failure, not a fixed message.
        CommonUtil.showToast(activity.context,response);
        DebugLog.logInfo("WHY",error.toString());
        DebugLog.logInfo("WHY",statusCode+"");
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        // A reply with a zero status counts as success: toast, open
        // settings, close this screen.
        if (statusCode != 0) {
            CommonUtil.showToast(activity.context, "反馈提交失败");
            return false;
        }
        CommonUtil.showToast(activity.context, "反馈提交成功");
        // Starts settings before finish so the feedback screen is closed and not returned to.
        Intent intent = new Intent(activity.context, MySettingActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return false;
    }
}
