package com.pelvodor.stock.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.net.URL;

public class URLsUtils implements Serializable {
	public static final String HTTP = "http://";
	public static final String HTTPS = "https://";
	public static final String URL_HOST = "quotes.example";
	public static final String URL_MOBILE = HTTP + "m.quotes.example/";
	public static final String URL_UNDERLINE = "_";
	public static final String URL_SPLITTER = "/";

	public static final String URL_WWW_HOST = "www.quotes.example";

	public static final String URL_TYPE_STOCK = URL_SPLITTER + "stock";
	public static final String URL_TYPE_PORTFOLIO = URL_SPLITTER + "portfolio";
	public static final String URL_TYPE_USER = URL_SPLITTER + "user";
	public static final String URL_TYPE_TOPIC = URL_SPLITTER + "topic";

	public static final String PARAMS_KEY_STOCK_MKT = "mkt";
	public static final String PARAMS_KEY_STOCK_CODE = "code";
	public static final String PARAMS_KEY_PORTFOLIO_ID = "portfolioId";
	public static final String PARAMS_KEY_USER_ID = "userId";
	public static final String PARAMS_KEY_TOPIC_ID = "topicId";
	
	/**
	 * objType holds a URL_OBJ_TYPE_* value; mkt and code are filled only for stocks, objId for the
	 * other kinds.
	 */
	private int objType, mkt, code, objId;
	private String objKey = "";

	public static final int URL_OBJ_TYPE_PORTFOLIO = 0;
	public static final int URL_OBJ_TYPE_STOCK = 1;
	public static final int URL_OBJ_TYPE_USER = 2;
	public static final int URL_OBJ_TYPE_TOPIC = 3;

	private static final String formatURL(String url) {
		if (!url.startsWith(HTTP) && !url.startsWith(HTTPS))
			url = HTTP + url;
		return url;
	}

	public static final URLsUtils parse(String url) {

		if (null == url || TextUtils.isEmpty(url))
			return null;

		url = formatURL(url);

		URLsUtils bean = null;
		try {
			if (!new URL(url).getHost().contains(URL_HOST))
				return null;
			bean = new URLsUtils();
			
			// Searches the whole text, not only the host, so a URL_MOBILE link returns null unless
			// URL_WWW_HOST appears somewhere in it.
			if (url.contains(URL_WWW_HOST)) {
				// Markers match anywhere in the text in this order, so a link containing both
				// /stock and /portfolio is read as a stock.
				if (url.contains(URL_TYPE_STOCK)) {
					bean.setObjType(URL_OBJ_TYPE_STOCK);
					bean.setMkt(parseQueryInt(url, PARAMS_KEY_STOCK_MKT));
					bean.setCode((parseQueryInt(url, PARAMS_KEY_STOCK_CODE)));
				} else if (url.contains(URL_TYPE_PORTFOLIO)) {
					bean.setObjType(URL_OBJ_TYPE_PORTFOLIO);
					bean.setObjId((parseQueryInt(url, PARAMS_KEY_PORTFOLIO_ID)));
				} else if (url.contains(URL_TYPE_USER)) {
					bean.setObjType(URL_OBJ_TYPE_USER);
					bean.setObjId((parseQueryInt(url, PARAMS_KEY_USER_ID)));
				} else if (url.contains(URL_TYPE_TOPIC)) {
					bean.setObjType(URL_OBJ_TYPE_TOPIC);
					bean.setObjId((parseQueryInt(url, PARAMS_KEY_TOPIC_ID)));
				} else {
					bean = null;
				}
			} else {
				bean = null;
			}
		} catch (Exception e) {
			// Reached on a malformed URL or a missing or non-numeric parameter, since
			// Integer.parseInt throws NumberFormatException for null or bad text.
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

	/**
	 * e.g. ...?mkt=1&code=600000 with key code gives 600000.
	 */
	private static final int parseQueryInt(String url, String paramKey) {
		Uri uri = Uri.parse(url);
		return Integer.parseInt(uri.getQueryParameter(paramKey));
	}

	/**
	 * Returns what follows the first occurrence of key up to the next slash, e.g. key id= on
	 * a/id=42/b gives 42.
	 */
	private static final String parseObjId(String url, String key) {
		String val = url.substring(url.indexOf(key) + key.length());
		if (val.contains(URL_SPLITTER)) {
			val = val.split(URL_SPLITTER)[0];
		}

		return val;
	}

	public int getCode() {
		return code;
	}

	public int getMkt() {
		return mkt;
	}

	public int getObjId() {
		return objId;
	}

	public String getObjKey() {
		return objKey;
	}

	public int getObjType() {
		return objType;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMkt(int mkt) {
		this.mkt = mkt;
	}

	public void setObjId(int objId) {
		this.objId = objId;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}

	public void setObjType(int objType) {
		this.objType = objType;
	}
}
