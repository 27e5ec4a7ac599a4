/*
 * One entry of MyAttentionInfo.items, subclassed there as getItems, holding a long created value,
 * a string id and a nested follow record.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyAttentionInfoGetItems implements Serializable {

	final MyAttentionInfo outer;
	public long created;
	public String id;
	public MyAttentionInfoGetItemsGetFollow follow;

	public MyAttentionInfoGetItems(MyAttentionInfo outer) {
		this.outer = outer;
	}

}
