/*
 * Password step of a login flow for the mobile number passed in the extra "mobile". The next
 * button's click goes to ResetPasswordClickListener, which is given this activity. login posts the
 * mobile number and password to /user/login, and LoginCallback2 handles the reply. login, mobile
 * and passwordEditText are package-visible, so helper classes in this package can reach them.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.callback.ApiClient;
import com.loopj.android.http.RequestParams;

public class PasswordResetActivity extends BaseActivity {

    EditText passwordEditText;
    private Button nextButton;
    String mobile;

    /**
     * Both values are sent as form parameters as given; no local check is made for an empty
     * password.
     */
    final void login(String mobile, String password) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        new ApiClient(context).post("/user/login", params, new LoginCallback2(this));
    }

    private void initViews() {
        setTitleText("请输入密码");
        // mobile is null when the launching intent has no "mobile" extra.
        mobile = getIntent().getStringExtra("mobile");
        passwordEditText = (EditText) findViewById(R.id.password_editText);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new ResetPasswordClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.next_resetpassword_activity);
        super.onCreate(savedInstanceState);
        initViews();
    }
}
