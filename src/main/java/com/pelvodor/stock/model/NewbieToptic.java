package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The topic list plus its own nested paging object.
 */
public class NewbieToptic implements Serializable{
	
	public ArrayList<getTopics> topics;
	public NewbieTopticGetPaged paged;

	/**
	 * The name callers use for one topics row; the fields are in NewbieTopticGetTopics.
	 */
	public static class getTopics extends NewbieTopticGetTopics {
		public getTopics(NewbieToptic outer) {
			super(outer);
		}
	}
}
