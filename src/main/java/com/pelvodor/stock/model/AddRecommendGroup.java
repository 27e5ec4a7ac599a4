/*
 * Holds a list of stocks, each with ids, a name and a choosed flag, plus a paging block of count,
 * limit and offset.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddRecommendGroup implements Serializable {

	public class getPaged
	{
		public int count;
		public int limit;
		public int offset;
	}
	public class getStocks 
	{
		public String code;
		public String id;
		public boolean choosed;
		public String market_id;
		public String name;
	}
	public ArrayList<getStocks> stocks;
	public getPaged paged; 
}
