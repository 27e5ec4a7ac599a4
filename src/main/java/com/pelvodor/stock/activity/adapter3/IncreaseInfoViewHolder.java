package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

/**
 * Holds one stock row's four text views, looked up once per inflated row.
 */
final class IncreaseInfoViewHolder {
    TextView changeView;
    TextView codeView;
    TextView nameView;
    TextView priceView;
    final IncreaseInfoAdapter adapter;

    IncreaseInfoViewHolder(IncreaseInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
