/*
 * Opens SingleStockActivity for the tapped ranking row, passing the entry's market type as
 * "market" and its security code as "code".
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class IncreaseItemClickListener implements OnItemClickListener {
	final IncreaseActivity activity;
	
	IncreaseItemClickListener(IncreaseActivity increaseActivity) {
		activity = increaseActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, SingleStockActivity.class);
		Bundle param = new Bundle();
		// The entry index is position minus one, so row position 1 maps to increases.get(0) and
		// position 0 is never read as an entry.
		param.putString("market", activity.increases.get(position - 1).Mkt_type);
		param.putString("code", activity.increases.get(position - 1).Sec_code);
		intent.putExtras(param);
		activity.startActivity(intent);
	}

}
