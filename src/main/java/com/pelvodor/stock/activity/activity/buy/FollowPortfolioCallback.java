/*
 * Handles the reply to a follow request for a portfolio. On success it switches followButton to
 * the followed icon and clears notFollowed; UnfollowPortfolioCallback does the reverse. Failures
 * show a toast and log the details.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class FollowPortfolioCallback implements ResultCallback {
    final CombinationDataActivity activity;

    FollowPortfolioCallback(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity.context, "关注失败");
        DebugLog.logInfo("why", s);
        DebugLog.logInfo("why", throwable.toString());
    }

    @Override
    public boolean onResult(int flag, String data, String msg) {
        // Only flag 0 counts as success. Any other flag keeps the current button state and logs
        // the message.
        if (flag == 0) {
            CommonUtil.showToast(activity.context, "关注成功");
            activity.followButton.setImageResource(R.drawable.icon_portfolio_followed);// 根据服务器返回的结果去修改按钮样式
            // notFollowed is false only after a confirmed follow. UnfollowPortfolioCallback sets
            // it back to true.
            activity.notFollowed = false;
        } else {
            CommonUtil.showToast(activity.context, "关注失败");
            DebugLog.logInfo("why", msg);
        }
        return false;
    }
}
