/*
 * Handles the reply to the "/user/register" request sent by RegisterClickListener, and reaches
 * RegisterActivity through callbackOwner.activity. A zero code stores the returned user and moves
 * on to RegisterNextActivity. Known nonzero codes show a matching fixed toast. On transport
 * failure, the same code-to-toast mapping is applied to the "code" field of the JSON body.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback implements ResultCallback {
    final RegisterClickListener callbackOwner;

    RegisterCallback(RegisterClickListener callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        DebugLog.logVerbose("========reg", code + " " + msg);
        Intent intent;
        if(code == 0) {
            // Any parse or save error is swallowed, so a zero code always goes on to
            // RegisterNextActivity, even if MyApplication.userInfo or the "SP_USER_INFO"
            // preference was not written.
            try {
                MyApplication.userInfo = JsonTools.fromJson(data, UserInfo.class);
                SharedPrefsUtil.putPref(this.callbackOwner.activity.context, "SP_USER_INFO", data);
            } catch (Exception ignored) {
            }

            intent = new Intent(this.callbackOwner.activity.context,RegisterNextActivity.class);
            this.callbackOwner.activity.startActivity(intent);
            // finish() closes the registration screen, so pressing Back from RegisterNextActivity
            // does not return to it.
            this.callbackOwner.activity.finish();
        } else if(code == 1100) {
            CommonUtil.showToast(this.callbackOwner.activity.context, "\u6ce8\u518c\u5931\u8d25");
        } else if(code == -1) {
            CommonUtil.showToast(this.callbackOwner.activity.context, "user.register.name");
        } else if(code == 1101) {
            CommonUtil.showToast(this.callbackOwner.activity.context, "\u9a8c\u8bc1\u7801\u9519\u8bef");
        } else if(code == 1102) {
            // Codes 1102 and 1103 both show this same text.
            CommonUtil.showToast(this.callbackOwner.activity.context, "\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u4f7f\u7528\u4e86");
        } else if(code == 1103) {
            CommonUtil.showToast(this.callbackOwner.activity.context, "\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u4f7f\u7528\u4e86");
        }

        // Every path returns false.
        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
        try {
            // A body that does not parse, or has no "code" field, only prints a stack trace. A
            // code outside the listed values shows nothing.
            int errorCode = (new JSONObject(data)).getInt("code");
            if(errorCode == 1100) {
                CommonUtil.showToast(this.callbackOwner.activity.context, "\u6ce8\u518c\u5931\u8d25");
            } else if(errorCode == -1) {
                CommonUtil.showToast(this.callbackOwner.activity.context, "user.register.name");
            } else if(errorCode == 1101) {
                CommonUtil.showToast(this.callbackOwner.activity.context, "\u9a8c\u8bc1\u7801\u9519\u8bef");
            } else if(errorCode == 1102) {
                CommonUtil.showToast(this.callbackOwner.activity.context, "\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u4f7f\u7528\u4e86");
            } else if(errorCode == 1103) {
                CommonUtil.showToast(this.callbackOwner.activity.context, "\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u4f7f\u7528\u4e86");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
}
