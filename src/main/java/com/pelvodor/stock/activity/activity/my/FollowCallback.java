/*
 * Handles the reply to a follow request from PersinalCenterActivity. Code 0 switches the follow
 * button to its followed icon and label; any other code, or a failed request, shows a failure
 * toast and logs the details.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class FollowCallback implements ResultCallback {
    final PersinalCenterActivity activity;

    FollowCallback(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        CommonUtil.showToast(this.activity.context, "关注失败");
        Log.d("why", result);
        Log.d("why", t.toString());
    }

    @Override
    public boolean onResult(int code, String result, String reason) {
        // Only code 0 counts as success, so a reply that arrives with another code is handled the
        // same way as a failed request.
        if (code == 0) {
            CommonUtil.showToast(this.activity.context, "关注成功");
            // The icon and the label are changed together, so the button never shows a mixed
            // state.
            this.activity.setButtonIcon(this.activity.followButton, R.drawable.xq_followed);
            this.activity.followButton.setText("已关注");
            // canFollow set to false matches the followed state, the same as UserInfoCallback
            // when faned is nonzero.
            this.activity.canFollow = false;
        } else {
            Log.d("why", reason);
            CommonUtil.showToast(this.activity.context, "关注失败");
        }
        return false;
    }
}
