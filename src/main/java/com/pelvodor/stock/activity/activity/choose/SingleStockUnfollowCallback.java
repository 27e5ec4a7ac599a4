/*
 * Reacts to the server reply for removing a stock from the watchlist. Code 0 sets isNotFollowed,
 * shows a success toast and switches favoriteIcon to icon_stock_follow. Any other code, or a
 * failure, clears isNotFollowed, shows a failure toast and logs the message under "why".
 */
package com.pelvodor.stock.activity.activity.choose;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class SingleStockUnfollowCallback implements ResultCallback {

    final SingleStockActivity activity;

    SingleStockUnfollowCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {
        // The flag handling is SingleStockFollowCallback's inverted: a failed removal leaves the
        // stock marked as followed.
        activity.isNotFollowed = false;
        CommonUtil.showToast(activity.context, "取消自选失败");
        DebugLog.logInfo("why", strMsg);
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        if (code == 0) {
            activity.isNotFollowed = true;
            CommonUtil.showToast(activity.context, "取消自选成功");
            activity.favoriteIcon
                    .setImageResource(R.drawable.icon_stock_follow);
        } else {
            activity.isNotFollowed = false;
            CommonUtil.showToast(activity.context, "取消自选失败");
            DebugLog.logInfo("why", msg);
        }
        return false;
    }
}
