/*
 * Password recovery by mobile number, using the same layout as the bind screen. The send-code
 * button posts the number to "/verify/mobile" with a MobileFindSendCodeCallback. The confirm
 * button posts number and code to "/user/forgot" with a MobileFindCallback. Both buttons are
 * routed through this activity's onClick by view id.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

public class MobileFindActivity extends BaseActivity implements View.OnClickListener {

    private EditText codeInput;
    EditText mobileInput;
    private Button sendCodeButton;
    private Button submitButton;

    private void initViews() {
        setTitleText("通过手机号寻回密码");

        // The shared layout's confirm_button serves as this screen's submit button.
        submitButton = (Button) findViewById(R.id.confirm_button);
        sendCodeButton = (Button) findViewById(R.id.send_code_button);
        codeInput = (EditText) findViewById(R.id.code_input);
        mobileInput = (EditText) findViewById(R.id.mobile_input);
        mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);

        submitButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    // 定义发送验证码的方法
    private void sendVerifyCode() {
        // 验证手机号码
        if (CommonUtil.isEmptyString(mobileInput.getText().toString())) {
            // Empty input shows a toast, moves focus to the number field and sends nothing.
            CommonUtil.showToast(context, "请输入手机号码");
            mobileInput.requestFocus();
        } else {
            RequestParams params = new RequestParams();
            params.put("mobile", mobileInput.getText().toString());

            new ApiClient(context).post("/verify/mobile", params, new MobileFindSendCodeCallback(this));
        }
    }

    // 定义寻回密码的方法
    private void resetPassword() {
        // 验证手机号码
        if (CommonUtil.isEmptyString(mobileInput.getText().toString())) {
            CommonUtil.showToast(context, "手机不能输入为空");
            mobileInput.requestFocus();
        } else {
            // The code goes out under the key "verify" next to the number, and MobileFindCallback
            // handles the reply.
            RequestParams params = new RequestParams();
            params.put("mobile", mobileInput.getText().toString());
            params.put("verify", codeInput.getText().toString());

            new ApiClient(context).post("/user/forgot", params, new MobileFindCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile);
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void onClick(View v) {
        // Clicks from other view ids are ignored.
        switch (v.getId()) {
            // 发送手机验证码
            case R.id.send_code_button:

                sendVerifyCode();

                break;

            // 寻回密码
            case R.id.confirm_button:

                resetPassword();

                break;
        }
    }
}
