/*
 * Checks the comment box on tap and, when it has text, passes that text, the anonymity choice and
 * the activity's comment id, parent id and type to postComment.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.view.View;

import com.pelvodor.stock.util.CommonUtil;

class CommentSubmitListener implements View.OnClickListener {
    final WriteCommentActivity activity;

    CommentSubmitListener(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent for empty input: a toast asks for content and focus goes back to the
        // box.
        if (CommonUtil.isEmptyString(activity.inputEdit.getText().toString())) {
            CommonUtil.showToast(activity.context, "请输入内容");
            activity.inputEdit.requestFocus();
        } else {
            // commentId must hold an integer string; otherwise parseInt throws
            // NumberFormatException and nothing is posted.
            int validId = Integer.parseInt(activity.commentId);
            activity.postComment(activity.anonymousFlag, activity.inputEdit.getText() + "", validId, activity.parentId, activity.type);
        }
    }
}
