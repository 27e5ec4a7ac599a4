/*
 * Serializable page of TopicInfo entries together with its PageInfo paging numbers.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class MyTopic implements Serializable {

	public List<TopicInfo> topics;
	public PageInfo paged;

}
