/*
 * Portfolio summary in an OrganHistoryInfo, holding a string id, name and code and a long created
 * value.
 */
package com.pelvodor.stock.model;

public class OrganHistoryInfoGetPortfolio {

	final OrganHistoryInfo outer;
	public String id;
	public long created;
	public String code;
	public String name;

	public OrganHistoryInfoGetPortfolio(OrganHistoryInfo outer) {
		this.outer = outer;
	}

}
