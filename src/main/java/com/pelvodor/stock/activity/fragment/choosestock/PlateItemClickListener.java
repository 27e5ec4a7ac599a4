/*
 * Opens IncreaseActivity for a tapped row of the plate list, passing that plate's id and name as
 * extras.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.choose.IncreaseActivity;

/**
 * 板块列表点击
 * 
 */

class PlateItemClickListener implements AdapterView.OnItemClickListener {
	final RankingFragment fragment;

	PlateItemClickListener(RankingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.context, IncreaseActivity.class);
		// When plates is empty the activity still starts, just without id or name; otherwise
		// position must be a valid index into plates.
		if (fragment.plates.size() > 0) {
			intent.putExtra("id", fragment.plates.get(position).id);
			intent.putExtra("name", fragment.plates.get(position).name);
		}
		fragment.startActivity(intent);
	}// end onItemClick

}// end PlateItemClickListener
