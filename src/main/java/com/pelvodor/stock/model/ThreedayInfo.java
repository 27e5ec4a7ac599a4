/*
 * Holds one page of portfolios for the home page with offset, limit and count paging values. Each
 * portfolio carries its rates, rank and text fields, a nested owner with an avatar and activity
 * counters, and its own counters of reallocations, comments, stocks and returns.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 首页最近一天回报组合
 * 
 */
public class ThreedayInfo implements Serializable {
	public List<getPortfolios> portfolios;
	public getPaged paged;

	public class getPaged{
		public int offset;
		public int limit;
		public int count;
	}

	public class getPortfolios{
		public int id;
		public String code;
		public String name;
		public String type;
		public float nav;
		/**
		 * A String here while PortfoliosInfo keeps days as an int, so values cannot be copied
		 * between them without conversion.
		 */
		public String days;
		public float monthrate;
		public float totalrate;
		public String suggest;
		public String explain;
		public String strategy;
		public int rank;
		public float dayrate;
		public long choosed;
		public getUser user;
		public getCount count;

		public class getCount{
			public int reallocs;
			public int comments;
			public int chooses;
			public int stocks;
			public int returns;
			public int reallocstocks;
		}

		public class getUser{
			public String id;
			public String name;
			public String role;
			public getCounts count;
			public getAvatar avatar;

			public class getAvatar{
				public String id;
				public String url;
				public String metadata;
				public String mimetype;
				public int length;
				public String extension;
			}

			public class getCounts{
				public int coins;
				public int follows;
				public int invitees;
				public int fans;
				public int rewards;
				public int comments;
				public int chooses;
				public int rewarders;
				public int trends;
				public int topics;
			}
		}
	}
}
