/*
 * Opens the tapped topic in TopicActivity, passing its id, its author's id parsed as an int, and
 * the name "topic".
 */
package com.pelvodor.stock.activity.fragment.recommend;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.discover.TopicActivity;
import com.pelvodor.stock.model.RecommentToptic;

import java.util.ArrayList;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendFragment owner;

    TopicItemClickListener(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<RecommentToptic.getTopics> topicList = owner.adapter.getItems();
        // position 0 is the banner header
        if (position < 1 || position > topicList.size()) {
            return;
        }
        Intent intent = new Intent(owner.getActivity(), TopicActivity.class);
        intent.putExtra("id", topicList.get(position - 1).id);
        // A user id that is not numeric makes parseInt throw NumberFormatException.
        intent.putExtra("user_id", Integer.parseInt(topicList.get(position - 1).user.id));
        intent.putExtra("name", "topic");
        owner.startActivity(intent);
    }
}
