/*
 * Validates the feedback text and posts it to /feedback, with replies going to FeedBackCallback.
 * The submit button gets a FeedBackClickListener, and submitFeedback is package-visible so such
 * listeners in this package can call it.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

/**
 * Sends the text the user types as feedback.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText contentEditText;
    private Button submitButton;

    // 提交反馈
    final void submitFeedback() {
        // Read once so the check and the sent value come from the same string.
        String content = contentEditText.getText().toString();
        // Trimming only decides emptiness. Whitespace-only input is refused, but accepted text is
        // sent as typed, spaces included.
        if (CommonUtil.isEmptyString(content.trim())) {
            CommonUtil.showToast(context, "请输入反馈内容");
            contentEditText.requestFocus();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("content", content);
        new ApiClient(context).post("/feedback", params, new FeedBackCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        super.onCreate(savedInstanceState);
        setTitleText("意见反馈");

        contentEditText = (EditText) findViewById(R.id.et_feedback);
        submitButton = (Button) findViewById(R.id.btn_feedback);
        submitButton.setOnClickListener(new FeedBackClickListener(this));
    }
}
