/*
 * Handles the server reply when RegisterNextActivity submits the completed profile. On a zero code
 * it caches the returned user, persists it, opens MainActivity and closes the profile screen. A
 * nonzero code or a transport failure shows the same fixed toast and logs the code under the "WHY"
 * tag. In that case the user stays on the screen.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.util.Log;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

class CompleteInfoCallback implements ResultCallback {
    final RegisterNextActivity activity;

    CompleteInfoCallback(RegisterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String data, String err) {
        if(code == 0) {
            CommonUtil.showToast(this.activity.context, "\u5b8c\u5584\u8d44\u6599\u6210\u529f");
            MyApplication.cachedUserInfo = JsonTools.fromJson(data, UserInfo.class);
            // The raw JSON string is saved under "SP_USER_INFO", next to the parsed copy held in
            // MyApplication.cachedUserInfo.
            SharedPrefsUtil.putPref(this.activity.context, "SP_USER_INFO", data);
            Intent intent = new Intent(this.activity.context,MainActivity.class);
            this.activity.startActivity(intent);
            // finish() removes this screen, so pressing Back from MainActivity does not return to
            // it.
            this.activity.finish();
        } else {
            CommonUtil.showToast(this.activity.context, "\u5b8c\u5584\u8d44\u6599\u5931\u8d25");
            Log.d("WHY", err);
            Log.d("WHY", "" + code);
        }

        return false;
    }

    @Override
    public void onFailure(int code, String data, Throwable error) {
        CommonUtil.showToast(this.activity.context, "\u5b8c\u5584\u8d44\u6599\u5931\u8d25");
        Log.d("WHY", "" + code);
        Log.d("WHY", error.toString());
    }
}
