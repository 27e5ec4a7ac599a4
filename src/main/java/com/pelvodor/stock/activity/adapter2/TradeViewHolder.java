/*
 * Holds the name, code, icon and ratio views of one row, together with the RecommendGroupAdapter
 * it was created for.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class TradeViewHolder {
	TextView nameView;
	TextView codeView;
	ImageView iconView;
	TextView ratioView;
	final RecommendGroupAdapter adapter;

        TradeViewHolder(RecommendGroupAdapter recommendgroupadapter)
        {
            adapter = recommendgroupadapter;
        }
    }
