/*
 * Mobile-and-password login form. onCreate sets the layout, titles the bar and shows a "注册" right
 * text, then attaches helper listeners to the login button, the forgot-password text and both
 * register entry points. submitLogin checks both fields and posts them to "/user/login", handing
 * the reply to a LoginCallback. funcAction opens RegisterActivity before delegating to the base
 * class.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.pelvodor.stock.util.CommonUtil;
import com.loopj.android.http.RequestParams;

public class LoginNextActivity extends BaseActivity {

    // 声明控件
    private EditText mobileInput;
    private EditText passwordInput;
    private Button loginButton;
    private TextView forgotPasswordText;

    private void initViews() {

        setTitleText("登录");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("注册");

        // rightLayout is a base-class field; it is looked up here from this layout so
        // bindListeners can attach a listener to it.
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        loginButton = (Button) findViewById(R.id.login_button);
        forgotPasswordText = (TextView) findViewById(R.id.forgot_password_text);
        passwordInput = (EditText) findViewById(R.id.password_input);
        mobileInput = (EditText) findViewById(R.id.login_mobile_input);

    }

    private void bindListeners() {
        loginButton.setOnClickListener(new LoginNextClickListener(this));
        forgotPasswordText.setOnClickListener(new LoginNextFindPasswordClick(this));
        rightLayout.setOnClickListener(new LoginNextRegisterClick(this));
        // 点击屏幕中文字“注册”时触发
        rightText.setOnClickListener(new LoginNextSecondRegisterClick(this));
    }

    @Override
    public void funcAction(View v) {
        // 如果用户点击了“注册”后进入注册页面
        startActivity(new Intent(this, RegisterActivity.class));
        // RegisterActivity is requested first, then the base funcAction runs, so whatever the base
        // does comes after the register screen is started.
        super.funcAction(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_next);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    // 定义登陆的方法
    final void submitLogin() {
        // 验证手机号码
        if (CommonUtil.isEmptyString(mobileInput.getText().toString().trim())) {
            // The checks use trimmed text, so input made only of spaces counts as empty and shows
            // this toast.
            CommonUtil.showToast(context, "请输入手机号码");
            mobileInput.requestFocus();
            // Returning here means the password is only checked once a mobile number is present.
            return;
        }

        // 验证密码
        if (CommonUtil.isEmptyString(passwordInput.getText().toString().trim())) {
            CommonUtil.showToast(context, "请输入密码");
            passwordInput.requestFocus();
            return;
        }

        // The values posted are the raw field text, including any surrounding spaces that the
        // checks above trimmed away.
        RequestParams params = new RequestParams();
        params.put("mobile", mobileInput.getText().toString());
        params.put("password", passwordInput.getText().toString());

        new ApiClient(context).post("/user/login", params, new LoginCallback(this));
    }
}
