/*
 * Holds one reward record with its number, creation time, target topic, a user, and a nested
 * comment that carries its own comment and reward totals.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 打赏　主题列表中的主题信息
 *
 */
public class RewardListInfo implements Serializable{
	public long created;
	public TopicInfo topic;
	public int id;
	public int number;
	public CommentInfo comment;
	public UserInfo user;
	public String explain;

	public class CommentInfo{
		public int id;
		public long created;
		public String content;
		public CommentCount count;

		public class CommentCount{
			public int comments;
			public int rewards;
		}
	}
}
