package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

/**
 * 涨跌排行（类型2）列表点击
 * 
 */

class SecondStockItemClickListener implements AdapterView.OnItemClickListener {
	final RankingFragment fragment;

	SecondStockItemClickListener(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.context, SingleStockActivity.class);
		// The bundle is attached only when fallRanks has items. Otherwise the intent carries no
		// extras at all. The position must index fallRanks.
		if (fragment.fallRanks.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putString("market", fragment.fallRanks.get(position).Mkt_type);
			bundle.putString("code", fragment.fallRanks.get(position).Sec_code);
			intent.putExtras(bundle);
		}
		fragment.startActivity(intent);
	}// end onItemClick

}// end SecondStockItemClickListener
