/*
 * Handles the reply to a follow request from TopicActivity. Code 0 switches the button to
 * icon_following_not and clears isNotFollowing. Any other code, or a transport failure, shows a
 * failure toast and logs the details.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.util.Log;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class FollowHandler implements ResultCallback {

    final TopicActivity activity;

    FollowHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        CommonUtil.showToast(activity.context, "关注失败");
        Log.d("why", response);
        Log.d("why", error.toString());
    }

    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        if (statusCode == 0) {
            CommonUtil.showToast(activity.context, "关注成功");
            activity.followButton.setImageResource(R.mipmap.icon_following_not);
            // false pairs with icon_following_not, the same pairing FollowStateHandler uses for
            // code 0.
            activity.isNotFollowing = false;
        } else {
            Log.d("why", errorMessage);
            // On this path the follow state and icon are left as they were.
            CommonUtil.showToast(activity.context, "关注失败");
        }
        return false;
    }
}
