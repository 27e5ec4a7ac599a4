package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The portfolio list plus its own nested paging object.
 */
public class OptionalGroup implements Serializable {
	
	public ArrayList<OptionalGroupGetPortfolios> portfolios;
	public OptionalGroupGetPaged paged;

}
