/*
 * Holds one page of follow-up notification entries, each with its own icon file description. The
 * getPaged type declares no fields and so holds no data.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 事件追问通知
 *
 */
public class QueryContactInfo implements Serializable{
	public List<getMembers> members;
	public getPaged paged;

	/**
	 * 事件追问通知
	 *
	 */
	public class getMembers{
		public String id;
		public String group_id;
		public String title;
		public String summary;
		public String type;
		public long updated;
		public String badge;
		public getIcon icon;

		/**
		 * 聊天内容通知头像
		 *
		 */
		public class getIcon{
			public String id;

			public String mimetype;
			public String filename;
			public String extension;
		}
	}

	/**
	 * 事件追问分页
	 *
	 */
	public class getPaged{
	}
}
