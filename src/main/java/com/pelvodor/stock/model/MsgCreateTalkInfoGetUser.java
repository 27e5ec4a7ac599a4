/*
 * User part of a MsgCreateTalkInfo, bound to that owner through outer; it has no name field,
 * unlike the talker class.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgCreateTalkInfoGetUser implements Serializable {
	final MsgCreateTalkInfo outer;
	public int id;
	public String summary;
	public String title;
	public String setting;
	public String role;
	public String type;
	public int badge;
	public MsgCreateTalkInfoGetUser(MsgCreateTalkInfo outer)
	{
		this.outer=outer;
	}

}
