/*
 * Holds the code, name and percent TextViews of one PositionAdapter row, so they are looked up
 * once per inflated view.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.TextView;

class PositionViewHolder {
	final PositionAdapter adapter;
	TextView codeView;
	TextView nameView;
	TextView percentView;

	PositionViewHolder(PositionAdapter positionadapter)
    {
        adapter = positionadapter;
    }
}
