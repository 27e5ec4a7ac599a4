/*
 * Holds the views of one pending-order row. TransactionAdapter.getView finds them once when it
 * inflates the row, and gets them back from the view's tag when the row is recycled.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class DelegateViewHolder {
	final TransactionAdapter adapter;
	TextView stockName;
	TextView stateText;
	public ImageView typeIcon;
	public TextView priceText;
	public TextView delegatedTime;
	TextView quantityText;
	public TextView amountText;
	Button revokeButton;

	DelegateViewHolder(TransactionAdapter adapter){
		this.adapter = adapter;
	}
}
