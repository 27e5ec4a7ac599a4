package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The topic list plus its own nested paging object.
 */
public class NewbieToptic implements Serializable{
	
	public ArrayList<NewbieTopticGetTopics> topics;
	public NewbieTopticGetPaged paged;

}
