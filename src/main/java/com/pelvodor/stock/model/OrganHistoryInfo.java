package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganHistoryInfo implements Serializable {

	/**
	 * The return rows, the paging state and the portfolio they belong to.
	 */
	public ArrayList<OrganHistoryInfoGetReturns> returns;
	public OrganHistoryInfoGetPaged paged;
	public OrganHistoryInfoGetPortfolio portfolio;

}
