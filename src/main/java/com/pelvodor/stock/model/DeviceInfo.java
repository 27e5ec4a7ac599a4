/*
 * Keeps uuid and _id as separate string identifiers alongside brand, model, ver and an OS value
 * from the eum package.
 */
package com.pelvodor.stock.model;

import com.pelvodor.stock.model.eum.OS;

import java.io.Serializable;

/**
 * 设备对象
 */
public class DeviceInfo implements Serializable {
	private static final long serialVersionUID = -6558834655646610957L;
	
	public String uuid;
	public String name;
	public OS os;
	public String ver;
	public String _id;
	public String brand;
	public String model;
}
