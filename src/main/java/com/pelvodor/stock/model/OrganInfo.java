package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganInfo implements Serializable {

	/**
	 * The portfolio list plus its own nested paging object.
	 */
	public ArrayList<OrganInfoGetPortfolios> portfolios;
	public OrganInfoGetPaged paged;

}
