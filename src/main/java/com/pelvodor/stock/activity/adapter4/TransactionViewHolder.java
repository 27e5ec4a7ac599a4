/*
 * Caches the name, code, date, price, two quantity and state text views plus the icon of one
 * TransactionAdapter3 row for reuse.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class TransactionViewHolder
{
	final TransactionAdapter3 adapter;
	TextView nameText;
	TextView codeText;
	TextView dateText;
	TextView priceText;
	TextView tradeNumText;
	TextView numText;
	TextView stateText;

	ImageView icon;

	TransactionViewHolder(TransactionAdapter3 adapter){
		this.adapter = adapter;
	}
}
