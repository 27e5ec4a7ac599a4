/*
 * Caches one reward row's avatar, three text views and the span-capable content view so
 * RewardListAdapter can refill a recycled row.
 */
package com.pelvodor.stock.activity.adapter4;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.view.MyClickSpanTextview;

class RewardViewHolder
{
	final RewardListAdapter adapter;
	ImageView avatar;
	TextView nameText;
	TextView numberText;
	TextView timeText;
	MyClickSpanTextview contentText;
	
	RewardViewHolder(RewardListAdapter adapter){
		this.adapter = adapter;
	}
}
