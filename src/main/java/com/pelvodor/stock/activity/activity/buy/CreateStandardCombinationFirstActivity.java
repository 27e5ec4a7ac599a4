/*
 * First step of the normal or standard creation flow. The model extra picks the title and is
 * passed on to the next step. A text watcher and the next button's listener both receive this
 * activity. validateName strips disallowed characters and checks the length, and only then calls
 * startSecondActivity, which sends the name and model to CreateStandardCombinationSecondActivity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CommonUtil;

import java.util.regex.Pattern;

public class CreateStandardCombinationFirstActivity extends BaseActivity {
	EditText nameEdit;
	int selectionStart;
	int selectionEnd;
	CharSequence pendingText;
	/**
	 * Comes from the launching intent; any value other than normal or standard leaves the title
	 * unset.
	 */
	private String modelType = null;

	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_create_commont_combination_first);
		super.onCreate(savedInstanceState);
		modelType = getIntent().getStringExtra("model");
		initViews();
		bindListeners();
	}

	private void initViews() {
		if ("normal".equals(modelType)) {
			setTitleText("普通创建组合");
		} else if ("standard".equals(modelType)) {
			setTitleText("标准创建组合");
		}
		nameEdit = (EditText) findViewById(R.id.edt_combination_name);
		nextButton = (Button) findViewById(R.id.btn_next);
	}

	private void bindListeners() {
		nextButton.setOnClickListener(new CreateStandardCombinationFirstClickListener(this));
		nameEdit.addTextChangedListener(new StandardCombinationNameWatcher(this));
	}

	/**
	 * Checks three outcomes in order. If filtering changed the text, the text is replaced, the
	 * cursor moved to the end and a character error shown. Otherwise a length of 1–2 or above 8
	 * shows a length error. Otherwise (empty, or 3–8) startSecondActivity runs, and it toasts on
	 * empty. Example: ab! becomes ab with the character error, while abc goes on.
	 */
	final void validateName() {
		String oldName = nameEdit.getText().toString();
		String newName = filterName(oldName);
		if (!oldName.equals(newName)) {
			nameEdit.setText(newName);
			nameEdit.setSelection(newName.length());
			nameEdit.setError("组合名称仅支持中英文、数字和_、-");
		} else if ((oldName.length() < 3) && (oldName.length() > 0) || oldName.length() > 8) {
			nameEdit.setSelection(oldName.length());
			nameEdit.setError("最少填2个中文字");
		} else {
			startSecondActivity();
		}
	}

	/**
	 * Removes each character outside ASCII letters and digits, _, 、, - and the CJK range in the
	 * class, then trims, so the result is never longer than the input.
	 */
	public String filterName(String oldName) {
		return Pattern.compile("[^a-zA-Z0-9_、\\-\u4e00-\u9fa5]").matcher(oldName).replaceAll("").trim();
	}

	/**
	 * Passes the name as name and the model as model_1, the keys the second activity reads;
	 * returns null after a toast when the name is empty.
	 */
	public Intent startSecondActivity() {
		Intent intent = null;

		if (!CommonUtil.isEmptyString(nameEdit.getText().toString())) {
			intent = new Intent(context, CreateStandardCombinationSecondActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", nameEdit.getText().toString());
			bundle.putString("model_1", modelType);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			CommonUtil.showToast(context, "请输入组合名称");
		}
		return intent;
	}

}
