/*
 * Caches the views of one dividend row, so getView looks them up only when the row is first
 * inflated.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class DividendViewHolder {
	final TransactionAdapter adapter;
	TextView stockName;
	TextView tradedTime;
	ImageView typeIcon;
	TextView taxText;
	TextView quantityText;
	TextView moneyText;
	TextView describeText;
	TextView numText;

	DividendViewHolder(TransactionAdapter adapter){
		this.adapter = adapter;
	}
}
