package com.pelvodor.stock.activity.adapter3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;

/**
 * Holds one comment row's child views. The adapter field links them back to the owning
 * InfoListAdapter.
 */
class CommentViewHolder {
    ImageView avatarView;
    LinearLayout actionLayout;
    TextView deleteView;
    TextView favoriteView;
    TextView likeCountView;
    TextView nameView;
    TextView replyCountView;
    TextView replyView;
    TextView contentView;
    MyClickSpanTextview richContentView;

    TextView timeView;
    final InfoListAdapter adapter;

    CommentViewHolder(InfoListAdapter adapter) {
        this.adapter = adapter;
    }
}
