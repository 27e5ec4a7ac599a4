/*
 * Serializable holder of three strings and two doubles, latitude and longitude, which read 0.0
 * until set.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class LocationInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String ip;
	public String address;
	public String name;
	public double latitude;
	public double longitude;
}
