package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganHistoryInfo implements Serializable {

	/**
	 * The return rows, the paging state and the portfolio they belong to.
	 */
	public ArrayList<getReturns> returns;
	public OrganHistoryInfoGetPaged paged;
	public OrganHistoryInfoGetPortfolio portfolio;

	/**
	 * The name callers use for one returns row; the fields are in OrganHistoryInfoGetReturns.
	 */
	public static class getReturns extends OrganHistoryInfoGetReturns {
		public getReturns(OrganHistoryInfo outer) {
			super(outer);
		}
	}
}
