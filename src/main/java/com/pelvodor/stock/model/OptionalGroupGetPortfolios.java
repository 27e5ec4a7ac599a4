/*
 * One portfolio row of an OptionalGroup, subclassed there as getPortfolios. The float rates and
 * nav read 0.0 until set, and user and count are nested objects that stay null until assigned.
 */
package com.pelvodor.stock.model;

public class OptionalGroupGetPortfolios{
	
	final OptionalGroup outer;
	public float totalrate;
	public String type;
	public float dayrate;
	public String id;
	public float monthrate;
	public String code;
	public OptionalGroupGetPortfoliosGetUser user;
	public OptionalGroupGetPortfoliosGetCount count;
	public float nav;
	public String name;
	
	public OptionalGroupGetPortfolios(OptionalGroup outer){
		this.outer=outer;
	}

}
