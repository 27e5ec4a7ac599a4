/*
 * Handles the result code of a portfolio pin request for an OptionalGroupAdapter. Each known code
 * shows its own toast, and code 0 also calls the adapter's pinResultListener with true.
 */
package com.pelvodor.stock.activity.adapter3;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.util.CommonUtil;

class PortfolioCallback implements ResultCallback {
	final OptionalGroupAdapter owner;
	PortfolioCallback(OptionalGroupAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, String content, Throwable error) {
	}

	@Override
	public boolean onResult(int code, String status, String response) {
		// Codes other than -1, 0, 1001 and 2612 show nothing, and every path returns false.
		if(code == -1) {
			CommonUtil.showToast(owner.context, "portfolio.not");
		} else if (code == 0) {
			CommonUtil.showToast(owner.context, "自选组合置顶成功");
			owner.pinResultListener.onToggled(true);
		} else if (code == 1001) {
			CommonUtil.showToast(owner.context, "用户不存在");
		} else if (code == 2612) {
			CommonUtil.showToast(owner.context, "该组合未自选");
		}
		return false;
	}
}
