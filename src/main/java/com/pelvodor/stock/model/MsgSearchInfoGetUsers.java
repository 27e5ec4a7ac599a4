/*
 * One user row of a MsgSearchInfo, subclassed there as getUsers. faned and verified are longs,
 * while avatar and count are nested objects that stay null until assigned.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgSearchInfoGetUsers implements Serializable {

	final MsgSearchInfo outer;
	public int id;
	public String name;
	public MsgSearchInfoGetUsersGetAvatar avatar;
	public long faned;
	public String role;
	public String gender;
	public String title;
	public String company;
	public long verified;
	public MsgSearchInfoGetUsersGetCount count;
	
	public MsgSearchInfoGetUsers(MsgSearchInfo outer)
	{
		this.outer=outer;
	}

}
