/*
 * Paging ints limit, offset and count for a MyFansInfo result, tied to the owner by outer.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyFansInfoGetPaged implements Serializable {
	
	final MyFansInfo outer;
	public int limit;
	public int offset;
	public int count;
	
	public MyFansInfoGetPaged(MyFansInfo outer) {
		this.outer = outer;
	}

}
