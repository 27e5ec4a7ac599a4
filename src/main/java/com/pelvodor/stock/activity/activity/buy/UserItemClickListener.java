/*
 * Opens PersinalCenterActivity for the user tapped in AllSearchActivity's results, passing that
 * user's id under "needed_id".
 */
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
	  Intent intent = new Intent(activity.context, PersinalCenterActivity.class);
	  // The id is sent as a String, not a number, so the receiving screen has to read it as a
	  // string extra.
	  intent.putExtra("needed_id", String.valueOf((activity.users.get(position).id)));
	 activity.startActivity(intent);
	}
  
}
