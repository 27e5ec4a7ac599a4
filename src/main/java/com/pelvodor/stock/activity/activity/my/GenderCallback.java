/*
 * Handles the reply to a gender change. On success it copies the text now shown in genderText into
 * the cached user info; otherwise it toasts the server message.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class GenderCallback implements ResultCallback {
    final UserDataActivity activity;
    GenderCallback(UserDataActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        CommonUtil.showToast(activity.context, response);
        Log.d("why", response);
        Log.d("why", throwable.toString());
    }
    
    @Override
    public boolean onResult(int errCode, String json, String msg) {
        if (errCode == 0) {
            CommonUtil.showToast(activity.context, "性别修改成功");
            // The cached value is the label shown in genderText, which GenderSelectListener
            // filled, not the "male" or "female" code it stored in activity.gender.
            MyApplication.cachedUserInfo.gender = activity.genderText.getText()
                    .toString();
        } else {
            CommonUtil.showToast(activity.context, msg);
            Log.d("why", msg);
        }
        
        return false;
    }
}
