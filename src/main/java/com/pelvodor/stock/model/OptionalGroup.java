package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The portfolio list plus its own nested paging object.
 */
public class OptionalGroup implements Serializable {
	
	public ArrayList<getPortfolios> portfolios;
	public OptionalGroupGetPaged paged;

	/**
	 * The name callers use for one portfolios row; the fields are in OptionalGroupGetPortfolios.
	 */
	public static class getPortfolios extends OptionalGroupGetPortfolios {
		public getPortfolios(OptionalGroup outer) {
			super(outer);
		}
	}
}
