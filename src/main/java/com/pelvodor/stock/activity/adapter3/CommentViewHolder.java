/*
 * Holds the views of one comment row plus the owning InfoListAdapter. Every view field stays null
 * until something assigns it.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;

class CommentViewHolder {
    ImageView avatarView;
    LinearLayout actionLayout;
    TextView moreView;
    TextView replyView;
    TextView summaryView;
    TextView nameView;
    TextView titleView;
    TextView rewardView;
    TextView contentView;
    MyClickSpanTextview richContentView;

    TextView timeView;
    final InfoListAdapter adapter;

    CommentViewHolder(InfoListAdapter adapter) {
        this.adapter = adapter;
    }
}
