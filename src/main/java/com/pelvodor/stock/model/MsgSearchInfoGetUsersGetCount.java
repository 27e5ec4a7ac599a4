/*
 * Ten int counters for one MsgSearchInfoGetUsers row, each 0 until set. coins and coin are
 * separate fields, so setting one leaves the other unchanged.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MsgSearchInfoGetUsersGetCount implements Serializable {

	final MsgSearchInfoGetUsers outer;
	public int follows;
	public int fans;
	public int coins;
	public int topics;
	public int trends;
	public int comments;
	public int rewards;
	public int rewarders;
	public int coin;
	public int chooses;
	
	public MsgSearchInfoGetUsersGetCount(MsgSearchInfoGetUsers outer)
	{
		this.outer=outer;
	}

}
