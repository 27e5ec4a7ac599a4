/*
 * Holds one portfolio's figures, its owner and its holdings as public fields with no logic. The
 * holdings list nests getStock entries, each wrapping a MyStock quote with latest price and limit
 * prices. Both nested types are inner classes, so creating one needs an enclosing instance.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 组合信息
 *
 */
public class PortfoliosInfo implements Serializable{
	public int id;
	public String name;
	public String code;
	public int days;// 审核天数
	public String type;
	public float nav;

	public float dayrate;// 组合收益　昨日收益率
	public float monthrate;
	public float totalrate;// 总计收益率

	public int rank;// 排名
	public long choosed;// 关注
	public float ratio;// 阿尔法副
	public String strategy;// 组合策略定位
	public long expiry;//过期天数
	public String explain;
	/**
	 * May be null; each entry's ratio is its weight inside this portfolio, separate from the
	 * portfolio-level ratio field above.
	 */
	public ArrayList<getStock> stocks;// 组合中的股票列表
	public CountInfo count;
	public UserInfo user;
	
	public String suggest;

	/**
	 * 组合包含的股票列表
	 *
	 */
	public class getStock{
		public int id;
		public MyStock stock;
		public float price;// 价格
		public float share;// 份数
		public float ratio;// 比重

		/**
		 * 组合信息包含的股票信息
		 *
		 */
		public class MyStock{
			public String id;
			public String code;
			public String name;
			public String market_id;
			public float tclose;// 最新价格
			public float limitup;// 涨停价
			public float limitdown;// 跌停价
		}
	}
}
