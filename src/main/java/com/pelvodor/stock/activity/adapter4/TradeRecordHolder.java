/*
 * Caches the six views of a buy or sale row built in TransactionAdapter2.getView for view type 1.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

class TradeRecordHolder{
    final TransactionAdapter2 adapter;

    TradeRecordHolder(TransactionAdapter2 adapter){

        this.adapter = adapter;
    }

	TextView dateView;
	TextView amountView;
	TextView priceView;
	TextView quantityView;
	public ImageView typeIcon;
	TextView taxView;

}
