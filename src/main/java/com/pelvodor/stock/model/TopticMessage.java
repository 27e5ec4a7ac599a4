/*
 * Holds one featured topic with type, title, content and creation time, plus nested counters, a
 * cover file and a publisher. The publisher adds title, company and role fields and its own avatar
 * file. All nested types are inner classes with public fields and no logic.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 精选话题列表
 * 
 */
public class TopticMessage implements Serializable{

	public String id;
	public String type;
	public long created;
	public String title;
	public String content;

	public getCount count;
	public getUser user;
	public getCover cover;

	/**
	 * 精选话题计数
	 * 
	 */
	public class getCount{
		public int hits;
		public int comments;
		public int rewards;
	}

	/**
	 * 精选话题封面
	 * 
	 */
	public class getCover{
		public String id;
		public String url;
		public String metadata;
		public String mimetype;
		public String filename;
		public String extension;
	}

	/**
	 * 精选话题发布者
	 * 
	 */
	public class getUser{
		public String id;
		public String name;
		public String title;
		public String company;
		public String role;
		public getAvatar avatar;

		/**
		 * 精选话题发布者头像
		 * 
		 */
		public class getAvatar{
			public String id;
			public String url;
			public String metadata;
			public String mimetype;
			public String filename;
			public String extension;
		}
	}
	
}
