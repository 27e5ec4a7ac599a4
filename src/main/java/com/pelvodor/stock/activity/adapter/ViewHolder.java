/*
 * Holds the row views that TrendsAdapter looks up once per inflated row and stores as the row's
 * tag; owner is the adapter that created it.
 */
package com.pelvodor.stock.activity.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;
import com.makeramen.roundedimageview.RoundedImageView;

final class ViewHolder {

    public TextView dividerView;
    public LinearLayout container;
    public TextView timeView;
    public TextView nameView;
    public RoundedImageView avatarView;

    public MyClickSpanTextview contentView;

    final TrendsAdapter owner;

    ViewHolder(TrendsAdapter adapter) {
        owner = adapter;
    }
}
