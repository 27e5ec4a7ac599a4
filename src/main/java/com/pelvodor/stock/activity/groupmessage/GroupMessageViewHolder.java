/*
 * Groups the title, summary and time views of one group-message row for
 * GroupMessageAdapter.getView to fill.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.TextView;

class GroupMessageViewHolder {

	final GroupMessageAdapter adapter;
	
	TextView titleView;
	
	TextView summaryView;
	
	TextView timeView;
	
	GroupMessageViewHolder(GroupMessageAdapter adapter) {
		this.adapter = adapter;
	}
	
}
