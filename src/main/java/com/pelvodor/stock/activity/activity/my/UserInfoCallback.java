/*
 * Fills the header of PersinalCenterActivity from a UserInfo reply. It looks up the header views,
 * writes the name, title and company, sets the follow button and canFollow from faned, shows the
 * VIP mark when verified is nonzero, loads the avatar with Glide, hides tabLayout when the profile
 * belongs to the cached current user, and finally starts checkVerify for this user.
 */
package com.pelvodor.stock.activity.activity.my;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class UserInfoCallback implements ResultCallback {
    final PersinalCenterActivity activity;

    UserInfoCallback(PersinalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String result, Throwable t) {
        Log.d("userInfo---failure", t.toString());
        Log.d("userInfo---failure", code + "");
    }

    @Override
    public boolean onResult(int code, String result, String message) {
        if (code == 0) {
            // An empty body with code 0 changes nothing; only a non-empty body is parsed.
            if (!CommonUtil.isEmptyString(result)) {
                Log.d("userInfo---success", result);
                this.activity.userInfo = JsonTools.fromJson(result, UserInfo.class);
                if (this.activity.userInfo != null) {
                    // The views are looked up on every reply, so the fields always point at the
                    // current layout's views before they are written.
                    this.activity.avatarView = (ImageView) this.activity.findViewById(R.id.level);
                    this.activity.nameView = (TextView) this.activity.findViewById(R.id.status);
                    this.activity.userTitleView = (TextView) this.activity.findViewById(R.id.signature);
                    this.activity.companyView = (TextView) this.activity.findViewById(R.id.gender);
                    this.activity.vipView = (ImageView) this.activity.findViewById(R.id.my_vip);
                    this.activity.nameView.setText(this.activity.userInfo.name);
                    this.activity.userTitleView.setText(this.activity.userInfo.title);
                    this.activity.companyView.setText(this.activity.userInfo.company);
                    this.activity.followedFlag = this.activity.userInfo.faned;
                    // faned == 0 means the current user does not follow this one yet
                    if (0 == this.activity.followedFlag) {
                        // canFollow is true while the button offers to follow. FollowCallback
                        // and UnfollowCallback flip it the same way.
                        this.activity.canFollow = true;
                        this.activity.setButtonIcon(this.activity.followButton, R.drawable.xq_add);
                        this.activity.followButton.setText("关注他");
                    } else {
                        this.activity.canFollow = false;
                        this.activity.setButtonIcon(this.activity.followButton, R.drawable.xq_followed);
                        this.activity.followButton.setText("已关注");
                    }
                    // Appending an empty string makes the first test depend only on the string
                    // form of verified. In practice the result comes from verified being 0 (mark
                    // hidden) or nonzero (mark shown).
                    if (CommonUtil.isEmptyString(this.activity.userInfo.verified + "") || this.activity.userInfo.verified == 0) {
                        this.activity.vipView.setVisibility(View.GONE);
                    } else {
                        this.activity.vipView.setVisibility(View.VISIBLE);
                    }
                    // Without an avatar the image view keeps what it had. When loading fails, the
                    // default user_logo_def image is shown.
                    if (this.activity.userInfo.avatar != null) {
                        // The image URL is API_URL followed by the storage path for the avatar's
                        // id.
                        Glide.with(this.activity).load(Constants.API_URL + CommonUtil.getStoragePath(this.activity.userInfo.avatar.id)).error(R.drawable.user_logo_def).centerCrop().into(this.activity.avatarView);
                    }
                    // A null cached user skips this test, so the tabs stay visible when nobody is
                    // cached.
                    if (MyApplication.cachedUserInfo != null && this.activity.userInfo.id.equals(MyApplication.cachedUserInfo.id)) {
                        this.activity.tabLayout.setVisibility(View.GONE);
                    }
                    // checkVerify runs only after the parse succeeds, so its id is never taken
                    // from a missing UserInfo.
                    this.activity.checkVerify(this.activity.userInfo.id);
                }
            }
        } else {
            // A nonzero code only logs the message and the code; the header keeps its current
            // contents.
            Log.d("userInfo---success", message);
            Log.d("userInfo---success", code + "");
        }
        return false;
    }
}
