/*
 * Offset, limit and count for a NewbieToptic result, tied to it by the final outer field.
 */
package com.pelvodor.stock.model;

public class NewbieTopticGetPaged {
	
	final NewbieToptic outer;
	public int offset;
	public int limit;
	public int count;
	
	public NewbieTopticGetPaged(NewbieToptic outer)
	{
		this.outer=outer;
	}

}
