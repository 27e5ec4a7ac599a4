/*
 * Handles a publish reply for PublishTopicActivity. Status 0 shows a success toast and closes the
 * activity, and any other status shows the errorMessage.
 */
package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class PublishTopicCallback implements ResultCallback {

    final PublishTopicActivity activity;

    PublishTopicCallback(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        // The raw response body is shown as it is, with no JSON parsing, unlike
        // PublishDraftCallback.
        CommonUtil.showToast(activity.context, response);
    }

    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        if (statusCode == 0) {
            CommonUtil.showToast(activity.context, "发布成功");
            activity.finish();
        } else {
            CommonUtil.showToast(activity.context, errorMessage);
        }
        return false;
    }
}
