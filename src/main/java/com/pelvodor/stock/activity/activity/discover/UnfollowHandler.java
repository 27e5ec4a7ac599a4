/*
 * Handles the reply to an unfollow request from TopicActivity. Code 0 shows a toast, switches the
 * button back to icon_following and sets isNotFollowing. Any other code, or a transport failure,
 * logs and shows a failure toast.
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class UnfollowHandler implements ResultCallback {

    final TopicActivity activity;

    UnfollowHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        DebugLog.logInfo("delectFai", response);
        CommonUtil.showToast(activity.context, "取消关注失败");
    }

    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {

        if (statusCode == 0) {
            CommonUtil.showToast(activity.context, "取消关注");
            activity.followButton.setImageResource(R.mipmap.icon_following);
            // true pairs with icon_following, the opposite of what FollowHandler sets on success.
            activity.isNotFollowing = true;
        } else {
            // On this path the follow state and icon are left as they were.
            DebugLog.logInfo("delectSucc", errorMessage);
            CommonUtil.showToast(activity.context, "取消关注失败");
        }
        return false;
    }
}
