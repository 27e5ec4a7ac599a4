/*
 * Dispatches messages for the single-stock screen. A message with what 8192 posts a
 * SingleStockInitRunnable to the activity's uiHandler, and every other message is ignored.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.os.Handler;
import android.os.Message;

class SingleStockHandler extends Handler {

	final SingleStockActivity activity;
	
	SingleStockHandler(SingleStockActivity singleStockActivity) {
		activity = singleStockActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 8192:
			activity.uiHandler.post(new SingleStockInitRunnable(this));
			break;
		default:
			break;
		}
	}

}
