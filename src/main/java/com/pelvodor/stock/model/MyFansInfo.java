package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fan list items plus the paging state for the current page.
 */
public class MyFansInfo implements Serializable {

	public ArrayList<MyFansInfoGetItems> items;
	public MyFansInfoGetPaged paged;

}
