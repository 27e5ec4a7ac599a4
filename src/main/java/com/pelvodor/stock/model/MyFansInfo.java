package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fan list items plus the paging state for the current page.
 */
public class MyFansInfo implements Serializable {

	public ArrayList<getItems> items;
	public MyFansInfoGetPaged paged;

	/**
	 * The name callers use for one items row; the fields are in MyFansInfoGetItems.
	 */
	public static class getItems extends MyFansInfoGetItems {
		public getItems(MyFansInfo outer) {
			super(outer);
		}
	}
}
