package com.pelvodor.stock.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.pelvodor.stock.activity.activity.my.LoginActivity;

/**
 * 主页各选项卡(买啥、自选、发现、消息、我的)的Activity基类. 选项卡页面自己的标题栏
 * (R.layout.title_layout) 由子类各自设置, 这里只提供 context、fragmentManager 和登录跳转.
 */
public class BaseFragmentActivity extends FragmentActivity {
    /**
     * 基类的根Context
     */
    public Context context;

    /**
     * Set by each subclass with getSupportFragmentManager() before it shows a fragment.
     */
    public FragmentManager fragmentManager;

    /**
     * 未登录时跳转登录
     */
    public void requestLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
    }
}
