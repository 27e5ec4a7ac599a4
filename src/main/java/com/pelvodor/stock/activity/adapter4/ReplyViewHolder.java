package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one stock row (name, code, mark, change), tied to the StockListAdapter2 that created it.
 */
class ReplyViewHolder {
    TextView nameView;
    TextView codeView;
    ImageView markView;
    TextView changeView;
    final StockListAdapter2 adapter;

    ReplyViewHolder(StockListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
