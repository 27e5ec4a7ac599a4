/*
 * Hit, comment and reward counters of a topic, each zero until set.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 主题信息计数信息
 *
 */
public class TopicCount implements Serializable{

	public int hits;
	public int comments;
	public int rewards;

}
