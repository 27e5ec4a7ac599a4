/*
 * Parses a stock's comment reply into AllCommentInfo and appends each comment to commentList.
 * Alongside it, commentTypes gets a matching CommentTypes entry with the author's name and id, the
 * comment id, the parent author's id, the anonymous flag and the avatar id, so the two lists stay
 * index-aligned. Afterwards it reapplies the selected tab on tabAdapter and ends the ptrFrame
 * refresh. A failure shows strMsg as a toast and also ends the refresh.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class SingleCommentCallback implements ResultCallback {

    final SingleStockActivity activity;

    SingleCommentCallback(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg, Throwable t) {
        CommonUtil.showToast(activity, strMsg);
        activity.ptrFrame.refreshComplete();
    }

    @Override
    public boolean onResult(int code, String data, String msg) {
        Log.i("=============SingleComment", data);
        AllCommentInfo commentInfo = JsonTools.fromJson(data,
                AllCommentInfo.class);
        for (int m = 0; m < commentInfo.comments.size(); m++) {

            if (commentInfo.comments.get(m).parent != null) {
                // parentUserId and avatarId are activity fields reused as scratch values for each
                // comment; -1 and "-1" mark a comment with no parent or no avatar.
                activity.parentUserId = commentInfo.comments.get(m).parent.user.id;

            } else {
                activity.parentUserId = -1;
            }
            if (commentInfo.comments.get(m).user.avatar == null) {
                activity.avatarId = "-1";
            } else {
                activity.avatarId = commentInfo.comments.get(m).user.avatar.id;
            }
            activity.commentList.add(commentInfo.comments.get(m));
            activity.commentTypes.add(new CommentTypes(commentInfo.comments
                    .get(m).user.name, commentInfo.comments.get(m).id,
                    activity.parentUserId, commentInfo.comments.get(m).user.id,
                    commentInfo.comments.get(m).anonymous,
                    activity.avatarId));

        }
        activity.tabAdapter.setListType(activity.selectedTab, activity.selectedItemView);
        activity.ptrFrame.refreshComplete();
        return false;
    }
}
