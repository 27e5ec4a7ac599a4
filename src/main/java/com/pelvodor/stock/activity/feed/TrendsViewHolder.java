/*
 * Caches the header, divider, author, avatar, role, time and clickable content views of one trend
 * row, plus a back reference to TrendsAdapter, so a recycled row can be rebound without repeated
 * view lookups.
 */
package com.pelvodor.stock.activity.feed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TrendsViewHolder {
    public RoundedImageView avatarView;
    public LinearLayout header;
    public TextView nameView;
    public TextView timeView;
    public MyClickSpanTextview contentView;
    public ImageView roleView;
    public TextView topDivider;
    final TrendsAdapter owner;

    public TrendsViewHolder(TrendsAdapter owner) {
        this.owner = owner;
    }
}
