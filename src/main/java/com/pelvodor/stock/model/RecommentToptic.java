/*
 * Holds one page of recommended topics with offset, limit and count paging values. Each topic
 * nests its cover file, its publisher with an avatar, and comment and reward counts, all as inner
 * classes with public fields and no logic.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐话题
 * 
 */
public class RecommentToptic implements Serializable{
	public List<getTopics> topics;
	public getPaged paged;

	/**
	 * 推荐话题Paged
	 * 
	 */
	public class getPaged{
		public int offset;
		public int limit;
		public int count;

	}

	/**
	 * 推荐话题
	 * 
	 */
	public class getTopics{
		public int id;
		public String title;
		/**
		 * Kept as a String here, unlike the long created timestamps in models such as TopicInfo.
		 */
		public String created;
		public getCover cover;
		public getUser user;
		public getCount count;

		/**
		 * 推荐话题评论数
		 * 
		 */
		public class getCount{
			public int comments;
			public int rewards;
		}

		/**
		 * 推荐话题封面
		 *
		 */
		public class getCover{
			public String url;
			public String metadata;
			public String mimetype;
			public String filename;
			public String extension;
			public String id;
		}

		/**
		 * 推荐话题发布者
		 *
		 */
		public class getUser{
			public String id;
			public String name;
			public getAvatar avatar;

			/**
			 * 推荐话题发布者头像
			 *
			 */
			public class getAvatar{
				public String id;
				public String mimetype;
				public String filename;
				public String extension;
			}
		}
	}
}
