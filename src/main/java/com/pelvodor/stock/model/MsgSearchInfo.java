package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * One search result: the matched users plus the paging state for this page.
 */
public class MsgSearchInfo implements Serializable {

	public List<getUsers> users;
	public MsgSearchInfoGetPaged paged;

	/**
	 * The name callers use for one users row; the fields are in MsgSearchInfoGetUsers.
	 */
	public static class getUsers extends MsgSearchInfoGetUsers {
		public getUsers(MsgSearchInfo outer) {
			super(outer);
		}
	}
}
