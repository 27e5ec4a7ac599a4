package com.pelvodor.stock.activity.adapter2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the row views for RecommendGroupEditAdapter. owner is fixed at construction.
 */
public class RecommendGroupViewHolder {
    TextView nameText, codeText;
    EditText input;
    ImageView checkIcon;
    final RecommendGroupEditAdapter owner;

    public RecommendGroupViewHolder(RecommendGroupEditAdapter adapter) {
        owner = adapter;
    }
}
