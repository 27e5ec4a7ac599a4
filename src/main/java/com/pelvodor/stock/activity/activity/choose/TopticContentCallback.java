/*
 * Shows an announcement's body on NewsTopticActivity the same way the news callback does, but
 * reports code 3021 as "announcement not found". Code 4 gives a system-error toast, and failures
 * are ignored entirely.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.util.Log;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.NewsStockInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.JsonTools;

class TopticContentCallback implements ResultCallback {
	final NewsTopticActivity activity;
	
	TopticContentCallback(NewsTopticActivity newsTopticActivity) {
		activity = newsTopticActivity;
	}

	@Override
	public void onFailure(int code, String msg, Throwable throwable) {

	}

	@Override
	public boolean onResult(int code, String data, String msg) {
		Log.i("===========topticContent", data);
		if (code==0) {
			activity.newsInfo = JsonTools.fromJson(data,NewsStockInfo.class);
			activity.contentView.setText(activity.newsInfo.content);
		}else if (code==3021) {
			CommonUtil.showToast(activity.context,"未找到该公告");
		}else if (code==4) {
			CommonUtil.showToast(activity.context,"系统错误");
		}
		// Every path returns false, whatever the code.
		return false;
	}

}
