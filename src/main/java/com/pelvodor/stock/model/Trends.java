/*
 * A serializable model of one feed item with public fields. Each field has a matching getter
 * except body, which callers read directly.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 一条动态：type 取 DynamicType 的 value，data_id 为所指对象的 id，body 为所指对象的内容
 */
public class Trends implements Serializable {

	public String type;
	public String data_id;
	public String title;
	public String content;
	public long created;
	public User user;
	public TrendsBody body;

	public String getType() {
		return type;
	}

	public String getData_id() {
		return data_id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public long getCreated() {
		return created;
	}

	public User getUser() {
		return user;
	}
}
