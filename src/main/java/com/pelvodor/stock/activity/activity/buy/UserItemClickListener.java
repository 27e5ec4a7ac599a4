package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;

class UserItemClickListener implements AdapterView.OnItemClickListener {
  
  final AllSearchActivity activity;
  
  UserItemClickListener(AllSearchActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	  Intent i = new Intent(activity.context, PersinalCenterActivity.class);
	  i.putExtra("needed_id", String.valueOf((activity.users.get(position).id)));
	 activity.startActivity(i);
	}
  
}
