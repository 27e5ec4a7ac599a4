/*
 * Author of one NewbieTopticGetTopics row: an id, a name and a nested avatar that is null until
 * assigned.
 */
package com.pelvodor.stock.model;

public class NewbieTopticGetTopicsGetUser {

	final NewbieTopticGetTopics outer;
	public String id;
	public String name;
	public NewbieTopticGetTopicsGetUserGetAvatar avatar;
	
	public NewbieTopticGetTopicsGetUser(NewbieTopticGetTopics outer)
	{
		this.outer=outer;
	}


}
