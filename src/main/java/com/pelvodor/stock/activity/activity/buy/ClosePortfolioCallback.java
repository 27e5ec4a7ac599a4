/*
 * Reports the result of closing a portfolio with a toast and dismisses the activity's dialog. It
 * does this on a transport failure, on a non-zero flag and on success.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class ClosePortfolioCallback implements ResultCallback {
    final CombinationDataActivity activity;

    ClosePortfolioCallback(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, "关闭失败");
        activity.dialog.dismiss();

    }

    @Override
    public boolean onResult(int i, String s, String s1) {
        // Only flag 0 counts as closed. Every other flag shows the same failure toast as
        // onFailure.
        if (i == 0) {
            CommonUtil.showToast(activity.context, "关闭成功");
            activity.dialog.dismiss();
        } else {
            CommonUtil.showToast(activity.context, "关闭失败");
            activity.dialog.dismiss();

        }
        return false;
    }
}
