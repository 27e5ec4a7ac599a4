/*
 * Serializable response holding a UserInfo, a list of PortfoliosInfo and its PageInfo paging
 * numbers.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MyGroupInfo implements Serializable{

	public UserInfo user;
	public ArrayList<PortfoliosInfo> portfolios;
	public PageInfo paged;

}
