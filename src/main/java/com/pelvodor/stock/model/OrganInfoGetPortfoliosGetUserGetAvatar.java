/*
 * Avatar details for an OrganInfoGetPortfoliosGetUser; length is an int here, but id is a string,
 * unlike the int id in the OptionalGroup avatar.
 */
package com.pelvodor.stock.model;

public class OrganInfoGetPortfoliosGetUserGetAvatar {

	final OrganInfoGetPortfoliosGetUser outer;
	public int length;
	public String url;
	public String mimetype;
	public String metadata;
	public String id;
	public String extension;

	public OrganInfoGetPortfoliosGetUserGetAvatar(OrganInfoGetPortfoliosGetUser outer) {

		this.outer = outer;

	}

}
