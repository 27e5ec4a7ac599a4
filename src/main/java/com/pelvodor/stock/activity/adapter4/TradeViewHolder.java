/*
 * Caches the views of one history-trade row. getView fills it for item view type 0 and gets it
 * back from the row's tag when the view is reused.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class TradeViewHolder {
	final TransactionAdapter adapter;
	TextView stockName;
	TextView tradedTime;
	ImageView typeIcon;
	Button actionButton;
	TextView priceText;
	TextView amountText;
	TextView numText;
	TextView taxText;

	TradeViewHolder(TransactionAdapter adapter){
		this.adapter = adapter;
	}
}
