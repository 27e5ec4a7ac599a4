/*
 * Opens RewardActivity from AllCommentActivity when tapped. It passes the activity's teamId, as a
 * string, under the "comment_id" extra and starts the screen through the activity's stored
 * context.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;

import com.pelvodor.stock.activity.activity.discover.RewardActivity;

class RewardClickListener implements View.OnClickListener {
  
  final AllCommentActivity activity;
  
  RewardClickListener(AllCommentActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onClick(View v) {
	 Intent intent = new Intent(activity.context, RewardActivity.class);
	 intent.putExtra("comment_id", String.valueOf(activity.teamId));
	 activity.context.startActivity(intent);
	}
  
}
