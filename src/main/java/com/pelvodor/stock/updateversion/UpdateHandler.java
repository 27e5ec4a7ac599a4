/*
 * Handles DownloadTask's messages on the thread that created the handler: 1 refreshes the progress
 * bar and percent text, 2 closes the dialog, starts installing and stops the service, 3 shows a
 * toast.
 */
package com.pelvodor.stock.updateversion;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateHandler extends Handler {
	final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			service.progressBar.setProgress(service.progress);
			service.progressText.setText(service.progress + "%");
			break;
		case 2:
			service.updateDialog.cancel();
			service.installApk();
			service.stopSelf();
			break;
		case 3:
			Toast.makeText(service.getApplicationContext(),
					"文件不完整，请退出后再次更新", Toast.LENGTH_LONG).show();
		}
	}
}
