/*
 * Pairs a float Days value with a long Create value, both set by the constructor.
 */
package com.pelvodor.stock.model;

public class OrganHistroyDrawInfo {

	public float Days;
	public long Create;

	public OrganHistroyDrawInfo(float Days, long Create) {
		this.Days = Days;
		this.Create = Create;
	}
}
