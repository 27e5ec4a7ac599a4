/*
 * Keeps the three text views and the type icon of one portfolio row so PortfolioAdapter can reuse
 * an inflated row.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class PortfolioItemViewHolder {

    final PortfolioAdapter adapter;

    TextView profitText;
    TextView codeText;
    TextView nameText;
    ImageView icon;

    PortfolioItemViewHolder(PortfolioAdapter adapter){
        this.adapter = adapter;
    }
}
