/*
 * Holds one page of stocks with offset, limit and count paging values. Each stock keeps its price
 * and change percentage as strings plus nested counts, and its getUser type declares no fields.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StockOptton implements Serializable {
	public ArrayList<getStocks> stocks;
	public getPaged paged;

	public class getPaged{
		public int offset;
		public int limit;
		public int count;
	}

	public class getStocks {
		public int id;

		public String code;
		public String name;
		public String market_id;
		public String chng_pct;
		public String tclose;

		public getCount count;
		public getUser user;

		public class getCount{
			public int portfolios;
			public int follows;
			public int comments;
		}

		public class getUser{
		}
	}
}
