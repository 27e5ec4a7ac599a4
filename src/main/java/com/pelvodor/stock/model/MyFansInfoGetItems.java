/*
 * One entry of MyFansInfo.items, subclassed there as getItems, holding a long created value, an id
 * and a nested fan record.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyFansInfoGetItems implements Serializable {
	final MyFansInfo outer;
	public long created;
	public String id;
	public MyFansInfoGetItemsGetFan fan;

	public MyFansInfoGetItems(MyFansInfo outer) {
		this.outer = outer;
	}

}
