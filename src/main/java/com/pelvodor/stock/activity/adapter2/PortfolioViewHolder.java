/*
 * Caches one portfolio row's views so that getView and the click callbacks can reach them
 * directly.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class PortfolioViewHolder {
    final PortfolioChooseAdapter owner;
    TextView nameText, codeText;
    ImageView iconView;
    TextView statusText;

    PortfolioViewHolder(PortfolioChooseAdapter adapter) {
        owner = adapter;
    }
}
