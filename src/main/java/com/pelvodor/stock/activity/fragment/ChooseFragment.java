/*
 * Watchlist screen with three tabs (team, stock, fund) sharing the R.id.fragment1 container, plus
 * an edit button and a search icon in the title bar. initViews builds fresh tab fragments and
 * hands the team and stock fragments an argument Bundle with the current edit state. showTab
 * recolours the tabs and swaps the fragment in. Child fragments report the edit state and the
 * current page through onPair, ChooseSelectionClickListener reads that state to rebuild and reshow
 * the tab, and the package-visible fields carry this state between them. dispatchTouchEvent also
 * passes every touch event to registered TouchListeners.
 */
package com.pelvodor.stock.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseFragmentActivity;
import com.pelvodor.stock.activity.fragment.choosestock.ChooseStockFragment;
import com.pelvodor.stock.activity.fragment.choosestock.PairCallback;
import com.pelvodor.stock.activity.fragment.choosestock.PortfolioListFragment;
import com.pelvodor.stock.activity.fragment.choosestock.RankingFragment;

import java.util.ArrayList;

public class ChooseFragment extends BaseFragmentActivity implements PairCallback {

    private LinearLayout tabBar;

    private TextView teamTab, stockTab, fundTab;

    private TextView editButton;
    private TextView titleView;

    private ImageView leftIcon, rightIcon;

    private RelativeLayout headerBar;

    /**
     * Both are set only by onPair. resumeFlag holds the edit key ("true" or "false") and chooseTag
     * names the page that reported it.
     */
    String resumeFlag, chooseTag;

    boolean checkedState = false; // 编辑按钮的默认值

    int searchType; // searchType = 0 ?  团队 : 股票
    PortfolioListFragment teamFragment;
    ChooseStockFragment stockFragment;
    RankingFragment fundFragment;
    private Bundle arguments;
    public boolean teamChecked, stockChecked; // 编辑是否恢复
    boolean resumeEnabled; // 编辑是否恢复
    String resumeKey1 = null, resumeKey2 = null; // 恢复编辑的key值

    /**
     * Filled through addTouchListener and read on every dispatched touch event; nothing in this
     * class removes entries.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    /**
     * Can be called again after onCreate: each call makes new fragment instances, which can still
     * take setArguments, and rebuilds the Bundle from the current teamChecked, stockChecked and
     * resume keys. The views found again are the same objects, so listeners bound earlier stay
     * attached.
     */
    final void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        editButton = (TextView) findViewById(R.id.choose_edit);
        leftIcon = (ImageView) findViewById(R.id.title_left_img);
        rightIcon = (ImageView) findViewById(R.id.title_right_img);
        headerBar = (RelativeLayout) findViewById(R.id.title_layout_title);

        titleView.setText("自选");
        leftIcon.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        editButton.setText("编辑");
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.icon_search);

        fragmentManager = getSupportFragmentManager();
        teamFragment = new PortfolioListFragment();
        stockFragment = new ChooseStockFragment();
        fundFragment = new RankingFragment();

        // Both the team and stock fragments get this same Bundle. The fund fragment gets none.
        arguments = new Bundle();
        arguments.putString("re", "true");
        arguments.putBoolean("is_1", teamChecked);
        arguments.putBoolean("is_2", stockChecked);
        arguments.putString("isResume_1", resumeKey1);
        arguments.putString("isResume_2", resumeKey2);

        teamFragment.setArguments(arguments);
        stockFragment.setArguments(arguments);

        tabBar = (LinearLayout) findViewById(R.id.select_head);
        teamTab = (TextView) findViewById(R.id.team_recommend_text);
        stockTab = (TextView) findViewById(R.id.stock_recommend_text);
        fundTab = (TextView) findViewById(R.id.fund_recommend_text);
    }

    /**
     * Fragments are matched with equals against the current fields, so only instances from the
     * latest initViews select the team or stock branch. Any other fragment falls into the fund
     * branch.
     */
    void showTab(Fragment fragment) {
        teamTab.setTextColor(getResources().getColor(R.color.header_text_color));
        stockTab.setTextColor(getResources().getColor(R.color.header_text_color));
        fundTab.setTextColor(getResources().getColor(R.color.header_text_color));
        if (fragment.equals(teamFragment)) {
            searchType = 0;
            tabBar.setBackgroundResource(R.drawable.choose_team_bg);
            teamTab.setTextColor(getResources().getColor(R.color.tab_text_color));
            rightIcon.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        } else if (fragment.equals(stockFragment)) {
            searchType = 1;
            tabBar.setBackgroundResource(R.drawable.choose_stock_bg);
            stockTab.setTextColor(getResources().getColor(R.color.tab_text_color));
            rightIcon.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            // The fund tab reuses searchType 1 but hides the search icon and the edit button, so
            // neither can be tapped while it is shown.
            searchType = 1;
            tabBar.setBackgroundResource(R.drawable.choose_buil_bg);
            fundTab.setTextColor(getResources().getColor(R.color.tab_text_color));
            rightIcon.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction(); // 开启事务
        transaction.replace(R.id.fragment1, fragment);
        // commitAllowingStateLoss does not throw when a tab is swapped after the activity state
        // has been saved; the swap may then be lost on restore.
        transaction.commitAllowingStateLoss(); // 提交事务

    }

    private void bindListeners() {
        findViewById(R.id.team_recommend).setOnClickListener(new ChooseTeamClickListener(this));
        findViewById(R.id.stock_recommend).setOnClickListener(new ChooseStockClickListener(this));
        findViewById(R.id.fund_recmmend).setOnClickListener(new ChooseFundClickListener(this));
        findViewById(R.id.title_layout).setOnClickListener(new ChooseNoOpClickListener(this));
        editButton.setOnClickListener(new ChooseSelectionClickListener(this));
        rightIcon.setOnClickListener(new ChooseSearchClickListener(this));
    }

    public void addTouchListener(TouchListener touchListener) {
        touchListeners.add(touchListener);
    }


    //接收编辑状态与当前页面的标记
    @Override
    public void onPair(String key, String tag) {
        // Clearing both resume keys means the next initViews passes null resume keys, unless
        // ChooseSelectionClickListener sets one again before rebuilding.
        resumeFlag = key;
        chooseTag = tag;
        resumeKey1 = null;
        resumeKey2 = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener sees the event before normal dispatch. They return nothing, so they cannot
        // consume it, and super still delivers it.
        for (TouchListener touchListener : touchListeners) {
            touchListener.onTouch(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_choose);

        initViews();
        // The team tab is shown before listeners are bound, which also sets searchType to 0 before
        // the search icon becomes clickable.
        showTab(teamFragment); // 默认显示第一个Fragment
        bindListeners();
    }

}
