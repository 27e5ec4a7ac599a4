/*
 * Avatar details for an OptionalGroupGetPortfoliosGetUser. Here length and id are ints, so they
 * read 0 when absent, while the other four fields are strings.
 */
package com.pelvodor.stock.model;

public class OptionalGroupGetPortfoliosGetUserUserAvatar{
	
	final OptionalGroupGetPortfoliosGetUser outer;
	public int length;
	public String url;
	public String mimetype;
	public String metadata;
	public int id;
	public String extension;
	
	
	public OptionalGroupGetPortfoliosGetUserUserAvatar(OptionalGroupGetPortfoliosGetUser outer){
		this.outer=outer;
	}

}
