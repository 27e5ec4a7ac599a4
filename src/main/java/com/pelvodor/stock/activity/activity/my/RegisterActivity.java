/*
 * Registration form with mobile, verification code and password fields; the invite-code field is
 * hidden. The send-code and next buttons are handled by listener classes that receive this
 * activity. startCountdown starts a VerifyCountdownTimer that they can trigger. The title bar's
 * right-hand "登录" text leads to LoginNextActivity through funcAction and closes this screen.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    EditText mobileEditText;
    EditText verifyCodeEditText;
    EditText passwordEditText;
    EditText inviteEditText;
    TextView sendCodeView;
    private Button nextButton;

    final void startCountdown() {
        // Runs for 60000 ms and ticks every 1000 ms, about 60 ticks. Each call creates and starts
        // a new timer.
        VerifyCountdownTimer task = new VerifyCountdownTimer(this, 60000L, 1000L);
        task.start();
    }

    private void initViews() {
        setTitleText("注册");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("登录");
        mobileEditText = (EditText) findViewById(R.id.common_mobile_edittext);
        verifyCodeEditText = (EditText) findViewById(R.id.common_verify_code_edittext);
        passwordEditText = (EditText) findViewById(R.id.common_password_edittext);
        sendCodeView = (TextView) findViewById(R.id.common_getsms_btn);
        nextButton = (Button) findViewById(R.id.common_next_step_btn);
        inviteEditText = (EditText) findViewById(R.id.common_invited_code_edittext);
        // The invite-code field is found but hidden, so it takes no input.
        inviteEditText.setVisibility(View.GONE);
    }

    private void initListeners() {
        sendCodeView.setOnClickListener(new SendVerifyCodeClickListener(this));
        nextButton.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * Runs the base action first, then swaps this screen for the login screen, leaving
     * registration off the back stack.
     */
    @Override
    public void funcAction(View view) {
        super.funcAction(view);
        startActivity(new Intent(this, LoginNextActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.mochi_common_resigstered);
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }
}
