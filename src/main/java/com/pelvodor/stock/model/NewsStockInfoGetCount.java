/*
 * Counters for a NewsStockInfo; comments and hits are package-private, so they can be read only
 * within this package.
 */
package com.pelvodor.stock.model;

public class NewsStockInfoGetCount {
	
	final NewsStockInfo outer;
	int comments;
	int hits;
	
	
	public NewsStockInfoGetCount(NewsStockInfo outer)
	{
		this.outer=outer;
	}

}
