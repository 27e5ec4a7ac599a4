/*
 * Handles one page of comments for a portfolio. It parses the JSON into the activity's
 * commentInfo, updates the count label and sets the adapter footer state. It then rebuilds the
 * adapter's items together with a parallel commentTypes list, one entry per comment. The footer
 * state it sets is what ScrollLoadPreDrawListener checks (state 1) before requesting a larger
 * page, and every path ends by stopping the pull-to-refresh indicator.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.AllCommentInfo;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class CommentListCallback implements ResultCallback {
    final CombinationDataActivity activity;
    /**
     * Expected page size. A response with fewer comments than this is treated as the last page.
     */
    final int pageSize;

    CommentListCallback(CombinationDataActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int i, String s, Throwable throwable) {
        // The refresh indicator is stopped here as well, so a failed load does not leave the
        // spinner running.
        CommonUtil.showToast(activity, s);
        activity.refreshLayout.refreshComplete();
    }

    @Override
    public boolean onResult(int i, String s, String s1) {
        activity.commentJson = s;
        DebugLog.logVerbose("=============comment", activity.commentJson);

        // The raw JSON is kept in commentJson before parsing. A null commentInfo, for example from
        // unparsable text, skips all list updates below.
        activity.commentInfo = JsonTools.fromJson(activity.commentJson, AllCommentInfo.class);

        if (activity.commentInfo != null) {
            activity.comments = activity.commentInfo.comments;

            activity.commentCount = activity.commentInfo.paged.count;

            activity.remarkText.setText("(" + activity.commentCount + ")");
        }

        if (activity.commentInfo != null) {
            // Example: with pageSize 10, 7 returned comments, currentLimit 10 and commentCount 7,
            // the footer becomes 2 and then 4. With 10 returned comments it becomes 1, which
            // allows another load on scroll.
            if (activity.comments.size() < pageSize) {
                activity.commentAdapter.setFooterState(2);
                if (activity.currentLimit >= activity.commentCount) {
                    activity.commentAdapter.setFooterState(4);
                }
            } else {
                activity.commentAdapter.setFooterState(1);
            }

            // Both branches replace the adapter list with this response through getItems().
            if (activity.isRefreshing) {
                activity.commentAdapter.getItems().clear();
                activity.commentTypes.clear();
                activity.commentAdapter.getItems().addAll(activity.comments);
                // Entry j of commentTypes matches adapter item j. parentUserId and avatarId are
                // activity fields reused as scratch values for each comment.
                for (int j = 0; j < activity.commentAdapter.getDataCount(); j++) {
                    if ((activity.commentAdapter.getItem(j)).parent != null) {//有没有父级评论
                        activity.parentUserId = (activity.commentAdapter.getItem(j)).parent.user.id;
                    } else {
                        // -1 marks a comment with no parent comment.
                        activity.parentUserId = -1;
                    }

                    if ((activity.commentAdapter.getItem(j)).user.avatar == null) {
                        // The string "-1" marks a user without an avatar.
                        activity.avatarId = "-1";
                    } else {
                        activity.avatarId = (activity.commentAdapter.getItem(j)).user.avatar.id;
                    }

                    activity.commentTypes.add(new CommentTypes((activity.commentAdapter
                            .getItem(j)).user.name, (activity.commentAdapter.getItem(j)).id,
                            activity.parentUserId, (activity.commentAdapter.getItem(j)).user.id,
                            (activity.commentAdapter.getItem(j)).anonymous, activity.avatarId));

                }
            } else {
                activity.commentAdapter.getItems().clear();
                activity.commentTypes.clear();
                activity.commentAdapter.getItems().addAll(activity.comments);
                for (int j = 0; j < activity.commentAdapter.getDataCount(); j++) {
                    if ((activity.commentAdapter.getItem(j)).parent != null) {//有没有父级评论
                        activity.parentUserId = (activity.commentAdapter.getItem(j)).parent.user.id;
                    } else {
                        activity.parentUserId = -1;
                    }

                    if ((activity.commentAdapter.getItem(j)).user.avatar == null) {
                        activity.avatarId = "-1";
                    } else {
                        activity.avatarId = (activity.commentAdapter.getItem(j)).user.avatar.id;
                    }

                    activity.commentTypes.add(new CommentTypes((activity.commentAdapter
                            .getItem(j)).user.name, (activity.commentAdapter.getItem(j)).id,
                            activity.parentUserId, (activity.commentAdapter.getItem(j)).user.id,
                            (activity.commentAdapter.getItem(j)).anonymous, activity.avatarId));
                }
            }
        } else {
            // When parsing fails, commentTypes is not cleared, so the adapter gets the previous
            // list again together with footer state 2.
            activity.commentAdapter.setFooterState(2);
        }
        // This runs on every path, after the item list has been replaced, so the adapter's items
        // and commentTypes stay the same length.
        activity.commentAdapter.setCommentTypes(activity.commentTypes);

        activity.commentAdapter.notifyDataSetChanged();
        activity.refreshLayout.refreshComplete();
        return false;
    }

}
