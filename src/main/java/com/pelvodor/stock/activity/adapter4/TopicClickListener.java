/*
 * Shares a topic captured at bind time by passing its content and id to the adapter's shareTopic
 * method on click.
 */
package com.pelvodor.stock.activity.adapter4;

import android.view.View;

import com.pelvodor.stock.model.TopicInfo;

class TopicClickListener implements View.OnClickListener{
    final TopicListAdapter adapter;
    final TopicInfo topic;

    TopicClickListener(TopicListAdapter adapter, TopicInfo topicInfo){

        this.adapter = adapter;
        this.topic = topicInfo;
    }

    @Override
    public void onClick(View view) {
        adapter.shareTopic(topic.content,topic.id);
    }
}
