/*
 * Holds the views of one stock row and its StockOptionalAdapter. getItemView fills the fields once
 * and reads them on each bind.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StockViewHolder {
    TextView codeView;
    TextView nameView;
    public TextView priceView;
    public TextView changeView;
    public ImageView editIcon;
    public ImageView pinIcon;
    public LinearLayout actionLayout;
    final StockOptionalAdapter adapter;

    StockViewHolder(StockOptionalAdapter adapter) {
        this.adapter = adapter;
    }
}
