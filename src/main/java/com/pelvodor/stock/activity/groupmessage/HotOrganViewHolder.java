/*
 * Holds one hot-organ row's avatar, name, company, role icon and follow button.
 * FollowClickListener reads followButton from it, so the callbacks update the right row.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

class HotOrganViewHolder {

	final HotOrganAdapter adapter;
	
	RoundedImageView avatar;
	
	TextView nameView;
	
	TextView companyView;
	
	ImageView followButton;
	
	ImageView roleIcon;
	
	HotOrganViewHolder(HotOrganAdapter adapter) {
		this.adapter = adapter;
	}
	
}
