/*
 * Shows the topic detail layout; all other behavior comes from BaseActivity.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class TopicDetailActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_topic_detail);
		super.onCreate(savedInstanceState);
	}
}
