package com.pelvodor.stock.activity.adapter4;

import com.pelvodor.stock.activity.activity.my.SimulatedTradeActivity;
import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;

class RevokeCallback implements ResultCallback {
	final TransactionAdapter adapter;

	RevokeCallback(TransactionAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Code 0 shows success and reloads all data; the adapter's context must then be a
	 * SimulatedTradeActivity, or the cast throws. Any other code shows the failure toast.
	 */
	@Override
	public boolean onResult(int errorCode, String message, String moreInfo) {

		DebugLog.logVerbose("=======simulateBuy", message);
		if (errorCode != 0) {
			CommonUtil.showToast(adapter.context, "撤单失败");
			return false;
		}
		CommonUtil.showToast(adapter.context, "撤单成功");
		((SimulatedTradeActivity) adapter.context).loadAll();
		return false;

	}

	@Override
	public void onFailure(int statusCode, String errorMessage,
			Throwable throwable) {
		// Failures are logged and shown to the user. The list is not reloaded.
		DebugLog.logVerbose("=======simulateFai", errorMessage);
		CommonUtil.showToast(adapter.context, "撤单失败");

	}

}
