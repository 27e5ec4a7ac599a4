/*
 * Avatar details for a NewbieTopticGetTopicsGetUser, all strings, including a filename field that
 * the other avatar classes lack.
 */
package com.pelvodor.stock.model;

public class NewbieTopticGetTopicsGetUserGetAvatar {

	final NewbieTopticGetTopicsGetUser outer;
	public String id;
	public String extension;
	public String mimetype;
	public String filename;
	
	
	public NewbieTopticGetTopicsGetUserGetAvatar(NewbieTopticGetTopicsGetUser outer)
	{
		this.outer=outer;
	}

}
