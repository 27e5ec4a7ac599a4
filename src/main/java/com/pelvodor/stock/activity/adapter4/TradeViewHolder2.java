/*
 * Keeps the name, date, price, amount, quantity, tax and icon views of one trade row for
 * TransactionMultiAdapter to refill on reuse.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class TradeViewHolder2
{
    final TransactionMultiAdapter adapter;
    
	TextView nameText;
	TextView dateText;
	TextView priceText;
	TextView amountText;
	TextView numText;
	TextView taxText;

	ImageView icon;

	TradeViewHolder2(TransactionMultiAdapter adapter){
		this.adapter = adapter;
	}
}
