/*
 * Applies one page of topics to the collection screen. It parses the reply into activity.topicData
 * and sets totalCount and topics. It picks the adapter's footer state from the page size. It then
 * replaces the adapter items on a refresh or appends them otherwise. It keeps
 * activity.commentTypes holding one CommentTypes entry per adapter item, built from the topic's
 * user name and id. The refresh indicator always stops, even if parsing throws.
 */
package com.pelvodor.stock.activity.activity.my;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.CommentTypes;
import com.pelvodor.stock.model.MyTopic;
import com.pelvodor.stock.model.TopicInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import java.util.ArrayList;

class CollectionTopicsCallback implements ResultCallback{

    final CollectionActivity activity;
    final int pageSize;

    CollectionTopicsCallback(CollectionActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        DebugLog.logInfo("topicMessage---failure",response);
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int statusCode, String responseString, String des) {
        DebugLog.logInfo("topicMessage---success",responseString);
        // Loop index shared by both branches below.
        int i = 0;
        try{
            activity.topicData = JsonTools.fromJson(responseString, MyTopic.class);
            if(activity.topicData != null&&statusCode == 0) {
                activity.totalCount = activity.topicData.paged.count;
                // The cast fails if the parsed list is not an ArrayList. The catch block below
                // takes that exception, and the adapter is then left unchanged.
                activity.topics = (ArrayList<TopicInfo>) activity.topicData.topics;
                // With pageSize 10, a page of 7 gives state 2. If totalCount is also 7, that page
                // holds everything and becomes state 4. A full page of 10 gives state 1.
                if(activity.topics.size()<pageSize) {
                    activity.adapter.setFooterState(2);
                    if(activity.topics.size() == activity.totalCount) {
                        activity.adapter.setFooterState(4);
                    }
                }else{
                    activity.adapter.setFooterState(1);
                }
                // On a refresh, commentTypes is rebuilt from scratch so its indexes match the new
                // adapter positions.
                if(activity.isRefresh){
                    activity.adapter.getItems().clear();
                    activity.adapter.setItems(activity.topics);
                    activity.commentTypes.clear();
                    for (i=0;i<activity.adapter.getDataCount(); i++) {
                        activity.commentTypes.add(new CommentTypes(activity.adapter.getItem(i).user.name,activity.adapter.getItem(i).id,-1,-1,false,"-1"));
                    }
                }else {
                    activity.adapter.getItems().addAll(activity.topics);
                    // Covers only the newly appended rows. For example, with getDataCount 20 after
                    // appending 8 topics, the loop runs over indexes 12 to 19.
                    for (i=activity.adapter.getDataCount()-activity.topics.size();i<activity.adapter.getDataCount(); i++) {
                        activity.commentTypes.add(new CommentTypes(activity.adapter.getItem(i).user.name,activity.adapter.getItem(i).id,-1,-1,false,"-1"));
                    }
                }
            }else if(activity.topicData == null && statusCode == 0){
                activity.adapter.setFooterState(2);
            }else{
                activity.adapter.setFooterState(3);
            }
            activity.adapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }finally{
            // Runs after success, after an unparsed reply and after an exception, so the spinner
            // never stays on from this callback.
            activity.refreshLayout.setRefreshing(false);
        }
        return false;
    }
}
