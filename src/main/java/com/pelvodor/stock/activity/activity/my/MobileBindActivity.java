/*
 * Binds a mobile number to the account through a two-step SMS flow. The send-code button posts the
 * number to "/verify/mobile" with a MobileBindSendCodeCallback. The confirm button posts number
 * and code to "/user/bind/mobile" with a MobileBindCallback. Both buttons use this activity as
 * click listener, and onClick routes by view id. startCountdown runs a MobileBindCountDownTimer
 * and is not called inside this class.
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

public class MobileBindActivity extends BaseActivity implements View.OnClickListener {

    private EditText mobileInput;
    EditText codeInput;
    Button sendCodeButton;
    private Button confirmButton;

    private void initViews() {
        setTitleText("绑定手机号");

        confirmButton = (Button) findViewById(R.id.confirm_button);
        sendCodeButton = (Button) findViewById(R.id.send_code_button);
        codeInput = (EditText) findViewById(R.id.code_input);
        mobileInput = (EditText) findViewById(R.id.mobile_input);
        // The phone input type brings up a numeric phone keypad for this field.
        mobileInput.setInputType(InputType.TYPE_CLASS_PHONE);

        confirmButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    // 定义发送验证码的方法
    private void sendVerifyCode() {
        // 验证手机号码
        if (CommonUtil.isEmptyString(mobileInput.getText().toString())) {
            CommonUtil.showToast(context, "手机号不能为空");
            mobileInput.requestFocus();
        } else {
            RequestParams params = new RequestParams();
            params.put("mobile", mobileInput.getText().toString());

            new ApiClient(context).post("/verify/mobile", params, new MobileBindSendCodeCallback(this));
        }
    }

    // 定义开始倒计时的方法
    final void startCountdown() {
        // 60000 ms in total with 1000 ms ticks makes a 60-second countdown of about 60 ticks; each
        // call creates and starts another timer.
        new MobileBindCountDownTimer(this, 60000L, 1000L).start();
    }

    private void bindMobile() {
        // 验证验证码
        if (CommonUtil.isEmptyString(codeInput.getText().toString())) {
            // The code is checked before the number, so with both fields empty only this toast
            // appears; neither check moves focus.
            CommonUtil.showToast(this, "验证码不能为空");
            return;
        }

        // 验证手机号
        if (CommonUtil.isEmptyString(mobileInput.getText().toString())) {
            CommonUtil.showToast(this, "手机号不能为空");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("mobile", mobileInput.getText().toString());
        params.put("verify", codeInput.getText().toString());

        new ApiClient(this).post("/user/bind/mobile", params, new MobileBindCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile);
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through the switch and do nothing.
        switch (v.getId()) {
            // 发送手机验证码
            case R.id.send_code_button:

                sendVerifyCode();

                break;

            // 绑定手机 及 验证验证码
            case R.id.confirm_button:

                bindMobile();

                break;
        }
    }
}
