/*
 * Fills the My tab's profile header from the user info reply. On status 0 with a non-empty body,
 * it parses a UserInfo and stores it on both the fragment and MyApplication.pendingUserInfo. It
 * then sets the name, title, company, verification marks, avatar and the follow, fan and portfolio
 * counts. Any other status, and every failure, is only logged.
 */
package com.pelvodor.stock.activity.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class UserInfoResponseHandler implements ResultCallback {
    final MyFragment fragment;

    UserInfoResponseHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg, Throwable error) {
        DebugLog.logInfo("why", error.toString());
        DebugLog.logInfo("why", statusCode + "");
    }

    @Override
    public boolean onResult(int statusCode, String responseData,
                            String errorMsg) {
        // Status 0 is the success path; any other code logs errorMsg and the code, and leaves the
        // views unchanged.
        if (statusCode == 0) { // 执行成功
            if (!CommonUtil.isEmptyString(responseData)) {
                DebugLog.logInfo("json", responseData);
                fragment.userInfo = JsonTools.fromJson(responseData, UserInfo.class);
                // The shared static is overwritten even when fromJson gives null, and in that case
                // no view is touched.
                MyApplication.pendingUserInfo = fragment.userInfo;
                if (MyApplication.pendingUserInfo != null) {
                    fragment.nameText.setText(MyApplication.pendingUserInfo.name);
                    fragment.positionText.setText(MyApplication.pendingUserInfo.title);
                    fragment.companyText.setText(MyApplication.pendingUserInfo.company);
                    // The string form of verified is checked before the == 0 test. A value of 0
                    // hides verifyIcon, and any other value shows it.
                    if (CommonUtil.isEmptyString(MyApplication.pendingUserInfo.verified + "") || MyApplication.pendingUserInfo.verified == 0) {
                        fragment.verifyIcon.setVisibility(View.GONE);
                    } else {
                        fragment.verifyIcon.setVisibility(View.VISIBLE);
                    }
                    if (MyApplication.pendingUserInfo.avatar != null) {
                        // The avatar URL is Constants.API_URL followed by the storage path for the
                        // avatar id. Glide centre-crops it into avatarImage and falls back to
                        // default_picture if the load fails.
                        String storagePath = CommonUtil.getStoragePath(MyApplication.pendingUserInfo.avatar.id);
                        String imgUrl = Constants.API_URL + storagePath;
                        Glide.with(fragment.context).load(imgUrl).centerCrop().error(R.drawable.default_picture).into(fragment.avatarImage);
                    } else {
                        fragment.avatarImage.setImageResource(R.drawable.default_picture);
                    }
                    // Without a count object the three counters keep their previous text; topics
                    // feeds the portfolio count.
                    if (MyApplication.pendingUserInfo.count != null) {
                        fragment.followCountText.setText(MyApplication.pendingUserInfo.count.follows + "");
                        fragment.fansCountText.setText(MyApplication.pendingUserInfo.count.fans + "");
                        fragment.portfolioCountText.setText(MyApplication.pendingUserInfo.count.topics + "");
                    }
                    // The same verified test picks authIcon's badge: badge_wrz for 0 and badge_rz
                    // otherwise. Unlike verifyIcon, authIcon is made visible in both cases.
                    if (CommonUtil.isEmptyString(MyApplication.pendingUserInfo.verified + "") || MyApplication.pendingUserInfo.verified == 0) {
                        fragment.authIcon.setImageResource(R.drawable.badge_wrz);
                        fragment.authIcon.setVisibility(View.VISIBLE);
                    } else {
                        fragment.authIcon.setImageResource(R.drawable.badge_rz);
                        fragment.authIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else { // 执行失败
            DebugLog.logInfo("why", errorMsg);
            DebugLog.logInfo("why", statusCode + "");
        }
        return false;
    }
}
