/*
 * Cover of one NewbieTopticGetTopics row, identified only by a string id.
 */
package com.pelvodor.stock.model;

public class NewbieTopticGetTopicsGetCover {

	final NewbieTopticGetTopics outer;
	public String id;
	
	public NewbieTopticGetTopicsGetCover(NewbieTopticGetTopics outer)
	{
		this.outer=outer;
	}

}
