package com.pelvodor.stock.activity.adapter2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row views for StockSelectAdapter. owner is fixed at construction.
 */
public class RecommendGroupViewHolder {
    TextView nameText, codeText;
    EditText input;
    ImageView checkIcon;
    final StockSelectAdapter owner;

    public RecommendGroupViewHolder(StockSelectAdapter adapter) {
        owner = adapter;
    }
}
