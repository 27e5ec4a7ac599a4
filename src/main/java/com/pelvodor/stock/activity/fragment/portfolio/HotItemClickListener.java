/*
 * Opens PersinalCenterActivity for a tapped hot-organ row and passes that user's id as needed_id.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.my.PersinalCenterActivity;
import com.pelvodor.stock.model.HotOrganInfo;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

class HotItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendFragment fragment;
	
	HotItemClickListener(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The users are parsed again from the SP_HOT_INFO cache on each click instead of being
		// read from hotUsers. The position therefore indexes the cached page, the same data
		// showHotCache copies into hotUsers.
		fragment.hotInfo = JsonTools.fromJson(
				SharedPrefsUtil.getPref(fragment.context, "SP_HOT_INFO"),
				HotOrganInfo.class);
		Intent intent = new Intent(fragment.context, PersinalCenterActivity.class);
		intent.putExtra("needed_id", fragment.hotInfo.users.get(position).id);
		fragment.startActivity(intent);
	}
}
