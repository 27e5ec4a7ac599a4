/*
 * Owner of one OptionalGroupGetPortfolios row, holding only a string id and a nested avatar.
 */
package com.pelvodor.stock.model;

public class OptionalGroupGetPortfoliosGetUser{
	
	final OptionalGroupGetPortfolios outer;
	public OptionalGroupGetPortfoliosGetUserUserAvatar avatar;
	public String id;
	
	public OptionalGroupGetPortfoliosGetUser(OptionalGroupGetPortfolios outer){
		this.outer=outer;
	}

}
