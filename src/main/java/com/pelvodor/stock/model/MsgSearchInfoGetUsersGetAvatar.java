/*
 * Avatar fields of one MsgSearchInfoGetUsers row; all four values, length included, are kept as
 * strings.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgSearchInfoGetUsersGetAvatar implements Serializable {
	
	final MsgSearchInfoGetUsers outer;
	public String id;
	public String extension;
	public String mimetype;
	public String length;
	
	public MsgSearchInfoGetUsersGetAvatar(MsgSearchInfoGetUsers outer)
	{
		this.outer=outer;
	}

}
