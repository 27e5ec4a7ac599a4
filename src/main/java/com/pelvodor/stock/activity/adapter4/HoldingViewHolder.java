/*
 * Caches the views of one holding row. Each time the row is bound, getView gives its buy, sell and
 * holding buttons new listeners for that row's stock.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.Button;
import android.widget.TextView;

class HoldingViewHolder {
	final TransactionAdapter adapter;
	TextView stockName;
	TextView priceText;
	public TextView marketValueText;// 市值
	public TextView hangingNumText;// 挂单数量
	public TextView returnRateText;// 收益
	public TextView latestPriceText;// 股票最新价格
	TextView soldNumText;
	Button holdingButton;
	public Button buyButton;
	public Button sellButton;

	HoldingViewHolder(TransactionAdapter adapter){
		this.adapter = adapter;
	}
}
