/*
 * Serializable news item holding an id, a content string and nested counters.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class NewsStockInfo implements Serializable{
	
	public String id;
	public String content;
	public NewsStockInfoGetCount count;

}
