/*
 * Handles a click on one attention row: it reads the followed user's id from the row item and asks
 * the adapter to open a dialog with that user, passing the row's action icon to be updated later.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.view.View;

import com.pelvodor.stock.model.MyAttentionInfo;
import com.pelvodor.stock.util.DebugLog;

class AttentionClickListener implements View.OnClickListener {

	final AttentionAdapter adapter;
	final MyAttentionInfo.getItems item;
	final AttentionViewHolder holder;
	
	AttentionClickListener(AttentionAdapter adapter, MyAttentionInfo.getItems item, AttentionViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		// follow.id is held as a string; a non-numeric value makes parseInt throw
		// NumberFormatException.
		int userId = Integer.parseInt(item.follow.id);
		DebugLog.logVerbose("========addid", userId + "");
		adapter.createTalk(holder.actionView, userId);
	}

}
