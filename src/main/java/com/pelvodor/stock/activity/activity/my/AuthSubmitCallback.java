/*
 * Reacts to a submitted verification request. Failures toast a fixed retry message and log the
 * response, status and error. Replies toast a message chosen by status code, and only status 0
 * also closes the activity.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class AuthSubmitCallback implements ResultCallback{
    final AuthenticationActivity activity;

    AuthSubmitCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        CommonUtil.showToast(activity.context,"认证失败，请稍后再试");
        DebugLog.logInfo("verify--failure",response+" "+statusCode);
        DebugLog.logInfo("verify--failure" , error.toString());
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        // 0 means accepted. 3300, 3301 and 3302 each map to a fixed message. Any other code shows
        // the server's description des instead.
        if(statusCode==0){
            CommonUtil.showToast(activity.context,"发送成功，请等待审核");
            activity.finish();
        }else if(statusCode==3300){
            CommonUtil.showToast(activity.context,"发送失败，请稍后重试");
        }else if(statusCode==3301){
            CommonUtil.showToast(activity.context,"已经认证过了");
        }else if(statusCode==3302){
            CommonUtil.showToast(activity.context,"文件保存失败");
        }else {
            CommonUtil.showToast(activity.context,des);
        }
        // Logged after whichever toast was chosen, for every status.
        DebugLog.logInfo("verify---success",responseString+"   "+des+"   "+statusCode);
        return false;
    }
}
