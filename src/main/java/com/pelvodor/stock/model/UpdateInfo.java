/*
 * Groups three public-field inner classes, client, file and version, under one Serializable
 * holder; being non-static, each needs an UpdateInfo instance to be created, as in info.new
 * getVersion().
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class UpdateInfo implements Serializable{
	public getClient client;
	public getFile file;
	public getVersion version;

	public class getClient{
		public String text;
		public String pkg;
		public String os;
		public String name;
	}

	public class getFile{
		public long length;
		public String extension;
		public String mimetype;
		public String url;
		public String hash;
	}

	public class getVersion{
		public String text;
		public String name;
		public boolean forced;
		public long released;
		public int code;
		public long length;
	}
}
