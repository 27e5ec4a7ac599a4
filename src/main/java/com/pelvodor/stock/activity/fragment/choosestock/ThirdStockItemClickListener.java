package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.SingleStockActivity;

/**
 * 新股列表点击
 * 
 */

class ThirdStockItemClickListener implements AdapterView.OnItemClickListener {
	final RankingFragment fragment;

	ThirdStockItemClickListener(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.context, SingleStockActivity.class);
		// The bundle is attached only when newShareRanks has items. Otherwise the intent carries no
		// extras at all. The position must index newShareRanks.
		if (fragment.newShareRanks.size() > 0) {
			Bundle bundle = new Bundle();
			bundle.putString("market", fragment.newShareRanks.get(position).Mkt_type);
			bundle.putString("code", fragment.newShareRanks.get(position).Sec_code);
			intent.putExtras(bundle);
		}
		fragment.startActivity(intent);
	}// end onItemClick

}// end ThirdStockItemClickListener
