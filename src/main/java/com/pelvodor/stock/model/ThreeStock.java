/*
 * Pairs two strings, par and id; its one constructor sets both, and declaring it means the class
 * has no no-argument constructor.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class ThreeStock implements Serializable{
	public String par;

	public String id;
	public ThreeStock(String par, String id) {
		super();
		this.par = par;
		this.id = id;
	}
}
