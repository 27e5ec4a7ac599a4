/*
 * Shows three portfolio lists in a ViewPager under a fixed title, with three tab labels whose
 * color and indicator mark the current page. initViews looks up the views, fills fragments and
 * sets FirstMakeMoneyPagerAdapter, which receives this activity. bindListeners adds the close and
 * page-change listeners, and onCreate then calls selectTab(0). The fragments get no arguments. The
 * tab labels get no click listeners in this class, so pages change by swiping or through
 * selectTab.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseFragmentActivity;
import com.pelvodor.stock.activity.fragment.portfolio.FilteredPortfolioFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一赚钱人页面
 */
public class FirstMakeMoneyPeopleActivity extends BaseFragmentActivity {
    // Text -- title
    private TextView titleText;
    // Text -- tabs
    private TextView tab0Text, tab1Text, tab2Text;
    // ImageView -- tab indicators
    private ImageView tab0Indicator, tab1Indicator, tab2Indicator;
    // Fragments' List
    List<Fragment> fragments;
    // ManageFragment Container
    private ViewPager pager;

    /**
     * 初始化界面元素 & Fragment
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.item_name11);
        titleText.setText("第一赚钱人");
        // tab text init
        tab0Text = (TextView) findViewById(R.id.day_0);
        tab1Text = (TextView) findViewById(R.id.tab_day_10);
        tab2Text = (TextView) findViewById(R.id.gain_max);
        // tab indicator init
        tab0Indicator = (ImageView) findViewById(R.id.tag_0);
        tab1Indicator = (ImageView) findViewById(R.id.tag_10);
        tab2Indicator = (ImageView) findViewById(R.id.tag_max);

        // fragments init
        fragments = new ArrayList<>();
        // Pager order is index 0 FilteredPortfolioFragment, 1 PortfolioListFragment and 2
        // PortfolioListFragment2, matching the tab indexes in selectTab.
        fragments.add(new FilteredPortfolioFragment());
        fragments.add(new PortfolioListFragment());
        fragments.add(new PortfolioListFragment2());

        // view pager init
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FirstMakeMoneyPagerAdapter(this, getSupportFragmentManager()));
    }

    // select tab according to index
    void selectTab(int index) {
        // All three tabs are first reset to the plain color with hidden indicators, so only the
        // chosen one ends up highlighted; an index outside 0 to 2 leaves all three reset while the
        // pager still gets the index.
        tab0Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab1Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab2Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab0Indicator.setVisibility(View.GONE);
        tab1Indicator.setVisibility(View.GONE);
        tab2Indicator.setVisibility(View.GONE);

        // set current fragment
        pager.setCurrentItem(index);
        // show corresponding indicator
        switch (index) {
            case 0:
                tab0Text.setTextColor(getResources().getColor(R.color.my_orange));
                tab0Indicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab1Text.setTextColor(getResources().getColor(R.color.my_orange));
                tab1Indicator.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab2Text.setTextColor(getResources().getColor(R.color.my_orange));
                tab2Indicator.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    // bind event listeners
    private void bindListeners() {
        // Taps on the content_view area go to FirstMakeMoneyPeopleCloseClickListener, and page
        // changes go to FirstPeoplePageChangeListener; both receive this activity.
        findViewById(R.id.content_view).setOnClickListener(new FirstMakeMoneyPeopleCloseClickListener(this));
        pager.setOnPageChangeListener(new FirstPeoplePageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and selectTab(0) runs last because it needs the
        // pager and tab views found in initViews.
        setContentView(R.layout.activity_gain_group);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        selectTab(0);
    }
}
