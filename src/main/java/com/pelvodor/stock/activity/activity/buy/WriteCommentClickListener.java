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
	 Intent i = new Intent(activity.context, WriteCommentActivity.class);
	 Bundle b = new Bundle();
	 b.putString("type", "stock");
	 b.putString("id", teamId);
	 b.putString("name", activity.listTmp.get(0).parent.user.name);
	 b.putInt("parent_id", activity.listTmp.get(0).parent.id);
	 b.putString("parent_comment", "stock_parent");
	 i.putExtras(b);
	 activity.context.startActivity(i);
	}
  
}
