package com.pelvodor.stock.model;

public class MyAttentionInfoGetPaged {

	/**
	 * The owning MyAttentionInfo; this class does not check the page numbers.
	 */
	final MyAttentionInfo outer;
	public int limit;
	public int offset;
	public int count;

	public MyAttentionInfoGetPaged(MyAttentionInfo outer) {
		this.outer = outer;
	}

}
