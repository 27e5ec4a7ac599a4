/*
 * Flat Serializable holder of a user's public fields, nesting CountInfo, StorageInfo, TimeInfo and
 * SettingInfo values.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class UserInfo implements Serializable{

	/**
	 * A fixed serial version keeps streams written by earlier builds readable; changing it makes
	 * those streams fail to deserialize.
	 */
	private static final long serialVersionUID = -8809480348044051552L;
	public String account;
	public CountInfo count;
	public String detail;
	public String gender;
	public long verified;
	public String password;
	/**
	 * Only company and title start as empty strings rather than null.
	 */
	public String company="";
	public String current;
	public String email;
	public long faned;
	public StorageInfo avatar;
	public TimeInfo time;
	public long completed;
	public SettingInfo setting;
	public String title ="";
	public String mobile;
	public String name;
	public String role;
	public String  code;
	public String id;
	public String text;
	public String intro;
	public String login;
	public boolean isFan ;
}
