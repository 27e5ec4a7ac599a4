/*
 * Holds the body of one trend entry, which can carry text, cover or file descriptions, portfolio
 * data, or stock, number, price and location fields. Fields left unset keep Java defaults: null
 * for objects and zero for numbers.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 主体部分
 */

public class TrendsBody implements Serializable{
	
	public int id;
	public String summary;
	public String content;
	
	//生活
	public BodyCover cover;
	
	public class BodyCover {
		public String metadata;
		public String mimetype;
		public int length;
		public String filename;
		public String extension;
	}
	
	public BodyFile  file;
	
	public class BodyFile {
		public String metadata;
		public String mimetype;
		public int length;
		public String filename;
		public String extension;
	}
	
////--------------allocs--------------//
	
	  public PortfoliosInfo portfolio;  
	  public PortfoliosInfo realloc;     

////----------------stock-----------//
	  
	  public String title;
	  public String name;
	  public String address;
	  public PortfolioReallocs.Stock stock;
	  public int number;
	  public float price;
	  /**
	   * Both default to 0.0, which cannot be told apart from a real point at longitude 0 and
	   * latitude 0.
	   */
	  public double longitude;
	  public double latitude;
	 
}
