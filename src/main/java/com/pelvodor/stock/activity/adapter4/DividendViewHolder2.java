/*
 * Caches the views of one dividend row for TransactionMultiAdapter, which stores it in the row's
 * tag when the row is first inflated.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class DividendViewHolder2
{
	final TransactionMultiAdapter adapter;
	TextView nameText;
	TextView dateText;
	TextView taxText;
	TextView numText;
	TextView moneyText;
	TextView describeText;
	TextView quantityText;

	ImageView icon;

	DividendViewHolder2(TransactionMultiAdapter adapter){
		this.adapter = adapter;
	}
}
