/*
 * Handles the buy button on the single-stock screen. With no cached user it opens LoginActivity
 * and stops. With a user, it either opens SimulationBuyActivity for this stock or shows a toast,
 * depending on the stock's Sec_stype.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.activity.my.SimulationBuyActivity;
import com.pelvodor.stock.util.CommonUtil;

class SingleStockBuyClickListener implements OnClickListener {
	
	final SingleStockActivity activity;
	
	SingleStockBuyClickListener(SingleStockActivity singleStockActivity) {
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
		// 已登录
		if (activity.stockMessage.Sec_stype == 101) {
			// Only Sec_stype 101 reaches this branch, and any other value gets the "cannot buy"
			// toast with colors untouched. Before navigating, the buy button turns red with blue
			// text, while the comment and share buttons turn blue with yellow text.
			activity.commentButtonLayout
					.setBackgroundResource(R.color.blue);
			activity.shareButton
					.setBackgroundResource(R.color.blue);
			activity.buyLayout
					.setBackgroundResource(R.color.custom_btn_red);
			activity.buyLabel
					.setTextColor(activity.getResources().getColor(
							R.color.blue));
			activity.commentLabel
					.setTextColor(activity.getResources().getColor(
							R.color.yellow));
			activity.shareText
					.setTextColor(activity.getResources().getColor(
							R.color.yellow));
			Intent intent = new Intent(activity.context,
					SimulationBuyActivity.class);
			// The extras carry type "buy" plus the activity's stock code, market, name and id
			// under "code", "mkt", "name" and "id".
			Bundle param = new Bundle();
			param.putString("type", "buy");
			param.putString("code", activity.stockCode);
			param.putString("mkt", activity.stockMarket);
			param.putString("name", activity.stockName);
			param.putString("id", activity.stockId);
			intent.putExtras(param);
			activity.startActivity(intent);
			
		} else {
			CommonUtil.showToast(activity.context,
					"无法买入");
		}
	}

}
