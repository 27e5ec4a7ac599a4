/*
 * Applies one page of recommended topics to the list adapter. It records the total count and sets
 * the footer state from how full the page is. It then replaces or appends the items depending on
 * the fragment's firstPage flag.
 */
package com.pelvodor.stock.activity.fragment.recommend;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.RecommentToptic;
import com.pelvodor.stock.util.JsonTools;

import java.util.ArrayList;

class RecommendCallback implements ResultCallback {
    final RecommendFragment owner;

    RecommendCallback(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int statusCode, String content, String msg) {
        try {
            RecommentToptic recommendTopics = JsonTools.fromJson(content, RecommentToptic.class);

            if (recommendTopics != null) {
                owner.totalCount = recommendTopics.paged.count;
                owner.topics = (ArrayList<RecommentToptic.getTopics>) recommendTopics.topics;
                // With pageSize 20, a page of 12 topics sets state 2, and if the total is also 12
                // it becomes 4; a full page of 20 sets state 1, the only state that lets scrolling
                // load more.
                if (owner.topics.size() < owner.pageSize) {
                    owner.adapter.setFooterState(2);
                    if (owner.topics.size() == owner.totalCount) {
                        owner.adapter.setFooterState(4);
                    }
                } else {
                    owner.adapter.setFooterState(1);
                }
                if (owner.firstPage) {
                    owner.adapter.getItems().clear();
                    owner.adapter.setItems(owner.topics);
                } else {
                    owner.adapter.getItems().addAll(owner.topics);
                }
            } else {
                owner.adapter.setFooterState(2);
            }
            owner.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            owner.refreshLayout.setRefreshing(false);
        }

        return false;
    }
}
