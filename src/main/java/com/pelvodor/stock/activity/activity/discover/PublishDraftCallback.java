/*
 * Handles the server reply to publishing a topic from PublishTopicActivity. In onResult, status 0
 * shows a success toast and closes the activity; any other status shows the server's errorMessage.
 * In onFailure, code 5001 restores both the body and the title from the response so the user can
 * edit them; other codes only show a toast.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PublishDraftCallback implements ResultCallback {

    final PublishTopicActivity activity;

    PublishDraftCallback(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        Log.i("========top_fai", response);
        // A body that is not JSON, or has no "code", is only logged. No toast appears and the
        // fields keep their current text.
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if (code == 2301) {
                CommonUtil.showToast(activity.context, "评论失败");
            } else if (code == 5001) {
                CommonUtil.showToast(activity.context, "请修改带*的内容");
                String commentText = json.getString("content");
                String topicTitle = json.getString("title");
                // The body text goes through applyFaceSpans bound to contentEdit, while the title
                // is set as plain text. A missing field throws here after the toast, leaving both
                // fields unchanged.
                activity.contentEdit.setText(TextSpanHelper.getInstance().applyFaceSpans(commentText, activity.context, activity.contentEdit));
                activity.titleEdit.setText(topicTitle);
            } else {
                CommonUtil.showToast(activity.context, "评论失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
