package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class TiaocangOrganCreateCallback implements ResultCallback {

    final TiaocangOrganActivity activity;

    TiaocangOrganCreateCallback(TiaocangOrganActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String json, String msg) {
        DebugLog.logVerbose("fabu----------", json);
        CommonUtil.showToast(activity.context, "创建完成");

        // The static callback is told loading finished after this screen closes. When
        // TiaoCangFinishListener is registered, TiaoCangActivity closes as well. Opened straight
        // from CombinationDataActivity, no TiaoCangActivity has registered one.
        activity.finish();
        if (TiaocangOrganActivity.callback != null) {
            TiaocangOrganActivity.callback.onLoadingChanged(true);
        }
        return false;
    }

    @Override
    public void onFailure(int code, String msg, Throwable t) {
        // On failure the server message is shown and the screen stays open.
        CommonUtil.showToast(activity.context, msg);
        t.printStackTrace();
    }
}
