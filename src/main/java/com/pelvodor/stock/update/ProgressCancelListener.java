/*
 * Handles the cancel button of the download dialog by closing the dialog and setting cancelled.
 * The download loop checks that flag after each write and stops.
 */
package com.pelvodor.stock.update;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnClickListener {
	final UpdateChecker updateChecker;

	ProgressCancelListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updateChecker.cancelled = true;
	}
}
