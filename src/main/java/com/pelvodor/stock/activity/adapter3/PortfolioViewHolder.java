/*
 * Holds the four views of one portfolio row plus its PortfolioFollowAdapter.
 * PortfolioToggleClickListener keeps the holder to redraw the row on a tap.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.ImageView;
import android.widget.TextView;

class PortfolioViewHolder {
    TextView nameView;
    TextView codeView;
    ImageView checkIcon;
    TextView selectedMark;
    final PortfolioFollowAdapter adapter;

    PortfolioViewHolder(PortfolioFollowAdapter adapter) {
        this.adapter = adapter;
    }
}
