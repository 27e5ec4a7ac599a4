/*
 * Reports the result of an unfollow request from PortfolioFollowAdapter as a toast and changes no
 * state, so after a failed unfollow the row still shows as unfollowed.
 */
package com.pelvodor.stock.activity.adapter3;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class UnfollowPortfolioCallback implements ResultCallback {
    final PortfolioFollowAdapter adapter;

    UnfollowPortfolioCallback(PortfolioFollowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int code, String message, Throwable error) {
        CommonUtil.showToast(this.adapter.context, "取消关注失败");
    }

    @Override
    public boolean onResult(int code, String response, String message) {
        if(code == 0) {
            CommonUtil.showToast(this.adapter.context, "取消关注");
        } else {
            CommonUtil.showToast(this.adapter.context, "取消关注失败");
        }

        return false;
    }
}
