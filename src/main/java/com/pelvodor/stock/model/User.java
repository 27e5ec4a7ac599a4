/*
 * A serializable user model with public fields and getters for every field except role. avatar and
 * vaccount are nested references that can be null, so reads of avatar.id or
 * vaccount.totalreturnrate must check them first.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

/**
 * 用户：牛人榜单（TotalreturnPerson.users）的一行，也是动态（Trends.user）的作者
 */
public class User implements Serializable {

	public String id;
	public String name;
	public String company;
	public String role;
	public Avatar avatar;
	public Vaccount vaccount;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCompany() {
		return company;
	}

	public Avatar getAvatar() {
		return avatar;
	}

	public Vaccount getVaccount() {
		return vaccount;
	}

	/**
	 * 头像文件，id 用于 CommonUtil.getStoragePath
	 */
	public static class Avatar implements Serializable {
		public String id;

		public String getId() {
			return id;
		}
	}

	/**
	 * 模拟账户，totalreturnrate 为比例，0.1234 即 12.34%
	 */
	public static class Vaccount implements Serializable {
		public float totalreturnrate;

		public float getTotalreturnrate() {
			return totalreturnrate;
		}
	}
}
