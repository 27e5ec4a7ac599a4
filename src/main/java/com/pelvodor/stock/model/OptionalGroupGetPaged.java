/*
 * Offset, limit and count for an OptionalGroup result, tied to the owner through outer.
 */
package com.pelvodor.stock.model;

public class OptionalGroupGetPaged{
	
	final OptionalGroup outer;
	public int offset;
	public int limit;
	public int count;
	
	public OptionalGroupGetPaged(OptionalGroup outer){
		
		this.outer=outer;
		
	}

}
