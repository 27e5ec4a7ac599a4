/*
 * Group part of a MsgCreateTalkInfo; the constructor stores the owning MsgCreateTalkInfo in the
 * final outer field, which cannot be reassigned afterwards.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgCreateTalkInfoGetGroup implements Serializable {
	public int id;
	public String type;
	public String name;
	public String setting;
	final MsgCreateTalkInfo outer;
	public MsgCreateTalkInfoGetGroup(MsgCreateTalkInfo outer)
	{
		this.outer=outer;
	}

	
}
