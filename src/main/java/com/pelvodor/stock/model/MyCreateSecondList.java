/*
 * Serializable record of three strings and a float money, all set by the constructor in name,
 * title, id, money order.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyCreateSecondList implements Serializable{
	
	public String name;
	public String title;
	public String id;
	public float money;
	
	public MyCreateSecondList(String name,String title,String id,float money){
		
		this.name=name;
		this.title=title;
		this.id=id;
		this.money=money;
	}

}
