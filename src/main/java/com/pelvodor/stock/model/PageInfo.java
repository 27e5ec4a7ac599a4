/*
 * Plain serializable offset, limit and count triple, used by MyGroupInfo and MyTopic.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class PageInfo implements Serializable {

	public int offset;
	public int limit;
	public int count;

}
