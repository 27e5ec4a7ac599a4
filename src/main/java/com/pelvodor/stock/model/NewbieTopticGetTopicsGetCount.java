/*
 * Reward and comment counts for one NewbieTopticGetTopics row; both are 0 until set.
 */
package com.pelvodor.stock.model;

public class NewbieTopticGetTopicsGetCount {

	final NewbieTopticGetTopics outer;
	public int rewards;
	public int comments;
	
	public NewbieTopticGetTopicsGetCount(NewbieTopticGetTopics outer)
	{
		this.outer=outer;
	}

}
