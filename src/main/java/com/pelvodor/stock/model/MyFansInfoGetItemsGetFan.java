/*
 * Fan details for one MyFansInfoGetItems entry, all stored as strings, with the avatar held only
 * as avatar_id.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyFansInfoGetItemsGetFan implements Serializable {

	final MyFansInfoGetItems outer;
	public String id;
	public String name;
	public String avatar_id;
	public String role;
	public String gender;
	public String company;
	public String title;

	public MyFansInfoGetItemsGetFan(MyFansInfoGetItems outer) {
		this.outer = outer;
	}

}
