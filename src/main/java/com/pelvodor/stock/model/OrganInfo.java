package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganInfo implements Serializable {

	/**
	 * The portfolio list plus its own nested paging object.
	 */
	public ArrayList<getPortfolios> portfolios;
	public OrganInfoGetPaged paged;

	/**
	 * The name callers use for one portfolios row; the fields are in OrganInfoGetPortfolios.
	 */
	public static class getPortfolios extends OrganInfoGetPortfolios {
		public getPortfolios(OrganInfo outer) {
			super(outer);
		}
	}
}
