/*
 * Runs both steps through ApiClient. The send button posts the address to /verify/email, and the
 * bind button posts the address and code to /user/bind/email. EmailBindCodeCallback and
 * EmailBindCallback handle the replies. startCountdown runs a 60-second EmailCountdownTimer that
 * ticks each second. It is package-visible, as are codeEditText and sendCodeButton, so classes in
 * this package can reach them.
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

/**
 * Binds an e-mail address to the logged-in account in two steps: request a code sent to the
 * address, then confirm with that code.
 */
public class EmailBindActivity extends BaseActivity implements View.OnClickListener {

    private EditText emailEditText;
    EditText codeEditText;
    Button sendCodeButton;
    private Button bindButton;

    private void initViews() {
        setTitleText("绑定邮箱");

        emailEditText = (EditText) findViewById(R.id.et_email_bind);
        codeEditText = (EditText) findViewById(R.id.et_email_code);
        sendCodeButton = (Button) findViewById(R.id.btn_email_send);
        bindButton = (Button) findViewById(R.id.btn_email_bind);
        // Gives the field an e-mail keyboard; the address is not checked beyond being non-empty.
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    // 发送邮箱验证码
    private void sendVerifyCode() {
        // An empty address is refused locally and focus returns to the field, so no request goes
        // out.
        if (CommonUtil.isEmptyString(emailEditText.getText().toString())) {
            CommonUtil.showToast(context, "邮箱不能为空");
            emailEditText.requestFocus();
        } else {
            RequestParams params = new RequestParams();
            params.put("email", emailEditText.getText().toString());

            new ApiClient(context).post("/verify/email", params, new EmailBindCodeCallback(this));
        }
    }

    // 开始倒计时, 60秒后可重新获取
    final void startCountdown() {
        // 60000 ms in 1000 ms steps gives 60 ticks before the timer finishes.
        new EmailCountdownTimer(this, 60000L, 1000L).start();
    }

    // 绑定邮箱
    private void bindEmail() {
        // Both checks happen before any request; unlike sendVerifyCode, they do not move focus.
        if (CommonUtil.isEmptyString(emailEditText.getText().toString())) {
            CommonUtil.showToast(context, "邮箱不能为空");
            return;
        }
        if (CommonUtil.isEmptyString(codeEditText.getText().toString())) {
            CommonUtil.showToast(context, "验证码不能为空");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("email", emailEditText.getText().toString());
        // The server receives the code under the name verify.
        params.put("verify", codeEditText.getText().toString());

        new ApiClient(context).post("/user/bind/email", params, new EmailBindCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_email_bind);
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_email_send:
                sendVerifyCode();
                break;
            case R.id.btn_email_bind:
                bindEmail();
                break;
        }
    }
}
