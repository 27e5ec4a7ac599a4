/*
 * One topic row of a NewbieToptic, subclassed there as getTopics. created is a string here, and
 * user, cover and count are nested objects that stay null until set.
 */
package com.pelvodor.stock.model;

public class NewbieTopticGetTopics{
	
	final NewbieToptic outer;
	public String id;
	public String title;
	public String created;
	public NewbieTopticGetTopicsGetUser user;
	public NewbieTopticGetTopicsGetCover cover;
	public NewbieTopticGetTopicsGetCount count;
	
	
	public NewbieTopticGetTopics(NewbieToptic outer)
	{
		this.outer=outer;
	}

	
}
