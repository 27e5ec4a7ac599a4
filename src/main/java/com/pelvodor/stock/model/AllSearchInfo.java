/*
 * Holds search results of four kinds: stocks, users, topics and portfolios. Each kind has its own
 * list and a matching paging block of limit, offset and count, so each kind can be paged
 * separately. The nested types repeat user, avatar and count shapes for each kind instead of
 * sharing them, and their fields differ slightly; for example, avatar id is an int here but a
 * String in the comment avatar type.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AllSearchInfo implements Serializable {

	public class getStocks
	{
		public int id;
		public String code;
		/**
		 * choosed is a long here, unlike the boolean used for stocks in the recommend-group type,
		 * so code reading it must not treat it as a boolean.
		 */
		public long choosed;
		public String name;
		public int market_id;
	}
	public class getStockpaged
	{
		public int limit;
		public int offset;
		public int count;
	}
	public class getUsers
	{
		public int id;
		public String name;
		public String role;
		public String title;
		public String company;
		public String gender;
		public getCount count;
		public getAvatar avatar;
		public long verified;
		public long faned;

		/**
		 * Counts for a searched user. The topic and portfolio types declare their own count types
		 * with different fields, so these types are not interchangeable.
		 */
		public class getCount
		{
			public int follows;
			public int invitees;
			public int rewards;
			public int rewarders;
			public int fans;
			public int coins;
			public int chooses;
			public int trends;
			public int topics;
			public int comments;
		}
		public class getAvatar
		{
			public int id;
			public String url;
			public int length;
			public String mimetype;
			public String extension;
			public String metadata;
		}
	}
	public class getUserpaged
	{
		public int limit;
		public int offset;
		public int count;
	}
	public class getTopics
	{
		public int id;
		public String title;
		public long created;
		public String type;
		public getCount count;
		public getCover cover;
		public getUser user;

		public class getCount
		{
			public int comments;
			public int hits;
			public int rewards;
		}
		public class getCover
		{
			public int id;
			public String url;
			public String mimetype;
			public String extension;
			public String filename;
			public String metadata;
		}
		/**
		 * Topic authors have no gender field, unlike searched users, and they use a separate
		 * avatar type.
		 */
		public class getUser
		{
			public int id;
			public String name;
			public String role;
			public String title;
			public String company;
			public getAvatar avatar;

			public class getAvatar
			{
				public int id;
				public String url;
				public int length;
				public String mimetype;
				public String extension;
				public String metadata;
			}
		}
	}
	public class getTopicpaged
	{
		public int limit;
		public int offset;
		public int count;
	}
	/**
	 * A portfolio has its own counts of stocks, returns and reallocations. Its author type has an
	 * avatar and the full set of user counts.
	 */
	public class getPortfolios
	{
		public int id;
		public String name;
		public String type;
		public long choosed;
		public getCount count;
		public String strategy;
		public int days;
		public float nav;
		public float totalrate;
		public float monthrate;
		public float dayrate;
		public int rank;
		public String code;
		public String explain;
		public String suggest;
		public getUser user;

		public class getCount
		{
			public int chooses;
			public int comments;
			public int stocks;
			public int returns;
			public int reallocs;
			public int reallocstocks;
		}
		public class getUser
		{
			public int id;
			public String name;
			public String role;
			public getAvatar avatar;
			public getCount count;

			public class getAvatar
			{
				public int id;
				public String url;
				public int length;
				public String mimetype;
				public String extension;
				public String metadata;
			}
			public class getCount
			{
				public int follows;
				public int invitees;
				public int rewards;
				public int rewarders;
				public int fans;
				public int coins;
				public int chooses;
				public int trends;
				public int topics;
				public int comments;
			}
		}
	}

	public class getPortfoliopaged
	{
		public int limit;
		public int offset;
		public int count;
	}
	
	
	/**
	 * Each paging field pairs with the list declared below it for the same kind.
	 */
	public getStockpaged stockpaged;
	public getUserpaged userpaged;
	public getTopicpaged topicpaged;
	public getPortfoliopaged portfoliopaged;
	public ArrayList<getStocks> stocks;
	public ArrayList<getUsers> users;
	public ArrayList<getTopics> topics;
	public ArrayList<getPortfolios> portfolios;
	
}
