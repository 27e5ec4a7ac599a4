/*
 * Holds two boolean setting flags, push and save, each false until set.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class SettingInfo implements Serializable{


	private static final long serialVersionUID = 1L;
	public boolean push;
	public boolean save;
}
