/*
 * Caches the arrow, icon, container and text views of one OptionalGroupAdapter row, along with a
 * back reference to that adapter, so a recycled row can be rebound without looking its views up
 * again.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PortfolioViewHolder2 {
    public ImageView arrowView;
    public LinearLayout container;
    public ImageView iconView;
    public TextView totalRateView;
    public TextView subtitleView;
    public TextView titleView;
    final OptionalGroupAdapter owner;
    public TextView changeView;

    PortfolioViewHolder2(OptionalGroupAdapter owner) {
        this.owner = owner;
    }
}
