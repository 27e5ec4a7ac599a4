/*
 * Static helpers around one shared Gson instance with default GsonBuilder settings.
 */
package com.pelvodor.stock.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class JsonTools {	
	public static Gson gson = null;
	static {
		if (gson == null)
			gson = new GsonBuilder().create();
	}

	public static <T> T fromJson(String json, Class<T> type) {
		// Null or empty text returns null before Gson sees it, while toJson rejects null with
		// IOException.
		if (json == null || "".equals(json))
			return null;
		return gson.fromJson(json, type);
	}

	public static String toJson(Object obj) throws IOException {
		if (obj == null)
			throw new IOException("输入为null");
		return gson.toJson(obj);
	}

}
