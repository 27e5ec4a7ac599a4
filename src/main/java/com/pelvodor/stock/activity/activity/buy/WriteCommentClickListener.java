/*
 * Opens WriteCommentActivity from AllCommentActivity to reply to the comment whose replies are
 * shown. It passes type "stock", the team id, and the parent comment's author name and id.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvodor.stock.activity.activity.discover.WriteCommentActivity;

class WriteCommentClickListener implements View.OnClickListener {
  
  final AllCommentActivity activity;
  
  WriteCommentClickListener(AllCommentActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onClick(View v) {
	 String teamId = String.valueOf(activity.teamId);
	 Intent intent = new Intent(activity.context, WriteCommentActivity.class);
	 Bundle bundle = new Bundle();
	 bundle.putString("type", "stock");
	 bundle.putString("id", teamId);
	 // The parent comes from the first reply, so replies must hold at least one entry, since
	 // get(0) on an empty list throws IndexOutOfBoundsException. When CombinationCommentCallback
	 // fills the list, every entry shares the same parent.
	 bundle.putString("name", activity.replies.get(0).parent.user.name);
	 bundle.putInt("parent_id", activity.replies.get(0).parent.id);
	 bundle.putString("parent_comment", "stock_parent");
	 intent.putExtras(bundle);
	 activity.context.startActivity(intent);
	}
  
}
