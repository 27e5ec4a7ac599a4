/*
 * Click handler that closes BigRecommendCombinationActivity by calling finish on it when the view
 * is tapped.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  
  final BigRecommendCombinationActivity activity;
  
  FinishClickListener(BigRecommendCombinationActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void onClick(View view) {
	 activity.finish();
	}
  
}
