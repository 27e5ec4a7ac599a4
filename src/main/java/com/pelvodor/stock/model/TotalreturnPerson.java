/*
 * Holds one page of users with its paging data; the getters and setters read and store the same
 * references as the public fields.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 人数返回总收益
 *
 */
public class TotalreturnPerson implements Serializable{

	public PageInfo paged;
	public List<User> users;
	public PageInfo getPaged() {
		return paged;
	}
	public List<User> getUsers() {
		return users;
	}
	public void setPaged(PageInfo paged) {
		this.paged = paged;
	}
	public void setUsers(List<User> users) {
		this.users = users;
	}
	
}
