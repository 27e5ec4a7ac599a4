/*
 * First step of the plain portfolio creation flow: the user enters a name and taps next, whose
 * listener receives this activity. The overridden getIntent checks the name and, when it is not
 * empty, starts CreateCommentCombinationSecondActivity with it as the name extra.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CommonUtil;

public class CreateCommentCombinationFirstActivity extends BaseActivity {

	private EditText nameEdit;
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_commont_combination_first);
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
	}

	private void initViews() {
		setTitleText("普通创建组合");
		nameEdit = (EditText) findViewById(R.id.edt_combination_name);
		nextButton = (Button) findViewById(R.id.btn_next);
	}

	private void bindListeners() {
		nextButton.setOnClickListener(new CreateCommentCombinationFirstClickListener(this));
	}

	/**
	 * Overrides Activity.getIntent, so it does not return the launching intent: each call reads
	 * nameEdit, starts the second step and returns that new intent when the name is non-empty, or
	 * shows a toast and returns null.
	 */
	@Override
	public Intent getIntent() {
		Intent intent = null;

		if (!CommonUtil.isEmptyString(nameEdit.getText().toString())) {
			intent = new Intent(context, CreateCommentCombinationSecondActivity.class);
			intent.putExtra("name", nameEdit.getText().toString());
			startActivity(intent);
		} else {
			CommonUtil.showToast(context, "请输入组合名称");
		}

		return intent;
	}

}
