/*
 * Toggles the shown stock as a favorite. With no cached user it opens LoginActivity instead, and
 * otherwise isNotFollowed chooses between addFavorite and removeFavorite.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

class SingleStockToggleClickListener implements OnClickListener {
	final SingleStockActivity activity;
	
	SingleStockToggleClickListener(SingleStockActivity singleStockActivity) {
		activity = singleStockActivity;
	}

	@Override
	public void onClick(View v) {
		// 未登录
		if (MyApplication.cachedUserInfo == null) {
			activity.startActivity(
					new Intent(activity, LoginActivity.class));
			return;
		}
		// 未添加
		if (activity.isNotFollowed) { 
			activity.addFavorite();
		}
		// 已添加
		else {
			activity.removeFavorite();
		}
		
	}

}
