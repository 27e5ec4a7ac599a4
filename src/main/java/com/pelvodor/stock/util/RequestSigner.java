package com.pelvodor.stock.util;

import com.loopj.android.http.a;

import java.util.Date;

public class RequestSigner {
	public static void signRequest(a client, String apiSecret) {
		long timestamp = new Date().getTime();
		client.a("timestamp", String.valueOf(timestamp));

		String code = timestamp + "|" + apiSecret;
		client.a("token", Md5Utils.md5(code));
	}
}
