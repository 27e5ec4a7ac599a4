package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * One search result: the matched users plus the paging state for this page.
 */
public class MsgSearchInfo implements Serializable {

	public List<MsgSearchInfoGetUsers> users;
	public MsgSearchInfoGetPaged paged;
}
