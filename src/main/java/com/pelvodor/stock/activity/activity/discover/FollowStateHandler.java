package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets isNotFollowing and the follow icon together: true pairs with icon_following, false with
 * icon_following_not.
 */
class FollowStateHandler implements ResultCallback {

    final TopicActivity activity;

    FollowStateHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        DebugLog.logVerbose("=========jsononFailure", statusCode + " " + response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            // Code 2701 (not following) sets the true state, here and in onResult. All other
            // codes leave the state untouched.
            if (code == 2701) {
                activity.isNotFollowing = true;
                activity.followButton.setImageResource(R.mipmap.icon_following);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        DebugLog.logVerbose("=========json", statusCode + " " + response);
        if (statusCode == 0) {
            activity.isNotFollowing = false;
            activity.followButton.setImageResource(R.mipmap.icon_following_not);
        } else if (statusCode == 2701) {
            activity.isNotFollowing = true;
            activity.followButton.setImageResource(R.mipmap.icon_following);
        }
        return false;
    }
}
