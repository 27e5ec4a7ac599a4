/*
 * Describes one stored file by id, hash, type, name, length and URL, with a time object and a raw,
 * untyped marks list.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class StorageInfo implements Serializable{

	/**
	 *    图片信息
	 */
	private static final long serialVersionUID = -2255952235748221625L;
	
	public String id;
	public String hash;
	public String mimetype;
	public String filename;
	public String extension;
	public String metadate;
	public String url;
	public int length;
	public TimeInfo time;
	public List marks;
	
}
