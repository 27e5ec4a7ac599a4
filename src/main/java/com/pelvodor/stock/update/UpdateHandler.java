/*
 * Handles download messages on the handler's thread: what 1 copies the shared progress into the
 * bar, what 2 installs the downloaded file, and any other value is ignored.
 */
package com.pelvodor.stock.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final UpdateChecker updateChecker;

	UpdateHandler(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker; 
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			updateChecker.progressBar.setProgress(updateChecker.progress);
			break;
		case 2:
			updateChecker.installApk();
			break;
		default:
			break;
		}
	}
}
