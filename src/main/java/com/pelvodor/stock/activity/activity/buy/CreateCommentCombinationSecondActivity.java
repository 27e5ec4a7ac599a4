/*
 * Second step of the plain creation flow: it takes the portfolio name from the name extra and
 * wires the add-stock image and the next button to listeners that receive this activity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class CreateCommentCombinationSecondActivity extends BaseActivity {
	
	private ImageView backImage;
	String groupName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_commont_combination_second);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	private void initViews() {
		setTitleText("普通创建组合");
		backImage = (ImageView) findViewById(R.id.img_add_stock);
		// Null when the activity starts without a name extra.
		groupName = getIntent().getStringExtra("name");

	}

	private void bindListeners() {
		backImage.setOnClickListener(new CreateCommentCombinationAddStockClickListener(this));
		findViewById(R.id.btn_next).setOnClickListener(new CreateCommentCombinationNextClickListener(this));
	}

}
