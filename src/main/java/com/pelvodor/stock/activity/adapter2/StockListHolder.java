/*
 * Caches the title, subtitle, image and value views of one StockChooseAdapter row, with the
 * adapter that made it.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class StockListHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView imageView;
    TextView valueView;
    final StockChooseAdapter adapter;

    StockListHolder(StockChooseAdapter adapterArg) {
        adapter = adapterArg;
    }
}
