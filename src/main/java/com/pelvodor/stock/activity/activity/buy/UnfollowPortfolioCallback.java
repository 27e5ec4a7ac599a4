/*
 * Handles the reply to an unfollow request. On success it restores the follow icon on followButton
 * and sets notFollowed back to true, undoing FollowPortfolioCallback.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class UnfollowPortfolioCallback implements ResultCallback {
    final CombinationDataActivity activity;

    UnfollowPortfolioCallback(CombinationDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        CommonUtil.showToast(activity, "取消关注失败");
    }

    @Override
    public boolean onResult(int i, String s, String s1) {
        // Only flag 0 counts as success. Other flags show the failure toast and leave the button
        // and notFollowed unchanged.
        if (i == 0) {
            CommonUtil.showToast(activity, "取消关注");
            activity.followButton.setImageResource(R.drawable.icon_portfolio_follow);
            activity.notFollowed = true;
        } else {
            CommonUtil.showToast(activity, "取消关注失败");
        }
        return false;
    }
}
