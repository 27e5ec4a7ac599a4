/*
 * Reacts to the server reply for adding a stock to the watchlist. Code 0 shows a success toast,
 * switches favoriteIcon to icon_stock_followed and clears isNotFollowed. Any other code, or a
 * failure, sets isNotFollowed and shows a failure toast.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

/**
 * Result of adding the stock to the watchlist. isNotFollowed stays true unless the server answers
 * with code 0.
 */
class SingleStockFollowCallback implements ResultCallback {

    final SingleStockActivity activity;

    SingleStockFollowCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {
        CommonUtil.showToast(activity, "加入自选失败");
        activity.isNotFollowed = true;
        // Failure details go only to the debug log under the tag "why"; the user sees only the
        // fixed toast.
        Log.d("why", t.toString());
        Log.d("why", errorNo + "");
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        if (code == 0) {
            CommonUtil.showToast(activity, "加入自选成功");
            activity.favoriteIcon.setImageResource(R.drawable.icon_stock_followed);
            activity.isNotFollowed = false;
        } else {
            activity.isNotFollowed = true;
            CommonUtil.showToast(activity, "加入自选失败");
        }
        return false;
    }
}
