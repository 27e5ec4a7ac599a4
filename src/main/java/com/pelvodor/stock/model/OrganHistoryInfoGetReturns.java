/*
 * One returns row of an OrganHistoryInfo, subclassed there as getReturns, holding float rates and
 * nav plus a long created value.
 */
package com.pelvodor.stock.model;

public class OrganHistoryInfoGetReturns {

	final OrganHistoryInfo outer;
	public float totalrate;
	public float nav;
	public String id;
	public long created;
	public float dayrate;
	public float monthrate;

	public OrganHistoryInfoGetReturns(OrganHistoryInfo outer) {
		this.outer = outer;
	}

}
