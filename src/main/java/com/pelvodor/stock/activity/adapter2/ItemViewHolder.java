/*
 * Holds a row's title, subtitle, value and remove TextViews, along with the ChoiceAdapter it was
 * constructed with.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.TextView;

class ItemViewHolder {
	final ChoiceAdapter adapter;
	TextView removeView;
	TextView subtitleView;
	TextView titleView;
	TextView valueView;

	ItemViewHolder(ChoiceAdapter choiceadapter)
    {
        adapter = choiceadapter;
    }
}
