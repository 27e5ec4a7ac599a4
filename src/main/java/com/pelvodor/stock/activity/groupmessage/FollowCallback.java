/*
 * Handles the /fan/follow response for a hot-organ row's follow button. Status 0 shows a success
 * toast and switches the button background to the followed state, any other status shows the
 * server's msg, and a transport failure shows its message.
 */
package com.pelvodor.stock.activity.groupmessage;

import android.content.Context;
import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

final class FollowCallback implements ResultCallback {
	
	final Context context;
	final ImageView view;
	
	FollowCallback(Context context, ImageView view) {
		this.context = context;
		this.view = view;
	}
	
	@Override
	public void onFailure(int statusCode, String message, Throwable error) {
		CommonUtil.showToast(context, message);
	}

	@Override
	public boolean onResult(int statusCode, String data, String msg) {
		// Only status 0 counts as success. Any other status shows msg instead of
		// changing the button.
		if (statusCode == 0) {

			CommonUtil.showToast(context, "关注成功");
			view.setBackgroundResource(R.drawable.btn_follow_done);
			
	    } else {
	    	
			CommonUtil.showToast(context, msg);
	    }
		return false;
	}
	
}
