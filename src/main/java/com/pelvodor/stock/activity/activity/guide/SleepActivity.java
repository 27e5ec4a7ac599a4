/*
 * Splash screen that moves on to GuideActivity either after a delay or when the skip text is
 * tapped. onCreate starts SplashDelayThread, which after two seconds sends message 1 to handler,
 * and SplashHandler then opens the guide. JPush is told about each pause and resume.
 */
package com.pelvodor.stock.activity.activity.guide;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseNotSwipeBackActivity;

public class SleepActivity extends BaseNotSwipeBackActivity {

    private TextView skipView;

    @SuppressLint("HandlerLeak")
    Handler handler = new SplashHandler(this);


    @Override
    protected int getTintColorResId() {
        return R.color.pink_tone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreate(savedInstanceState);

        skipView = (TextView) findViewById(R.id.skip_splash);

        Thread splashThread = new SplashDelayThread(this);
        splashThread.start();

        skipView.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(SleepActivity.this.context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(SleepActivity.this.context);
    }
}
