/*
 * Holds one search row's name, company, avatar and action views, which
 * MessageSearchAdapter.getView keeps in the row's tag for reuse.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.ImageView;
import android.widget.TextView;

class MessageSearchViewHolder {

	final MessageSearchAdapter adapter;
	
	TextView nameView;
	
	TextView companyView;
	
	ImageView avatarView;
	
	ImageView actionView;
	
	MessageSearchViewHolder(MessageSearchAdapter adapter) {
		this.adapter = adapter;
	}
	
}
