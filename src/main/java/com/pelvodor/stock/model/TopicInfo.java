/*
 * Holds one topic built from TopicCover, TopicCount and UserInfo, with its text fields and a long
 * creation time.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 主题信息
 *
 */
public class TopicInfo implements Serializable{

	public int id;
	public String title;
	public TopicCover cover;
	public String summary;
	public String content;
	public TopicCount count;
	public UserInfo user;
	public long created;

}
