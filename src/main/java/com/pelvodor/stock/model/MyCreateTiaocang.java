/*
 * Serializable record filled by one constructor call whose argument order is name, code, to, id;
 * to is a float.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class MyCreateTiaocang implements Serializable{
	
	public String name;
	public String code;
	public float to;
	public String id;
	
	public MyCreateTiaocang(String name,String code,float to,String id){
		
		this.name=name;
		this.code=code;
		this.to=to;
		this.id=id;
	}

}
