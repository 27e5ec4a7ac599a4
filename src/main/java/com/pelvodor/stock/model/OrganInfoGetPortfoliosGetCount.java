/*
 * Six int counters for one OrganInfoGetPortfolios row, each 0 until set, with outer linking back
 * to that row.
 */
package com.pelvodor.stock.model;

public class OrganInfoGetPortfoliosGetCount {

	final OrganInfoGetPortfolios outer;
	public int reallocs;
	public int reallocstocks;
	public int stocks;
	public int returns;
	public int comments;
	public int chooses;

	public OrganInfoGetPortfoliosGetCount(OrganInfoGetPortfolios outer) {

		this.outer = outer;

	}

}
