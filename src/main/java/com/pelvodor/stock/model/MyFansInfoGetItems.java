package com.pelvodor.stock.model;

public class MyFansInfoGetItems {
	/**
	 * The owning MyFansInfo; created is a long that defaults to 0.
	 */
	final MyFansInfo outer;
	public long created;
	public String id;
	public MyFansInfoGetItemsGetFan fan;

	public MyFansInfoGetItems(MyFansInfo outer) {
		this.outer = outer;
	}

}
