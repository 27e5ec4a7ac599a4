/*
 * Receives the /dialog response that AttentionAdapter.createTalk starts. On status 0 it marks the
 * row's icon as added and shows a toast through the adapter's context; any other status changes
 * nothing.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class AttentionTalkCallback implements ResultCallback {
	
	final AttentionAdapter adapter;
	final ImageView view;
	
	AttentionTalkCallback(AttentionAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}
	
	/**
	 * Network failures are dropped, so the icon stays in its add state and the user can click
	 * again.
	 */
	@Override
	public void onFailure(int statusCode, String message, Throwable error) {
	}

	@Override
	public boolean onResult(int statusCode, String data, String msg) {
		// Only a successful status swaps the icon and shows the success toast.
		DebugLog.logVerbose("==========CreateTalk", data);
		if (statusCode != 0) {
			return false;
		}
		view.setImageResource(R.drawable.icon_contact_added);

		CommonUtil.showToast(adapter.context, "添加联系人成功");
		return false;
	}

}
