/*
 * Offset, limit and count for an OrganInfo result, tied to it by outer.
 */
package com.pelvodor.stock.model;

public class OrganInfoGetPaged {

	final OrganInfo outer;
	public int offset;
	public int limit;
	public int count;

	public OrganInfoGetPaged(OrganInfo outer) {

		this.outer = outer;

	}

}
