/*
 * Downloads the update file on a background thread into the Download folder of external storage,
 * naming it after versionName. Progress and completion go back through the checker's handler as
 * messages 1 and 2. The loop stops early once the checker's cancelled flag is set. The progress
 * dialog is dismissed at the end in every case.
 */
package com.pelvodor.stock.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	final UpdateChecker updateChecker;
	DownloadThread(UpdateChecker updateChecker) {
		this.updateChecker = updateChecker;
	}
	public void run() {
		try{
			// Without mounted external storage nothing is downloaded, and the thread only
			// dismisses the dialog.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String sdcardPath = Environment.getExternalStorageDirectory() + "/";
				updateChecker.downloadDir = sdcardPath+"Download";
				URL url = new URL(updateChecker.downloadUrl);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream ins = conn.getInputStream();
					
				File file = new File(updateChecker.downloadDir);
				if (!file.exists())
				{
					file.mkdir();
				}
					
				File apkFile = new File(updateChecker.downloadDir, updateChecker.versionName);
				// Stops before writing when versionName resolves outside the download directory,
				// for example a name containing ../.
				if (!isInsideDir(file, apkFile)) {
					ins.close();
					throw new IOException("Invalid file name: " + updateChecker.versionName);
				}
				FileOutputStream fos = null;
				try {
				fos = new FileOutputStream(apkFile);
				int count = 0;
				byte[] buffer = new byte[1024];
				do {
					int numread = ins.read(buffer);
					count += numread;
					// Percentage of the reported length read so far; for example, 512 of 2048
					// bytes gives 25.
					updateChecker.progress = (int) (((float) count / length) * 100);

					updateChecker.handler.sendEmptyMessage(1);
					// A read of -1 means the stream has ended, so message 2 triggers installation.
					if (numread <= 0) {
						updateChecker.handler.sendEmptyMessage(2);
						break;
					}
					fos.write(buffer, 0, numread);
				} while (!updateChecker.cancelled);
				} finally {
					try {
						if (fos != null) {
							fos.close();
						}
					} finally {
						ins.close();
					}
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		updateChecker.progressDialog.dismiss();
	}

	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
}
