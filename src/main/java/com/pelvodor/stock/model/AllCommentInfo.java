/*
 * Holds one page of comments along with its paging block. Each comment carries its author and,
 * through parent, the comment it replies to and that comment's author.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AllCommentInfo implements Serializable{
	
	public class getPaged
	{
		public int limit;
		public int offset;
		public int count;
	}
	/**
	 * The inner classes are non-static, so each instance is tied to an enclosing AllCommentInfo
	 * instance.
	 */
	public class getComments
	{
		public int id;
		public String content;
		public long created;
		public boolean anonymous;
		public getParent parent;
		public getUser user;

		/**
		 * Declares its own getUser and getAvatar types, so a parent's user is a different type
		 * from a comment's user even though their fields match.
		 */
		public class getParent
		{
			public int id;
			public String content;
			public boolean anonymous;
			public getUser user;
			public long created;

			public class getUser
			{
				public int id;
				public String name;
				public String role;
				public String title;
				public String company;
				public String gender;
				public getAvatar avatar;

				public class getAvatar
				{
					public String id;
					public String url;
					public String extension;
					public String filename;
					public String mimetype;
					public String metadata;
				}
			}
		}
		public class getUser
		{
			public int id;
			public String name;
			public String role;
			public String title;
			public String company;
			public String gender;
			public getAvatar avatar;

			public class getAvatar
			{
				public String id;
				public String url;
				public String extension;
				public String filename;
				public String mimetype;
				public String metadata;
			}
		}
	}
	
	public getPaged paged;
	public ArrayList<getComments> comments;
}
