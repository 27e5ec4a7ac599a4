/*
 * Opens WriteCommentActivity to comment on a topic, with the type taken from CommentType.TOPIC.
 * The id and name extras come from the adapter's commentTypes entry at the captured position, and
 * the name gets a fixed suffix after the author's name. The topic captured at bind time only
 * supplies the id written to the verbose log.
 */
package com.pelvodor.stock.activity.adapter4;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;
import com.pelvodor.stock.model.CommentType;
import com.pelvodor.stock.model.TopicInfo;
import com.pelvodor.stock.util.DebugLog;

class TopicReplyClickListener implements View.OnClickListener {
    final TopicListAdapter adapter;
    final TopicInfo topic;
    final int position;

    TopicReplyClickListener(TopicListAdapter adapter, TopicInfo info, int position) {

        this.adapter = adapter;
        this.topic = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, WriteCommentActivity.class);
        DebugLog.logVerbose("==========id", String.valueOf(topic.id));
        intent.putExtra("type", CommentType.TOPIC.type);
        intent.putExtra("id", String.valueOf(adapter.commentTypes.get(position).id));
        intent.putExtra("name", adapter.commentTypes.get(position).name + "的话题");
        adapter.context.startActivity(intent);
    }
}
