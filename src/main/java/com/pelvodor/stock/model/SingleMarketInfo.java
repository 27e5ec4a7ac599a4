/*
 * Holds one market snapshot with limit prices and trade time as strings, plus a nested info object
 * of further string figures.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class SingleMarketInfo implements Serializable {

	public getInfo info;
	public String limitup;
	public String t;
	public String limitdown;
	public String s;
	public String tradetime;
	public String p;

	public class getInfo{
		public String totle;
		public String bps;
		public String epsp;
		public String shr;
	}

}
