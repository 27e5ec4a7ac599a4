/*
 * Reports the result of a follow request from PortfolioFollowAdapter as a toast and changes no
 * state, so after a failed follow the row still shows as followed.
 */
package com.pelvodor.stock.activity.adapter3;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class FollowPortfolioCallback implements ResultCallback {
    final PortfolioFollowAdapter adapter;

    FollowPortfolioCallback(PortfolioFollowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        CommonUtil.showToast(this.adapter.context, "关注失败");
    }

    @Override
    public boolean onResult(int code, String response, String message) {
        if(code == 0) {
            CommonUtil.showToast(this.adapter.context, "关注成功");
        } else {
            CommonUtil.showToast(this.adapter.context, "关注失败");
            // Only this path logs the server message; transport failures show the same toast
            // without logging.
            DebugLog.logInfo("why", message);
        }

        return false;
    }
}
