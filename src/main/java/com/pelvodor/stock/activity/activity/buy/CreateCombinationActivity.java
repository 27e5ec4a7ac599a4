/*
 * Shows the create-portfolio screen and offers two creation routes through its two title images.
 * The left image is wired to CreateNormalCombinationClickListener and the right one to
 * CreateStandardCombinationClickListener; each is built with this activity, and the screen keeps
 * no other state.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class CreateCombinationActivity extends BaseActivity {
	private ImageView leftImage;
	private ImageView rightImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_combination);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	private void initViews() {
		setTitleText("创建组合");
		leftImage = (ImageView) findViewById(R.id.img_create_title_left);
		rightImage = (ImageView) findViewById(R.id.img_create_title_right);
	}

	private void bindListeners() {
		rightImage.setOnClickListener(new CreateStandardCombinationClickListener(this));
		leftImage.setOnClickListener(new CreateNormalCombinationClickListener(this));

	}

}
