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

	public static <T> T fromJson(String val, Class<T> object) {
		T obj = null;
		if (val == null || "".equals(val))
			return obj;
		obj = gson.fromJson(val, object);
		return obj;
	}

	public static String toJson(Object obj) throws IOException {
		if (obj == null)
			throw new IOException("输入为null");
		return gson.toJson(obj);
	}

}
