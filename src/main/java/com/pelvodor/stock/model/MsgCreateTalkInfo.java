/*
 * Serializable container joining a user, a talker and a group object; each stays null until
 * assigned.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgCreateTalkInfo implements Serializable{
	public MsgCreateTalkInfoGetUser user;
	public MsgCreateTalkInfoGetTalker talker;
	public MsgCreateTalkInfoGetGroup group;

}
