/*
 * Runs the update flow. checkForUpdate asks the server for update info, and the callback compares
 * version codes and may show an offer dialog. Confirming opens a progress dialog and starts a
 * download thread, and the handler then moves the bar and finally launches installation. The
 * helper classes read and write this object's package-private fields directly, so order matters:
 * the callback must set downloadUrl and versionName before the download, and progressBar and
 * progressDialog must exist before the thread posts progress.
 */
package com.pelvodor.stock.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.UpdateInfo;
import com.loopj.android.http.RequestParams;

import java.io.File;

/**
 * 检测版本更新
 */
public class UpdateChecker {
	/** 更新信息 */
	UpdateInfo updateInfo;
	/** 本地版本代码 */
	int localVersionCode;
	/** 版本名称 */
	String versionName;
	/** apk文件下载的地址url */
	String downloadUrl;
	/** 文件下载位置sdcard的路径 */
	String downloadDir;
	/** 下载的进度 */
	int progress;
	/** 是否取消下载 */
	boolean cancelled = false;
	/** 是否有更新 */
	boolean updateAvailable;
	/** 远程版本代码 */
	int remoteVersionCode = 0;

	/** 下载进度条的对话框 */
	Dialog progressDialog;
	/** 下载进度条 */
	ProgressBar progressBar;
	Context context;
	/**
	 * Built together with the object, so it binds to the looper of the thread that creates the
	 * checker. The download thread posts to it so that views are touched there.
	 */
	Handler handler = new UpdateHandler(this);

	public UpdateChecker(Context context) {
		this.context = context;
	}

	/**
	 * 检查是否有更新
	 */
	public void checkForUpdate() {
		requestUpdateInfo();
	}

	/**
	 * 返回当前程序版本代码
	 * 
	 * @return 当前代码
	 */
	private int getVersionCode(Context context) {
		// Stays 0 if the package is not found, and 0 is below any positive remote code.
		int versionCode = 0;
		try {

			versionCode = context.getPackageManager().getPackageInfo(
					"com.pelvodor.stock", 0).versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 检查服务器版本
	 */
	private boolean requestUpdateInfo() {
		localVersionCode = getVersionCode(context);
		RequestParams params = new RequestParams();
		params.put("pkg", "");
		ApiClient client = new ApiClient(context);
		client.get("/update", params,
				new UpdateRequestCallback(this));
		// Always returns false; the result arrives asynchronously in UpdateRequestCallback.
		return false;
	}

	/**
	 * 显示更新对话框
	 */
	void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dialog_update_title);
		builder.setMessage(updateInfo.version.text);
		builder.setPositiveButton(R.string.dialog_update_confirm,
				new UpdateConfirmListener(this));
		builder.setNegativeButton(R.string.dialog_update_cancel,
				new CancelClickListener(this));
		builder.create().show();
	}

	/**
	 * 显示下载对话框
	 */
	void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.dialog_update_progress_title);

		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater
				.inflate(R.layout.dialog_update_progress_layout, null);
		// Kept in a field so the handler can set it from the download progress.
		progressBar = (ProgressBar) v.findViewById(R.id.pro);
		builder.setView(v);

		builder.setNegativeButton(R.string.dialog_update_progress_cancel,
				new ProgressCancelListener(this));
		progressDialog = builder.create();
		progressDialog.show();
		startDownload();
	}

	/**
	 * 下载
	 */
	private void startDownload() {
		new DownloadThread(this).start();
	}

	/**
	 * 安装下载的APK文件
	 */
	void installApk() {
		File file = new File(downloadDir, versionName);
		// Returns quietly when the download did not produce the file.
		if (!file.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Clears the ifLook preference before handing the file to the installer.
		MyApplication.prefs.edit().putBoolean("ifLook", false).commit();
		i.setDataAndType(Uri.parse("file://" + file.toString()),
				"application/vnd.android.package-archive");
		context.startActivity(i);
	}
}
