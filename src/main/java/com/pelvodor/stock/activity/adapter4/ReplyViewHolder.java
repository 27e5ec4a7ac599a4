package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one reply row, tied to the StockListAdapter2 that created it.
 */
class ReplyViewHolder {
    TextView nameView;
    TextView timeView;
    ImageView avatarView;
    TextView contentView;
    final StockListAdapter2 adapter;

    ReplyViewHolder(StockListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
