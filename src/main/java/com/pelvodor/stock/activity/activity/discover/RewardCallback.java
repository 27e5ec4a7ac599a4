/*
 * Reports the result of a reward request for RewardActivity with toasts and leaves the activity
 * open. onResult maps status 0 to success and 2801, 2802 and 2803 to their own messages. onFailure
 * reads the same three codes from the JSON body.
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

import org.json.JSONObject;

class RewardCallback implements ResultCallback {

    final RewardActivity activity;

    RewardCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            // Any other code in the body shows nothing, while a body that cannot be parsed shows
            // the generic failure toast.
            if (code == 2801) {
                CommonUtil.showToast(activity.context, "打赏失败");
            } else if (code == 2802) {
                CommonUtil.showToast(activity.context, "数据不存在");
            } else if (code == 2803) {
                CommonUtil.showToast(activity.context, "金币余额不足");
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToast(activity.context, "打赏失败");
        }
    }


    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        if (statusCode == 0) {
            CommonUtil.showToast(activity.context, "打赏成功");
        } else if (statusCode == 2801) {
            CommonUtil.showToast(activity.context, "打赏失败");
        } else if (statusCode == 2802) {
            CommonUtil.showToast(activity.context, "数据不存在");
        } else if (statusCode == 2803) {
            CommonUtil.showToast(activity.context, "金币余额不足");
        }
        // Statuses other than the four listed give no toast.
        return false;
    }
}
