/*
 * Holds one attention row's views, so getView can rebind a recycled row without repeated
 * findViewById lookups.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.ImageView;
import android.widget.TextView;

class AttentionViewHolder {

	final AttentionAdapter adapter;
	
	TextView nameView;
	
	TextView companyView;
	
	ImageView avatarView;
	
	ImageView actionView;
	
	AttentionViewHolder(AttentionAdapter adapter) {
		this.adapter = adapter;
	}
	
}
