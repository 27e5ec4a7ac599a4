/*
 * Runs on the worker thread that UpdateService starts, streaming the body of an HTTP GET on
 * service.downloadUrl into service.apkFile. It reads and writes the service's fields directly, so
 * downloadUrl, downloadDir and apkFile must be set before it starts. It reports only through
 * service.handler: message 1 when progress moves, 2 when the file is complete and not cancelled, 3
 * on failure.
 */
package com.pelvodor.stock.updateversion;

import android.os.Message;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadTask implements Runnable {
	final UpdateService service;
	Message	message;

	DownloadTask(UpdateService service) {
		this.service = service;
		message = service.handler.obtainMessage();
	}

	@Override
	public void run() {
		long contentLength = 0;

		// apkFile is null when external storage was not mounted, so there is nowhere to write.
		if (service.apkFile == null) {
			service.handler.sendEmptyMessage(3);
			return;
		}
		// Removes an earlier copy so the final length check measures only this download.
		if (service.apkFile.exists()) {
			service.apkFile.delete();
		}
		// 下载信息实体
		HttpEntity httpEntity = null;
		// 下载文件输入流
		InputStream is = null;
		// 下载文件输出流
		FileOutputStream fos = null;
		try {
			// 客户端
			HttpClient client = new DefaultHttpClient();
			// 请求
			HttpGet httpGet = new HttpGet(service.downloadUrl);
			// 响应
			HttpResponse response = client.execute(httpGet);

			// 得到实体对象
			httpEntity = response.getEntity();
			// Negative when the server sends no length; the final size check is then skipped.
			contentLength = httpEntity.getContentLength();
			is = httpEntity.getContent();
			if (!service.downloadDir.exists())
				// 创建目录
				Boolean.valueOf(service.downloadDir.mkdir());

			if (!service.apkFile.exists()) {
				// 创建文件
				Boolean.valueOf(service.apkFile.createNewFile());
			}

			// 获取输出流
			fos = new FileOutputStream(service.apkFile);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 缓冲大小
		byte[] buffer = new byte[1024];
		int len = 0;
		// 累加的长度
		float downloaded = 0;
		int lastProgress = 0;
		// Any exception above leaves is or fos null, which skips the loop and ends in message 3.
		boolean failed = is == null || fos == null;
		// 根据输出流写到下载文件
		while (!failed) {
			try {
				len = is.read(buffer);
			} catch (IOException e) {
				e.printStackTrace();
				failed = true;
				break;
			}
			downloaded += len;
			// Percent of the declared length, e.g. 51200 of 204800 bytes gives 25.
			service.progress = (int) (downloaded / contentLength * 100);

			// Sends a message only after a rise of more than one point, e.g. 0 to 2, to limit UI
			// updates.
			if (service.progress - lastProgress > 1) {
				lastProgress = service.progress;
				service.handler.sendEmptyMessage(1);
			}

			if (len > 0) {
				try {
					fos.write(buffer, 0, len);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}

			// service.cancelled is checked once per chunk, after that chunk is written.
			if (service.cancelled) {
				break;
			}
		}

		// 更新结束，关闭各种流
		try {
			if (fos != null) {
				fos.flush();
				fos.close();
			}
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// 文件不完整
		if (failed || (contentLength >= 0 && service.apkFile.length() != contentLength)) {
			// Sent when reading failed or the written size differs from a known length; a
			// cancelled but complete download sends nothing.
			service.handler.sendEmptyMessage(3);
		} else if (!service.cancelled) {
			service.handler.sendEmptyMessage(2);
		}
	}

}
