/*
 * Closes the update-offer dialog when the user declines, leaving the checker untouched, so no
 * download starts.
 */
package com.pelvodor.stock.update;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker updateChecker;

	CancelClickListener(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
