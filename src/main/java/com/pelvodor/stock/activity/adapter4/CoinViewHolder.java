/*
 * Holds the five text views of one coin row so CoinInfoAdapter can refill a recycled row without
 * looking them up again.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.TextView;

class CoinViewHolder
{
	final CoinInfoAdapter adapter;
	
	TextView explainText;
	TextView dateText;
	TextView timeText;
	TextView numberText;
	TextView typeText;
	
	CoinViewHolder(CoinInfoAdapter adapter){
		this.adapter = adapter;
	}
}
