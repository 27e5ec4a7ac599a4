/*
 * Adds a millisecond timestamp header and a token header made by Md5Utils.md5 from timestamp|path
 * to the client.
 */
package com.pelvodor.stock.util;

import com.loopj.android.http.AsyncHttpClient;

import java.util.Date;

public class RequestSigner {
	public static void signRequest(AsyncHttpClient client, String path) {
		long timestamp = new Date().getTime();
		client.addHeader("timestamp", String.valueOf(timestamp));

		String code = timestamp + "|" + path;
		client.addHeader("token", Md5Utils.md5(code));
	}
}
