package com.pelvodor.stock.activity.activity.discover;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.CommentList;
import com.pelvodor.stock.util.JsonTools;

import java.util.ArrayList;

class TopicCommentsHandler implements ResultCallback {

    final TopicActivity activity;

    TopicCommentsHandler(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        activity.refreshLayout.setRefreshing(false);
    }

    /**
     * Handles one page of comments. isRefresh decides whether the page replaces the list or is
     * appended.
     */
    @Override
    public boolean onResult(int statusCode, String response, String errorMessage) {
        try {
            CommentList commentList = JsonTools.fromJson(response, CommentList.class);
            if (commentList != null) {
                activity.totalCount = commentList.paged.count;
                activity.comments = commentList.comments;
                // A full page sets footer 1. A short page sets 2, or 4 if it holds every comment.
                // For example, with pageSize 10 and 4 returned, count 4 gives 4 and count 14 gives
                // 2.
                if (activity.comments.size() < activity.pageSize) {
                    activity.commentAdapter.setFooterState(2);
                    if (activity.comments.size() == activity.totalCount) {
                        activity.commentAdapter.setFooterState(4);
                    }
                } else {
                    activity.commentAdapter.setFooterState(1);
                }
                if (activity.isRefresh) {
                    activity.commentAdapter.getItems().clear();
                    activity.commentAdapter.setItems((ArrayList) activity.comments);
                } else {
                    activity.commentAdapter.getItems().addAll(activity.comments);
                }
            } else {
                activity.commentAdapter.setFooterState(2);
            }
            activity.commentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally, so a parse failure still stops the refresh indicator.
            activity.refreshLayout.setRefreshing(false);
        }
        return false;
    }
}
