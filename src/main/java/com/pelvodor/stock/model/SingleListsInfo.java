/*
 * Holds a list of news items shaped like SingleAnnouncement but with a summary; dates and hit and
 * comment counts stay strings.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class SingleListsInfo implements Serializable {

	public List<getNews> news;

	public class getNews {
		public String id;
		public String title;
		public String source;
		public String date;
		public String summary;
		public getCount count;

		public class getCount {
			public String hits;
			public String comments;
		}
	}

}
