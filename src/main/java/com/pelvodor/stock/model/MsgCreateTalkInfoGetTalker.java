/*
 * Talker part of a MsgCreateTalkInfo, linked to its owner through the final outer field set by the
 * constructor.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgCreateTalkInfoGetTalker implements Serializable {
	final MsgCreateTalkInfo outer;
	public int id;
	public String name;
	public String summary;
	public String title;
	public String setting;
	public String role;
	public String type;
	/**
	 * An int, so it reads 0 rather than null when never set.
	 */
	public int badge;
	
	public MsgCreateTalkInfoGetTalker(MsgCreateTalkInfo outer)
	{
		this.outer=outer;
	}

}
