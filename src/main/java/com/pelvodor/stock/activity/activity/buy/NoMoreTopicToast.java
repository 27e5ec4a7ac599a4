/*
 * Runnable that, when run, shows a fixed toast in AllSearchActivity's context saying there are no
 * more topics to load.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.util.CommonUtil;

class NoMoreTopicToast implements Runnable {
  
  final AllSearchActivity activity;
  
  NoMoreTopicToast(AllSearchActivity activity) {
	 this.activity = activity;
	 }
  
  @Override
  public void run() {
	 CommonUtil.showToast(activity.context, "没有更多话题了");
	}
  
}
