/*
 * Holds one record as plain public fields: top-level scalars plus a user part and a body part,
 * each a non-static inner class, so every getUser or getBody instance is tied to an enclosing
 * TrendsDetailsInfo and is created as outer.new getUser().
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class TrendsDetailsInfo implements Serializable {
	public long created;
	public String type;
	public getUser user;
	public getBody body;
	public int id;

	public class getBody {
		public String title;
		public String address;
		public double longitude;
		public double latitude;
		public String summary;
		public String content;
		public int number;
		public float price;
		public String name;
		public int id;
		public getFile file;
		public getCover cover;
		
		public class getCover {
			
		}
		
		public class getFile {
			
		}
	}

	public class getUser {
		public String title;
		public String name;
		public int id;
		public String role;
		public getAvatar avatar;
		public String company;

		public class getAvatar {
			public String extension;
			public String mimetype;
			public String id;
			public String filename;
		}
	}
}
