package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The follow list items plus the paging state for the current page.
 */
public class MyAttentionInfo implements Serializable {

	public ArrayList<MyAttentionInfoGetItems> items;
	public MyAttentionInfoGetPaged paged;

}
