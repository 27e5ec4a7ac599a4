/*
 * Entry screen that chooses between a stored session and manual login. onCreate reads the
 * "SP_USER_INFO" preference. A non-empty value is parsed into MyApplication.cachedUserInfo,
 * MainActivity is started and this screen closes. Otherwise the user stays here, where the
 * register, login and quick-login controls are wired to helper listeners. onPause and onResume
 * forward to JPush.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.MainActivity;
import com.pelvodor.stock.activity.base.BaseNotSwipeBackActivity;
import com.pelvodor.stock.model.UserInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;
import com.pelvodor.stock.util.SharedPrefsUtil;

public class LoginActivity extends BaseNotSwipeBackActivity {

    private RelativeLayout quickLoginLayout;
    private Button registerButton;
    private Button loginButton;

    private void initViews() {
        registerButton = (Button) findViewById(R.id.register_button);
        loginButton = (Button) findViewById(R.id.login_button);
        quickLoginLayout = (RelativeLayout) findViewById(R.id.quick_login_layout);
    }

    private void bindListeners() {
        registerButton.setOnClickListener(new LoginRegisterClickListener(this));
        loginButton.setOnClickListener(new LoginNextClickListener2(this));
        quickLoginLayout.setOnClickListener(new LoginMainClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        String info = SharedPrefsUtil.getPref(this, "SP_USER_INFO");
        DebugLog.logError("why", info);
        // Any non-empty stored string is parsed as a saved UserInfo; an empty value leaves the
        // user on this screen.
        if (!CommonUtil.isEmptyString(info)) {
            MyApplication.cachedUserInfo = JsonTools.fromJson(info, UserInfo.class);
            startActivity(new Intent(this, MainActivity.class));
            // finish() only schedules the close, so the views below are still looked up and wired
            // before the activity goes away.
            this.finish();
        }
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is told of each resume here and each pause in onPause, so its calls stay paired
        // with the activity lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected int getTintColorResId() {
        return R.color.blue;
    }
}
