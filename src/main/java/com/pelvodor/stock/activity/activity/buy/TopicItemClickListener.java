/*
 * Opens TopicActivity for the topic tapped in AllSearchActivity's results. It passes the topic id,
 * the topic author's user id and the name "topic" as extras.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.discover.TopicActivity;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
  
  final AllSearchActivity activity;
  
  TopicItemClickListener(AllSearchActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	 Intent intent = new Intent(activity.getActivity(), TopicActivity.class);
	 // Rows map onto activity.topics by position, so the list order must match what is shown.
	 intent.putExtra("id", activity.topics.get(position).id);
	 intent.putExtra("user_id", activity.topics.get(position).user.id);
	 intent.putExtra("name", "topic");
	 activity.startActivity(intent);
	}
  
}
