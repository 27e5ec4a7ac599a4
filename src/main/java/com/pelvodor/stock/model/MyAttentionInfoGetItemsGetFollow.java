/*
 * Followed-user details for one MyAttentionInfoGetItems entry. Every field is a string, including
 * id, and the avatar is only an avatar_id string rather than a nested object.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyAttentionInfoGetItemsGetFollow implements Serializable {

	final MyAttentionInfoGetItems outer;
	public String id;
	public String name;
	public String avatar_id;
	public String role;
	public String gender;
	public String title;
	public String company;

	public MyAttentionInfoGetItemsGetFollow(MyAttentionInfoGetItems outer) {
		this.outer = outer;
	}

}
