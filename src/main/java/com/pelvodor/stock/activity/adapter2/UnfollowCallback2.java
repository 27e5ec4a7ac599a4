/*
 * Handles the server's reply to PortfolioAdapter.unfollow for one row. Status 0 puts true back in
 * the row's followStates entry and restores the subscribe background, so the next tap follows
 * again. Any other status, and any transport failure, shows a failure toast and logs the body.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class UnfollowCallback2 implements ResultCallback {
    final PortfolioAdapter owner;
    final Context context;
    final int position;
    final TextView button;

    UnfollowCallback2(PortfolioAdapter ownerArg, Context contextArg, int p, TextView buttonArg) {
        this.owner = ownerArg;
        this.context = contextArg;
        this.position = p;
        this.button = buttonArg;
    }

    @Override
    public boolean onResult(int statusCode, String statusMessage, String json) {
        if (statusCode == 0) {
            // True means not followed, which matches the test in FollowClickListener.
            owner.followStates.set(position, true);
            CommonUtil.showToast(context, "取消关注");
            button.setBackgroundResource(R.drawable.bg_btn_subscribe);
        } else {
            CommonUtil.showToast(context, "取消关注失败");
            DebugLog.logInfo("why", json);
        }
        return false;
    }

    @Override
    public void onFailure(int statusCode, String body, Throwable throwable) {
        CommonUtil.showToast(context, "取消关注失败");
        DebugLog.logInfo("why", body);
    }
}
