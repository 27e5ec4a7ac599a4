/*
 * Holds one RecommendStockAdapter row's name, code, tag and toggle views; StockToggleClick changes
 * the tag and toggle directly when clicked.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendViewHolder {
		final RecommendStockAdapter adapter;
		TextView codeView;
		TextView nameView;
		TextView tagView;
		ImageView toggleIcon;

        RecommendViewHolder(RecommendStockAdapter recommendstockadapter)
        {
            adapter = recommendstockadapter;
        }
    }
