/*
 * Paging ints limit, offset and count for a MyAttentionInfo result, tied to the owner by outer.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyAttentionInfoGetPaged implements Serializable {

	final MyAttentionInfo outer;
	public int limit;
	public int offset;
	public int count;

	public MyAttentionInfoGetPaged(MyAttentionInfo outer) {
		this.outer = outer;
	}

}
