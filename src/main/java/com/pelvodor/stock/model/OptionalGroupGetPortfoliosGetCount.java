/*
 * Six int counters for one OptionalGroupGetPortfolios row, each 0 until set, with outer linking
 * back to that row.
 */
package com.pelvodor.stock.model;

public class OptionalGroupGetPortfoliosGetCount{
	
	final OptionalGroupGetPortfolios outer;
	public int reallocs;
	public int reallocstocks;
	public int stocks;
	public int returns;
	public int comments;
	public int chooses;
	
	
	public OptionalGroupGetPortfoliosGetCount(OptionalGroupGetPortfolios outer){
		this.outer=outer;
	}

}
