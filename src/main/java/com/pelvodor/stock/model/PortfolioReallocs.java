/*
 * A read-only serializable model of a portfolio's rebalancing history. It holds paging info and a
 * list of Reallocs; each Realloc lists Stocks position changes, and each change wraps a Stock.
 * Fields are private with getters only, so nothing here ever changes a value after it is built.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 组合的调仓记录（GET /portfolio/realloc/{id}）：每次调仓 Reallocs 含若干只股票的仓位变化
 * Stocks，Stocks.stock 为股票本身。Stock 也是模拟交易、动态里股票的类型。
 */
public class PortfolioReallocs implements Serializable {

	private PageInfo paged;
	/**
	 * Java serialization of this object needs every nested type it reaches to be Serializable,
	 * which is why Reallocs, Stocks and Stock each implement it.
	 */
	private List<Reallocs> reallocs;

	public PageInfo getPaged() {
		return paged;
	}

	public List<Reallocs> getReallocs() {
		return reallocs;
	}

	/**
	 * 一次调仓；created 为毫秒时间戳的字符串
	 */
	public static class Reallocs implements Serializable {
		private int id;
		/**
		 * Kept as a string, so a caller must parse it to a long before formatting, for example
		 * with CommonUtil.formatTimestamp.
		 */
		private String created;
		private String explain;
		private List<Stocks> stocks;

		public int getId() {
			return id;
		}

		public String getCreated() {
			return created;
		}

		public String getExplain() {
			return explain;
		}

		public List<Stocks> getStocks() {
			return stocks;
		}
	}

	/**
	 * 一只股票的仓位变化：type 为 buy、sell 或分红（dividen，说明在 describe 中），from、to 为
	 * 调仓前后的仓位比例（0.25 即 25%），state 为 "trade" 时 price 是参考成交价
	 */
	public static class Stocks implements Serializable {
		private String type;
		private String describe;
		private float from;
		/**
		 * The change is to minus from: going from 0.10 to 0.25 means the position rose by 15
		 * percentage points.
		 */
		private float to;
		private float price;
		private String state;
		private Stock stock;

		public String getType() {
			return type;
		}

		public String getDescribe() {
			return describe;
		}

		public float getFrom() {
			return from;
		}

		public float getTo() {
			return to;
		}

		public float getPrice() {
			return price;
		}

		public String getState() {
			return state;
		}

		public Stock getStock() {
			return stock;
		}
	}

	/**
	 * 股票；currentprice 为现价，chng_pct 为涨跌幅比例
	 */
	public static class Stock implements Serializable {
		private String id;
		private String code;
		private String name;
		private String market_id;
		private float currentprice;
		/**
		 * A ratio like the position fractions: 0.05 shows as a 5% rise, and a negative value is a
		 * fall.
		 */
		private float chng_pct;

		public float getCurrentprice() {
			return currentprice;
		}

		public String getId() {
			return id;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public String getMarket_id() {
			return market_id;
		}

		public float getChng_pct() {
			return chng_pct;
		}
	}
}
