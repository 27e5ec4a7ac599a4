/*
 * Offset, limit and count for an OrganHistoryInfo result, tied to it by outer.
 */
package com.pelvodor.stock.model;

public class OrganHistoryInfoGetPaged {

	final OrganHistoryInfo outer;
	public int offset;
	public int limit;
	public int count;

	public OrganHistoryInfoGetPaged(OrganHistoryInfo outer) {
		this.outer = outer;
	}

}
