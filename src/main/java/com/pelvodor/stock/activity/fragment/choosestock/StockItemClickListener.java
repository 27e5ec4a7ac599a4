/*
 * Opens SingleStockActivity for a tapped row of the share ranking list, passing that row's market
 * type and security code.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

/**
 * 涨跌排行（类型1）列表点击
 * 
 */

class StockItemClickListener implements AdapterView.OnItemClickListener {
	final RankingFragment fragment;

	StockItemClickListener(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.context, SingleStockActivity.class);
		// The bundle is attached even when shareRanks is empty, so the activity then gets an empty
		// bundle; otherwise position must index shareRanks.
		Bundle bundle = new Bundle();
		if (fragment.shareRanks.size() > 0) {
			bundle.putString("market", fragment.shareRanks.get(position).Mkt_type);
			bundle.putString("code", fragment.shareRanks.get(position).Sec_code);
		}
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}// end onItemClick

}// end StockItemClickListener
