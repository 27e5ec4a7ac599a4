package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The follow list items plus the paging state for the current page.
 */
public class MyAttentionInfo implements Serializable {

	public ArrayList<getItems> items;
	public MyAttentionInfoGetPaged paged;

	/**
	 * The name callers use for one items row; the fields are in MyAttentionInfoGetItems.
	 */
	public static class getItems extends MyAttentionInfoGetItems {
		public getItems(MyAttentionInfo outer) {
			super(outer);
		}
	}
}
