/*
 * Paging ints limit, offset and count for a MsgSearchInfo result, tied to the owning result
 * through outer.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgSearchInfoGetPaged implements Serializable {
	
	final MsgSearchInfo outer;
	public int limit;
	public int offset;
	public int count;
	
	public MsgSearchInfoGetPaged(MsgSearchInfo outer)
	{
		this.outer=outer;
	}

}
