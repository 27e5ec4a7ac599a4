/*
 * Starts the download when the user accepts the update offer, by closing the offer dialog and
 * opening the progress dialog, which begins the download.
 */
package com.pelvodor.stock.update;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdateChecker updateChecker;

	UpdateConfirmListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updateChecker.showDownloadDialog();
		dialog.dismiss();
	}
}
