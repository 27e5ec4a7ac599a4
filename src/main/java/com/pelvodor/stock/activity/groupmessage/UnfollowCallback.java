/*
 * Handles the /fan/cancel reply for a hot-organ follow button. Status 0 shows an unfollow toast
 * and restores the add background, another status shows the server's msg, and a transport failure
 * shows its message.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

final class UnfollowCallback implements ResultCallback {
	
	final Context context;
	final ImageView view;
	
	UnfollowCallback(Context context, ImageView view) {
		this.context = context;
		this.view = view;
	}
	
	@Override
	public void onFailure(int statusCode, String message, Throwable error) {
		CommonUtil.showToast(context, message);
	}

	@Override
	public boolean onResult(int statusCode, String data, String msg) {
		// Only status 0 counts as success. Any other status shows msg.
		if (statusCode == 0) {
			
			CommonUtil.showToast(context, "取消关注");
			// This is the same background HotOrganAdapter.getView gives a user whose faned value
			// is 0, so the button matches a freshly bound unfollowed row.
			view.setBackgroundResource(R.drawable.btn_follow_add);
	    } else {
	    	
			CommonUtil.showToast(context, msg);
	    }
		return false;
	}
	
}
