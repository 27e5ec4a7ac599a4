/*
 * Owner of one OrganInfoGetPortfolios row: an id, a name and a role, plus a nested avatar and
 * counts that stay null until assigned.
 */
package com.pelvodor.stock.model;

public class OrganInfoGetPortfoliosGetUser {

	final OrganInfoGetPortfolios outer;
	public OrganInfoGetPortfoliosGetUserGetAvatar avatar;
	public String id;
	public String name;
	public OrganInfoGetPortfoliosGetUserGetCounts count;
	public String role;

	public OrganInfoGetPortfoliosGetUser(OrganInfoGetPortfolios outer) {

		this.outer = outer;

	}

}
