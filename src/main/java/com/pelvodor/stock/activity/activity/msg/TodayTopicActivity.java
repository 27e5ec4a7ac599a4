/*
 * Redirects to a tab instead of showing content. onCreate sets the layout, then showTopic asks the
 * static tabListener to select "tabDiscover" and finishes this screen.
 */
package com.pelvodor.stock.activity.activity.msg;

import android.os.Bundle;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;

public class TodayTopicActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance. It must be set through setTabListener before the
     * activity starts, or showTopic throws on null.
     */
    public static TabSelectListener tabListener;

    public void setTabListener(TabSelectListener tabListener) {
        TodayTopicActivity.tabListener = tabListener;
    }
    private void initData(){}

    private void showTopic(){
        setTitleText("今日话题");
        tabListener.selectTab("tabDiscover");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_today_topic);
        super.onCreate(savedInstanceState);
        showTopic();
        initData();
    }
}
