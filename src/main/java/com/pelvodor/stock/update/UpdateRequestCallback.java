/*
 * Turns the server's update reply into checker state and decides whether to offer the update.
 * Failures are only logged, and a non-zero result code shows a toast.
 */
package com.pelvodor.stock.update;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.UpdateInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

class UpdateRequestCallback implements ResultCallback{

	final UpdateChecker updateChecker;

	UpdateRequestCallback(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onFailure(int statusCode, String responseBody, Throwable error) {

		DebugLog.logVerbose("========up", responseBody);
	}

	@Override
	public boolean onResult(int code, String data,
			String msg) {

		// Code 0 marks success. The data is parsed into UpdateInfo, and its version name, code and
		// file URL are copied into the checker for the download.
		if (code == 0) {
			DebugLog.logVerbose("===========Update", data);
			updateChecker.updateInfo = JsonTools.fromJson(data,UpdateInfo.class);
			updateChecker.versionName = updateChecker.updateInfo.version.name;
			updateChecker.remoteVersionCode = updateChecker.updateInfo.version.code;
			
			DebugLog.logVerbose("========upcode",updateChecker.remoteVersionCode+" "+updateChecker.localVersionCode);
			
			updateChecker.downloadUrl = updateChecker.updateInfo.file.url;
			// A remote code of 0 never counts as an update; otherwise it must exceed the local
			// code. For example, remote 12 against local 11 offers the update, while 11 against 11
			// does not.
			if (updateChecker.remoteVersionCode != 0)
			{
				if (updateChecker.remoteVersionCode > updateChecker.localVersionCode)
				{
					updateChecker.updateAvailable = true;
				}
			}

			if (updateChecker.updateAvailable) {
				updateChecker.showUpdateDialog();
			}
		} else {
			CommonUtil.showToast(updateChecker.context, "更新失败");
		}
		return false;
	}

}
