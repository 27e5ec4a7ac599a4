/*
 * Loads help text into NewHelperActivity. The reply is parsed into HelpMsg, and its title and
 * content fill the helpTitle and helpContent views.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.HelpMsg;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class HelpLoadCallback implements ResultCallback {
    final NewHelperActivity activity;

    HelpLoadCallback(NewHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        // The raw failure body is shown as the toast text, without any mapping.
        CommonUtil.showToast(this.activity.context, result);
        DebugLog.logInfo("WHY", t.toString());
        DebugLog.logInfo("WHY", code + "");
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        HelpMsg msg = JsonTools.fromJson(result, HelpMsg.class);
        // If the reply does not parse, the views keep whatever text they already had.
        if (msg == null) {
            return false;
        }
        this.activity.helpTitle.setText(msg.title);
        this.activity.helpContent.setText(msg.content);
        return false;
    }
}
