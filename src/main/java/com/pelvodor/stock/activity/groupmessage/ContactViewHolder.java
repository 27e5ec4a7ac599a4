/*
 * Caches the views of one contact row (avatar, title, summary, unread badge and time), which
 * ContactListAdapter.getView fills and then reuses through the row's tag.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public class ContactViewHolder {

	final ContactListAdapter adapter;
	
	public RoundedImageView avatar;//聊天图标
	
	public TextView title;//公司或用户名
	
	public TextView time;//时间
	
	public TextView badge;//标记数
	
	public TextView summary;//简介
	
	public ContactViewHolder(ContactListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
