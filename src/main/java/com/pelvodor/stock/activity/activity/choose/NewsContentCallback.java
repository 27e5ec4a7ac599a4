/*
 * Shows a news article's body on NewsTopticActivity. Code 0 maps the response to NewsStockInfo and
 * puts its content into contentView. Codes 3022 and 4 show "news not found" and "system error"
 * toasts, and any other code changes nothing visible.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.NewsStockInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class NewsContentCallback implements ResultCallback {
	
	final NewsTopticActivity activity;

	NewsContentCallback(NewsTopticActivity newsTopticActivity) {
		activity = newsTopticActivity;
	}

	@Override
	public void onFailure(int code, String msg, Throwable throwable) {
		// Failures are only logged, and no message is shown to the user.
		Log.i("==========newwwww", msg);
	}

	@Override
	public boolean onResult(int code, String data, String msg) {
		Log.i("===========newsContent", data);
		if (code==0) {
			activity.newsInfo = JsonTools.fromJson(data,NewsStockInfo.class);
			activity.contentView.setText(activity.newsInfo.content);
		}else if (code==3022) {
			CommonUtil.showToast(activity.context,"未找到该新闻");
		}else if (code==4) {
			CommonUtil.showToast(activity.context,"系统错误");
		}
		// Every path returns false, whatever the code.
		return false;
	}

}
