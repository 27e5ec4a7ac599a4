/*
 * Same field layout as VerifyInfo with the inner class named getFile; instances of it are built as
 * holder.new getFile() because it is non-static.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class VerifysInfo implements Serializable{

	public String state;
	public String result;
	public String company;	
	public String intro;
	public int id;
	public getFile file;
	public String title;	
	public String detail;
	
	public class getFile{
		public int id;
		public String mimetype;
		public String metadata;
		public int length;
		public String extension;
		
	}
	
}
