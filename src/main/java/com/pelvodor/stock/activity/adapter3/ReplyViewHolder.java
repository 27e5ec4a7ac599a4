/*
 * Holds the views of one StockChooseAdapter row. ToggleClickListener2 passes its countView and
 * iconView on when the row is tapped.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

class ReplyViewHolder {
    ImageView iconView;
    TextView countView;
    TextView titleView;
    TextView subtitleView;
    final StockChooseAdapter adapter;

    ReplyViewHolder(StockChooseAdapter adapter) {
        this.adapter = adapter;
    }
}
