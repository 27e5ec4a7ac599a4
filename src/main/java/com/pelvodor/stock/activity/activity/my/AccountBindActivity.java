/*
 * Shows the mobile number and e-mail bound to MyApplication.cachedUserInfo and sends taps to
 * MobileBindActivity or EmailBindActivity. The rows are filled in onResume rather than onCreate.
 * When a bind screen closes and this one returns to the front, the rows show whatever the cached
 * user holds at that moment.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CommonUtil;

/**
 * 账号绑定: one row for the mobile number and one for the e-mail address, each opening its bind
 * screen. The rows show what the cached user has bound so far.
 */
public class AccountBindActivity extends BaseActivity implements View.OnClickListener {

    private TextView mobileText;
    private TextView emailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_bind);
        super.onCreate(savedInstanceState);
        setTitleText("账号绑定");

        mobileText = (TextView) findViewById(R.id.bind_account_mobile_text);
        emailText = (TextView) findViewById(R.id.bind_account_email_text);
        findViewById(R.id.bind_account_mobile).setOnClickListener(this);
        findViewById(R.id.bind_account_email).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no cached user the rows keep their layout text, and nothing is fetched here.
        if (MyApplication.cachedUserInfo != null) {
            // Any value that isEmptyString reports as empty is shown as 未绑定 rather than as a blank
            // row.
            mobileText.setText(CommonUtil.isEmptyString(MyApplication.cachedUserInfo.mobile) ? "未绑定" : MyApplication.cachedUserInfo.mobile);
            emailText.setText(CommonUtil.isEmptyString(MyApplication.cachedUserInfo.email) ? "未绑定" : MyApplication.cachedUserInfo.email);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in onCreate use this listener.
        switch (v.getId()) {
            case R.id.bind_account_mobile:
                startActivity(new Intent(context, MobileBindActivity.class));
                break;
            case R.id.bind_account_email:
                startActivity(new Intent(context, EmailBindActivity.class));
                break;
        }
    }
}
