/*
 * Handles a click on a search row's action icon: it asks the adapter to start a dialog with the
 * row's user, passing the holder's action icon for the callback to update.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.view.View;

import com.pelvodor.stock.model.MsgSearchInfo;

class MessageSearchClickListener implements View.OnClickListener {

	final MessageSearchAdapter adapter;
	final MessageSearchViewHolder holder;
	final MsgSearchInfo.getUsers user;
	
	MessageSearchClickListener(MessageSearchAdapter adapter, MessageSearchViewHolder holder, MsgSearchInfo.getUsers user) {
		this.adapter = adapter;
		this.holder = holder;
		this.user = user;
	}
	
	@Override
	public void onClick(View v) {
		adapter.createTalk(holder.actionView, user.id);
	}

}
