/*
 * Handles the reply to an unfollow request from PersinalCenterActivity. Code 0 switches the follow
 * button back to its add icon and label; any other code, or a failed request, shows a failure
 * toast.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class UnfollowCallback implements ResultCallback {
    final PersinalCenterActivity activity;

    UnfollowCallback(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        DebugLog.logInfo("delectFai", result);
        CommonUtil.showToast(this.activity.context, "取消关注失败");
    }

    @Override
    public boolean onResult(int code, String result, String reason) {
        // Only code 0 counts as success, so a reply with any other code leaves the button
        // unchanged.
        if (code == 0) {
            CommonUtil.showToast(this.activity.context, "取消关注");
            this.activity.setButtonIcon(this.activity.followButton, R.drawable.xq_add);
            this.activity.followButton.setText("关注他");
            // canFollow set to true pairs with the "关注他" button, the same as UserInfoCallback
            // when faned is 0.
            this.activity.canFollow = true;
        } else {
            // The server's reason is logged only, not shown; the user sees just the generic toast.
            DebugLog.logInfo("delectSucc", reason);
            CommonUtil.showToast(this.activity.context, "取消关注失败");
        }
        return false;
    }
}
