/*
 * Holds one page of trend entries with paging data; the accessors read and write the public fields
 * directly, so both paths share the same state.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 实体
 */

public class TrendInfo implements Serializable{

	public PageInfo paged;
	public ArrayList<Trends> trends;
	public PageInfo getPaged() {
		return paged;
	}
	public ArrayList<Trends> getTrends() {
		return trends;
	}
	public void setPaged(PageInfo paged) {
		this.paged = paged;
	}
	public void setTrends(ArrayList<Trends> trends) {
		this.trends = trends;
	}
	
   
}
