/*
 * Shows the text of one news item or one announcement. The "name" extra chooses the kind and the
 * "id" extra says which one. readIntentExtras must run before initViews, which sets the title and
 * sends the matching POST request with a callback bound to this activity.
 */
package com.pelvodor.stock.activity.activity.choose;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.model.NewsStockInfo;
import com.loopj.android.http.RequestParams;

public class NewsTopticActivity extends BaseActivity {
	TextView contentView;
	private String newsId;
	NewsStockInfo newsInfo;
	private void bindListeners(){
		
	}
	private void initViews(){
		contentView = (TextView) findViewById(R.id.news_content);
		// Calling equals on the literal means a null topicType falls through both branches. Any
		// type other than "single" or "notice" leaves the title unset and loads nothing.
		if ("single".equals(topicType)) {
			setTitleText("新闻");
			// The "id" extra must be a decimal integer string; otherwise parseInt throws
			// NumberFormatException.
			loadNews(Integer.parseInt(newsId));
		} else if("notice".equals(topicType)) {
			setTitleText("公告");
			loadAnnouncement(Integer.parseInt(newsId));
		}
	}
	private String topicType;
	private void readIntentExtras(){
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			newsId=bundle.getString("id");
			topicType=bundle.getString("name");
		}
	}
	public void loadNews(int id){
		RequestParams params = new RequestParams();
		params.put("id", id);
		ApiClient client = new ApiClient(context);
		client.post("/quotes/stock/news/content", params, new NewsContentCallback(this));
	}
	public void loadAnnouncement(int id){
		RequestParams params = new RequestParams();
		params.put("id", id);
		ApiClient client = new ApiClient(context);
		// Same request shape as loadNews but against the announcement endpoint, with
		// TopticContentCallback.
		client.post("/quotes/stock/announcement/content", params, new TopticContentCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_news_topic);
		super.onCreate(savedInstanceState);
		readIntentExtras();
		initViews();
		bindListeners();
	}
}
