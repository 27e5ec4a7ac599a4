/*
 * Holds one stock's identity, market and flag fields with nested portfolio, follow and comment
 * counts; the nested getUser type declares no fields.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 股票列表
 * 
 */
public class StockMessage implements Serializable {

	public String id;
	public String code;
	public String name;
	public long choosed;
	public int delflg;
	public int Sec_stype;
	public int Sec_type;
	public String mkt;

	public getCount count;
	public getUser user;

	public class getCount {

		public int portfolios;
		public int follows;
		public int comments;

	}

	public class getUser {

	}
}
