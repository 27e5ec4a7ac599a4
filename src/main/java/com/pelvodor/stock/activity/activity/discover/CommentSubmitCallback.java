/*
 * Handles the server reply to a comment sent from WriteCommentActivity. In onResult, status 0
 * clears the input, shows a success toast and closes the activity. Any other status, and every
 * path through onFailure, shows a toast and makes the send button clickable again so the comment
 * can be sent once more. Failure code 5001 also writes the body's "content" text back into the
 * input.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.TextSpanHelper;

import org.json.JSONObject;

class CommentSubmitCallback implements ResultCallback {

    final WriteCommentActivity activity;

    CommentSubmitCallback(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        Log.i("========comment_fai", "" + response);
        // If the body is missing, not JSON or has no "code", the stack trace is printed and the
        // send button is made clickable again.
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            // Code 2401 and any code not listed give the same failure toast; only 5001 touches the
            // input field.
            if (code == 2401) {
                CommonUtil.showToast(activity.context, "评论失败");
                activity.sendButton.setClickable(true);
            } else if (code == 5001) {
                CommonUtil.showToast(activity.context, "请修改带*的内容");
                String commentText = json.getString("content");
                // The returned text goes through TextSpanHelper.applyFaceSpans with the input
                // field before it replaces the text, so the user edits the server's version rather
                // than their own. A missing "content" field throws after the toast, and the catch
                // below still re-enables sending.
                activity.inputEdit.setText(TextSpanHelper.getInstance().applyFaceSpans(commentText, activity.context, activity.inputEdit));
                activity.sendButton.setClickable(true);
            } else {
                CommonUtil.showToast(activity.context, "评论失败");
                activity.sendButton.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.sendButton.setClickable(true);
        }
    }

    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        if (statusCode == 0) {
            // The input is cleared before finish, so nothing typed stays in the field.
            activity.inputEdit.setText("");
            CommonUtil.showToast(activity.context, "评论成功");
            activity.finish();
        } else {
            CommonUtil.showToast(activity.context, "评论失败");
            activity.sendButton.setClickable(true);
        }
        return false;
    }
}
