/*
 * Ten int counters for an OrganInfoGetPortfoliosGetUser, each 0 until set. It adds invitees and
 * has no separate coin field, unlike the MsgSearchInfo counter class.
 */
package com.pelvodor.stock.model;

public class OrganInfoGetPortfoliosGetUserGetCounts {

	final OrganInfoGetPortfoliosGetUser outer;
	public int invitees;
	public int follows;
	public int fans;
	public int coins;
	public int topics;
	public int trends;
	public int comments;
	public int rewards;
	public int rewarders;
	public int chooses;

	public OrganInfoGetPortfoliosGetUserGetCounts(OrganInfoGetPortfoliosGetUser outer) {

		this.outer = outer;

	}

}
