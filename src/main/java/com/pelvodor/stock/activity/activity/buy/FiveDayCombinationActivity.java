/*
 * Shows three portfolio lists in a ViewPager titled for five days, all filtered by the same
 * arguments. initViews hides the week tab row and the hint, creates the three fragments and gives
 * them one Bundle with dayUrl /portfolio/filter, days "5" and order totalrate, then sets
 * FiveDayCombinationPagerAdapter. Page changes go to FiveDayCombinationPageChangeListener, and tab
 * taps go to onClick, which calls selectTab with the matching index. selectTab moves the pager and
 * highlights one label. onCreate runs initViews, bindListeners and then selectTab(0).
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.activity.fragment.portfolio.FilteredPortfolioFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 5天组合页面
 */
public class FiveDayCombinationActivity extends BaseActivity implements View.OnClickListener {
    // Text -- title / hint
    private TextView titleView, hintText;
    // Text -- tabs
    private TextView tab0Text, tab1Text, tab2Text;
    // ImageView -- tab indicators
    private ImageView tab0Indicator, tab1Indicator, tab2Indicator;
    // LinearLayout -- Header Tab
    private LinearLayout tabLayout;
    // Fragments' List
    List<Fragment> fragments;
    // first fragment
    private FilteredPortfolioFragment firstFragment;
    // second fragment
    private PortfolioListFragment secondFragment;
    // third fragment
    private PortfolioListFragment2 thirdFragment;
    // ManageFragment Container
    private ViewPager pager;

    // init views
    private void initViews() {
        titleView = (TextView) findViewById(R.id.item_name11);
        titleView.setText("5天组合");

        // tab text init
        tab0Text = (TextView) findViewById(R.id.day_0);
        tab1Text = (TextView) findViewById(R.id.tab_day_10);
        tab2Text = (TextView) findViewById(R.id.gain_max);

        // tab indicator init
        tab0Indicator = (ImageView) findViewById(R.id.tag_0);
        tab1Indicator = (ImageView) findViewById(R.id.tag_10);
        tab2Indicator = (ImageView) findViewById(R.id.tag_max);

        tabLayout = (LinearLayout) findViewById(R.id.week_linear);
        // The week tab row and the question hint are hidden on this screen.
        tabLayout.setVisibility(View.GONE);
        hintText = (TextView) findViewById(R.id.question_text);
        hintText.setVisibility(View.GONE);

        //  fragments init -- with params
        fragments = new ArrayList<>();
        firstFragment = new FilteredPortfolioFragment();
        secondFragment = new PortfolioListFragment();
        thirdFragment = new PortfolioListFragment2();
        // Pager order is index 0 FilteredPortfolioFragment, 1 PortfolioListFragment and 2
        // PortfolioListFragment2.
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);

        // One Bundle instance becomes the arguments of all three fragments; days is passed as the
        // string "5", not as an int.
        Bundle bundle = new Bundle();
        bundle.putString("dayUrl", "/portfolio/filter");
        bundle.putString("days", "5");
        bundle.putString("order", "totalrate");

        // Arguments are set while the fragments are new, before the pager adapter below can attach
        // them.
        firstFragment.setArguments(bundle);
        secondFragment.setArguments(bundle);
        thirdFragment.setArguments(bundle);

        // view pager init
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FiveDayCombinationPagerAdapter(this, getSupportFragmentManager()));
    }

    // bind event listeners
    private void bindListeners() {
        findViewById(R.id.content_view).setOnClickListener(new FiveDayCombinationCloseClickListener(this));
        // viewpager change listener
        pager.setOnPageChangeListener(new FiveDayCombinationPageChangeListener(this));

        // three tabs listener
        tab0Text.setOnClickListener(this);
        tab1Text.setOnClickListener(this);
        tab2Text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // View ids map to pager indexes in layout order: day_0 to 0, tab_day_10 to 1 and gain_max
        // to 2.
        switch (v.getId()) {
            case R.id.day_0:
                selectTab(0);
                break;
            case R.id.tab_day_10:
                selectTab(1);
                break;
            case R.id.gain_max:
                selectTab(2);
                break;
            default:
                break;
        }
    }

    // select tab according to index
    void selectTab(int index) {
        // All three tabs are first reset, so only the chosen one ends up orange; an index outside
        // 0 to 2 leaves all three plain while the pager still gets the index.
        tab0Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab1Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab2Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab0Indicator.setVisibility(View.GONE);
        tab1Indicator.setVisibility(View.GONE);
        tab2Indicator.setVisibility(View.GONE);

        // set current fragment
        pager.setCurrentItem(index);
        // set visibility for indicators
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and selectTab(0) comes after initViews because
        // it needs the pager and tab views.
        setContentView(R.layout.activity_gain_group);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        selectTab(0);
    }
}
