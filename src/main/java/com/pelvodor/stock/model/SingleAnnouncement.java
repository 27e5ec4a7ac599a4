/*
 * Holds a list of announcements, each with id, title, source, date and hit and comment counts, all
 * kept as strings.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class SingleAnnouncement implements Serializable {

	public List<getAnnounce> announce;

	public class getAnnounce {
		public String id;
		public String title;
		public String source;
		public String date;
		public getCount count;

		public class getCount{
			public String hits;
			public String comments;
		}
	}

}
