/*
 * Opens SingleStockActivity for the stock row tapped in the choose screen's search results,
 * passing the row's code and market id as extras.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


/**
 * 股票列表点击事件,跳到搜索后面选中的股票
 */
class ChooseStockClickListener implements AdapterView.OnItemClickListener {

    final ChooseActivity activity;

    ChooseStockClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // ignore clicks on the footer row
        if (activity.stockAdapter.getDataCount() != position) {
            Intent intent = new Intent(activity.getActivity(),
                    SingleStockActivity.class);
            Bundle bundle = new Bundle();
            // code is set directly on the intent as a string, while market goes into a Bundle
            // merged in by putExtras; both end up as string extras on the same intent.
            intent.putExtra("code", ""
                    + activity.stockAdapter.getItem(position).code);
            bundle.putString(
                    "market",
                    activity.stockAdapter.getItem(position).market_id);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }

    }
}
