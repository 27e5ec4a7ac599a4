/*
 * Started service that downloads a package file and opens the system installer for it.
 * onStartCommand reads url, apptitle and length from the extras, picks download/<apptitle>.apk on
 * mounted external storage, shows a progress dialog and starts a DownloadTask thread. That task
 * and UpdateHandler share the package-private fields: the task writes progress and reads
 * cancelled, and the handler redraws the views and calls installApk.
 */
package com.pelvodor.stock.updateversion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvodor.stock.R;

import java.io.File;

public class UpdateService extends Service {

	private String appTitle = null;

	private long contentLength = 0;

	String downloadUrl;
	ProgressBar progressBar;
	TextView progressText;
	File downloadDir = null;
	File apkFile = null;

	int progress = 0;

	boolean cancelled = false;

	/**
	 * Built together with the service on the main thread, so handleMessage may touch the dialog
	 * views.
	 */
	Handler handler = new UpdateHandler(this);
	Dialog updateDialog;

	private void showProgressDialog() {
		// 构造一个对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(
				getApplicationContext());
		builder.setTitle("更新进度");
		LayoutInflater inflater = LayoutInflater
				.from(getApplicationContext());
		View view = inflater.inflate(
				R.layout.update_service_progress_dialog, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		progressText = (TextView) view.findViewById(R.id.progressText);
		builder.setView(view);
		
		updateDialog = builder.create();
		// The dialog uses the application context, not an activity, so it needs the system alert
		// window type to be shown from a service.
		updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		updateDialog.show();

	}

	final void installApk() {
		
		if (apkFile.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(
					Uri.parse("file://" + apkFile.toString()),
					"application/vnd.android.package-archive");
			getApplicationContext().startActivity(intent);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		downloadUrl = intent.getExtras().getString("url");
		appTitle = intent.getExtras().getString("apptitle");
		contentLength = intent.getExtras().getLong("length");
		
		// If storage is not mounted apkFile stays null and DownloadTask reports failure at once.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			this.downloadDir = new File(
					Environment.getExternalStorageDirectory(),
					UpdateConstants.DOWNLOAD_DIR);

			this.apkFile = new File(downloadDir.getPath(), appTitle + ".apk");
		}

		showProgressDialog();
		new Thread(new DownloadTask(this)).start();
		
		// If the process is killed, the service restarts with the same intent and the download
		// runs again.
		return START_REDELIVER_INTENT;
	}

	

}
