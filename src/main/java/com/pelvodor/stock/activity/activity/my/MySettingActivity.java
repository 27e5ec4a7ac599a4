/*
 * Settings screen that routes every row and the logout button to one click handler. The rows open
 * account binding, password change, help, feedback and about screens, or clear the caches. Logout
 * removes the saved user entry from shared preferences, sets both cached user fields on
 * MyApplication to null, opens the login screen and finishes this one.
 */
package com.pelvodor.stock.activity.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.util.CacheCleaner;
import com.pelvodor.stock.util.SharedPrefsUtil;
import com.pelvodor.stock.util.CommonUtil;

public class MySettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView accountBindView;
    private Button logoutButton;
    private TextView newsHelperView;
    private TextView feedbackView;
    private TextView aboutUsView;
    private TextView clearCacheView;
    private TextView alertPasswordView;

    /**
     * Finds each row in the layout set in onCreate and gives them all this activity as listener,
     * so onClick must tell them apart by view id.
     */
    private void initViews() {
        accountBindView = (TextView) findViewById(R.id.ac_bind_textview);
        clearCacheView = (TextView) findViewById(R.id.clear_cache_textview);
        alertPasswordView = (TextView) findViewById(R.id.alter_password_textview);
        newsHelperView = (TextView) findViewById(R.id.about_news_helper_textview);
        feedbackView = (TextView) findViewById(R.id.user_feedback_textview);
        aboutUsView = (TextView) findViewById(R.id.about_us_textview);
        logoutButton = (Button) findViewById(R.id.exit_button);

        accountBindView.setOnClickListener(this);
        clearCacheView.setOnClickListener(this);
        alertPasswordView.setOnClickListener(this);
        newsHelperView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        aboutUsView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    private void initTitle() {
        setTitleText("设置");
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here do nothing.
        switch (v.getId()) {
            case R.id.ac_bind_textview:
                startActivity(new Intent(context, AccountBindActivity.class));
                break;
            case R.id.clear_cache_textview:
                // Clears the disk cache, then the memory cache, then deletes Glide's photo cache
                // directory; the toast is shown whatever these calls return.
                CacheCleaner.clearCacheDiskSelf(context);
                CacheCleaner.clearCacheMemory(context);
                Glide.getPhotoCacheDir(context).delete();
                CommonUtil.showToast(context, "清除成功");
                break;
            case R.id.alter_password_textview:
                startActivity(new Intent(context, AlertPasswordActivity.class));
                break;
            case R.id.about_news_helper_textview:
                startActivity(new Intent(context, NewsHelperActivity.class));
                break;
            case R.id.user_feedback_textview:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.about_us_textview:
                startActivity(new Intent(context, MyAboutUsactivity.class));
                break;
            case R.id.exit_button:
                // Logout drops the stored user record first, then the two in-memory copies, so
                // checks on MyApplication.cachedUserInfo (as in PersinalCenterActivity) see no
                // logged-in user afterwards.
                SharedPrefsUtil.removePrefInFile(context, "staronline_sharedsp_file", "SP_USER_INFO");
                MyApplication.cachedUserInfo = null;
                MyApplication.pendingUserInfo = null;
                startActivity(new Intent(context, LoginActivity.class));
                // Finishing removes settings from the back stack, so Back on the login screen does
                // not return here.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because findViewById returns null without it
        // and the first setOnClickListener call would then throw.
        setContentView(R.layout.my_setting_activity);
        super.onCreate(savedInstanceState);
        initViews();
        initTitle();
    }
}
