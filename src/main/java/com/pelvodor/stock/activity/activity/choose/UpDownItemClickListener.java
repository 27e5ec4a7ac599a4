/*
 * Opens SingleStockActivity for the tapped ranking row, passing its Mkt_type as "market" and its
 * Sec_code as "code".
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


class UpDownItemClickListener implements AdapterView.OnItemClickListener {

    final UpDownActivity activity;

    UpDownItemClickListener(UpDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity, SingleStockActivity.class);
        Bundle bundle = new Bundle();
        // The list position runs one ahead of rankItems, so tapping position 1 opens
        // rankItems.get(0).
        bundle.putString("market", activity.rankItems.get(position - 1).Mkt_type);
        bundle.putString("code", activity.rankItems.get(position - 1).Sec_code);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
