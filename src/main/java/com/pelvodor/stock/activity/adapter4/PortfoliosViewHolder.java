/*
 * Holds one portfolio row's container, text views and type icon so PortfoliosAdapter can restyle a
 * recycled row without new lookups.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PortfoliosViewHolder
{
	final PortfoliosAdapter adapter;

	TextView nameText;
	TextView countText;
	TextView navText;
	TextView rateText;

	ImageView icon;

	LinearLayout container;

	PortfoliosViewHolder(PortfoliosAdapter adapter)
	{
		this.adapter = adapter;
	}
}
