/*
 * Builds the app's main screen: onCreate inflates the layout, finds the bottom bar views, adds the
 * five tab contents to the TabHost, then routes clicks and tab changes back into this class. A
 * click on a bar item, or a tag passed in through selectTab or onResult from another page, goes to
 * setCurrentTabByTag. The TabHost then calls onTabChanged, which repaints every bar item through
 * showTabState. Each onResume reports to JPush and asks for the member list, whose callback shows
 * or hides msgMark. The tags tabBuy, tabChoose, tabDiscover, tabMsg and tabMy are the keys shared
 * by addTab, onClick and showTabState.
 */
package com.pelvodor.stock.activity.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.msg.TabSelectListener;
import com.pelvodor.stock.activity.activity.msg.TodayTopicActivity;
import com.pelvodor.stock.activity.activity.my.MyGroupActivity;
import com.pelvodor.stock.activity.activity.my.TextCallback;
import com.pelvodor.stock.activity.fragment.BuyFragment;
import com.pelvodor.stock.activity.fragment.ChooseFragment;
import com.pelvodor.stock.activity.fragment.DiscoverFragment;
import com.pelvodor.stock.activity.fragment.MsgFragment;
import com.pelvodor.stock.activity.fragment.MyFragment;
import com.pelvodor.stock.callback.ServiceClient;
import com.pelvodor.stock.update.UpdateChecker;
import com.loopj.android.http.RequestParams;

/**
 * 主页: 五个选项卡(买啥、自选、发现、消息、我的)各是一个Activity, 由TabHost装载, 底部是自定义的选项卡栏.
 * 其他页面通过 MyGroupActivity.tabSwitcher 和 TodayTopicActivity.tabListener 切换选项卡.
 */
public class MainActivity extends TabActivity implements View.OnClickListener,
        TabHost.OnTabChangeListener, TextCallback, TabSelectListener {

    /**
     * Taken from getTabHost in initViews. Every tab switch goes through it, so it must be set
     * before bindListeners or selectTab run.
     */
    private TabHost tabHost;

    /**
     * Each bar item has a clickable layout, a label and an icon. The layouts feed onClick, and
     * showTabState repaints the labels and icons.
     */
    private RelativeLayout buyLayout, chooseLayout, discoverLayout, msgLayout, mineLayout;
    private TextView buyText, chooseText, discoverText, msgText, mineText;
    private ImageView buyIcon, chooseIcon, discoverIcon, msgIcon, mineIcon;

    /**
     * 消息选项卡上的未读标记
     */
    ImageView msgMark;

    /**
     * Must run after setContentView, or findViewById finds nothing and every later call on these
     * fields fails.
     */
    private void initViews() {
        buyLayout = (RelativeLayout) findViewById(R.id.tab_buy_rl);
        buyText = (TextView) findViewById(R.id.tab_buy_tv);
        buyIcon = (ImageView) findViewById(R.id.tab_buy_iv);
        chooseLayout = (RelativeLayout) findViewById(R.id.tab_choose_rl);
        chooseText = (TextView) findViewById(R.id.tab_choose_tv);
        chooseIcon = (ImageView) findViewById(R.id.tab_choose_iv);
        discoverLayout = (RelativeLayout) findViewById(R.id.tab_discover_rl);
        discoverText = (TextView) findViewById(R.id.tab_discover_tv);
        discoverIcon = (ImageView) findViewById(R.id.tab_discover_iv);
        msgLayout = (RelativeLayout) findViewById(R.id.tab_msg_rl);
        msgText = (TextView) findViewById(R.id.tab_msg_tv);
        msgIcon = (ImageView) findViewById(R.id.tab_msg_iv);
        // Package-visible because UnreadMarkCallback sets its visibility when the member list
        // arrives.
        msgMark = (ImageView) findViewById(R.id.main_msg_mark);
        mineLayout = (RelativeLayout) findViewById(R.id.tab_mine_rl);
        mineText = (TextView) findViewById(R.id.tab_mine_tv);
        mineIcon = (ImageView) findViewById(R.id.tab_mine_iv);

        tabHost = getTabHost();
        // 买啥默认显示推荐首页, 发现默认显示话题列表
        Intent buyIntent = new Intent(this, BuyFragment.class);
        buyIntent.putExtra("isBankFragment", false);
        Intent discoverIntent = new Intent(this, DiscoverFragment.class);
        discoverIntent.putExtra("isDiscoverFragment", false);
        // The first tab added becomes the current one, so the buy tab is the one onCreate
        // highlights at start.
        tabHost.addTab(tabHost.newTabSpec("tabBuy").setIndicator("tabBuy").setContent(buyIntent));
        tabHost.addTab(tabHost.newTabSpec("tabChoose").setIndicator("tabChoose")
                .setContent(new Intent(this, ChooseFragment.class)));
        tabHost.addTab(tabHost.newTabSpec("tabDiscover").setIndicator("tabDiscover").setContent(discoverIntent));
        tabHost.addTab(tabHost.newTabSpec("tabMsg").setIndicator("tabMsg")
                .setContent(new Intent(this, MsgFragment.class)));
        tabHost.addTab(tabHost.newTabSpec("tabMy").setIndicator("tabMy")
                .setContent(new Intent(this, MyFragment.class)));
    }

    /**
     * All five layouts share onClick. Tab changes go to onTabChanged.
     */
    private void bindListeners() {
        buyLayout.setOnClickListener(this);
        chooseLayout.setOnClickListener(this);
        discoverLayout.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
        // Without this listener, switching tabs would leave the bar painted for the old tab.
        tabHost.setOnTabChangedListener(this);
    }

    /**
     * 选中的选项卡用选中图标和主色文字, 其余用普通图标和灰色文字
     */
    private void showTabState(String tag) {
        int normal = getResources().getColor(R.color.main_font_gray);
        int selected = getResources().getColor(R.color.colorPrimary);
        // The literal is on the left of equals, so a null or unknown tag matches nothing and all
        // five items are drawn in the normal style.
        boolean isBuy = "tabBuy".equals(tag), isChoose = "tabChoose".equals(tag),
                isDiscover = "tabDiscover".equals(tag), isMsg = "tabMsg".equals(tag), isMy = "tabMy".equals(tag);
        buyText.setTextColor(isBuy ? selected : normal);
        buyIcon.setImageResource(isBuy ? R.drawable.main_tab_buy_selected : R.drawable.main_tab_buy_normal);
        chooseText.setTextColor(isChoose ? selected : normal);
        chooseIcon.setImageResource(isChoose ? R.drawable.main_tab_choose_selected : R.drawable.main_tab_choose_normal);
        discoverText.setTextColor(isDiscover ? selected : normal);
        discoverIcon.setImageResource(isDiscover ? R.drawable.main_tab_discover_selected : R.drawable.main_tab_discover_normal);
        msgText.setTextColor(isMsg ? selected : normal);
        msgIcon.setImageResource(isMsg ? R.drawable.main_tab_msg_selected : R.drawable.main_tab_msg_normal);
        mineText.setTextColor(isMy ? selected : normal);
        mineIcon.setImageResource(isMy ? R.drawable.main_tab_mine_selected : R.drawable.main_tab_mine_normal);
    }

    /**
     * 未读标记: 登录后按成员列表的未读数显示, 未登录时隐藏
     */
    private void loadUnreadMark() {
        // A non-null cachedUserInfo counts as logged in. The request asks for up to 1000 members
        // from offset 0, so one reply covers them all.
        if (MyApplication.cachedUserInfo != null) {
            RequestParams params = new RequestParams();
            params.put("limit", 1000);
            params.put("offset", 0);
            // The reply arrives asynchronously, and UnreadMarkCallback decides the mark's
            // visibility from the members' badges.
            new ServiceClient(this).get("/member", params, new UnreadMarkCallback(this));
        } else {
            msgMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each bar layout id maps to its tab tag. Any other id is ignored.
        switch (v.getId()) {
            case R.id.tab_buy_rl:
                selectTab("tabBuy");
                break;
            case R.id.tab_choose_rl:
                selectTab("tabChoose");
                break;
            case R.id.tab_discover_rl:
                selectTab("tabDiscover");
                break;
            case R.id.tab_msg_rl:
                selectTab("tabMsg");
                break;
            case R.id.tab_mine_rl:
                selectTab("tabMy");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        showTabState(tabId);
    }

    @Override
    public void selectTab(String tag) {
        // An unknown tag leaves the current tab as it is. Choosing the tab that is already current
        // does not fire onTabChanged again.
        tabHost.setCurrentTabByTag(tag);
    }

    /**
     * MyGroupActivity 的返回键传回要显示的选项卡
     */
    @Override
    public void onResult(String tag) {
        selectTab(tag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before initViews, and tabHost must be set
        // before bindListeners. The listener is not registered yet when the first tab is added, so
        // showTabState is called by hand for the initial tab.
        setContentView(R.layout.activity_main);
        initViews();
        bindListeners();
        showTabState(tabHost.getCurrentTabTag());

        // 注册选项卡切换监听
        new MyGroupActivity().setTabSwitcher(this);
        new TodayTopicActivity().setTabListener(this);

        // 检查版本更新
        new UpdateChecker(this).checkForUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause in onPause.
        JPushInterface.onResume(this);
        // Runs on every resume, so the mark is refreshed each time the user comes back to this
        // screen.
        loadUnreadMark();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
