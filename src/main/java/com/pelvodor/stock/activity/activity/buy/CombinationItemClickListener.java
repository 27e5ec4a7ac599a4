/*
 * Opens CombinationDataActivity for the portfolio row tapped in AllSearchActivity's results,
 * passing that portfolio's id under "team_id".
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class CombinationItemClickListener implements AdapterView.OnItemClickListener {
  
  final AllSearchActivity activity;
  
  CombinationItemClickListener(AllSearchActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	 Intent intent = new Intent(activity.getActivity(), CombinationDataActivity.class);
	 Bundle bundle = new Bundle();
	 // position indexes activity.portfolios directly, so the list shown must have the same order
	 // as that field.
	 bundle.putInt("team_id", activity.portfolios.get(position).id);
	 intent.putExtras(bundle);
	 activity.startActivity(intent);
	}
  
}
