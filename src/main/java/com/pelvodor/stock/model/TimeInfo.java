/*
 * Declares no fields, so an instance carries no time data; only its serialVersionUID is fixed.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class TimeInfo implements Serializable{

	/**
	 *    文件信息创建上传时间
	 */
	private static final long serialVersionUID = 6322504661329021562L;

}
