/*
 * Hosts three portfolio list fragments in a ViewPager under a three-tab header for three-day
 * combinations. initViews builds the fragments, gives them one argument Bundle and attaches
 * ThreeDayPagerAdapter; bindListeners wires the tab texts, the back area and a PageChangeListener.
 * selectTab keeps header and pager in step: tab clicks map view ids to indices 0 to 2, and those
 * indices follow the order in which the fragments were added.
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
 * 3天组合
 */
public class ThreeDayCombinationActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private ImageView indicator1;
    private ImageView indicator2;
    private ImageView indicator3;
    private LinearLayout bottomBar;
    private TextView footerText;

    private ViewPager viewPager;
    private FilteredPortfolioFragment fragment1;
    private PortfolioListFragment fragment2;
    private PortfolioListFragment2 fragment3;
    List<Fragment> fragments;

    private int currentTab = 0;

    /**
     * Resets all three tabs to dark gray with hidden indicators, moves the pager, then colors and
     * shows only the chosen tab. Indices 0, 1 and 2 match fragment1, fragment2 and fragment3; any
     * other value leaves every tab gray.
     */
    void selectTab(int tab) {
        tab1Text.setTextColor(getResources().getColor(R.color.dark_gray));
        tab2Text.setTextColor(getResources().getColor(R.color.dark_gray));
        tab3Text.setTextColor(getResources().getColor(R.color.dark_gray));
        indicator1.setVisibility(View.GONE);
        indicator2.setVisibility(View.GONE);
        indicator3.setVisibility(View.GONE);
        viewPager.setCurrentItem(tab);
        switch (tab) {
            case 0:
                tab1Text.setTextColor(getResources().getColor(R.color.red));
                indicator1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab2Text.setTextColor(getResources().getColor(R.color.red));
                indicator2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab3Text.setTextColor(getResources().getColor(R.color.red));
                indicator3.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("3天组合");
        tab1Text = (TextView) findViewById(R.id.all_tv);
        tab2Text = (TextView) findViewById(R.id.comment_tv);
        tab3Text = (TextView) findViewById(R.id.standard_tv);
        indicator1 = (ImageView) findViewById(R.id.all_iv);
        indicator2 = (ImageView) findViewById(R.id.comment_iv);
        indicator3 = (ImageView) findViewById(R.id.standard_iv);
        bottomBar = (LinearLayout) findViewById(R.id.organ_all);
        // The bottom bar and divider text in this layout are hidden for this screen.
        bottomBar.setVisibility(View.GONE);
        footerText = (TextView) findViewById(R.id.divderine_tv);
        footerText.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        fragment1 = new FilteredPortfolioFragment();
        fragment2 = new PortfolioListFragment();
        fragment3 = new PortfolioListFragment2();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        // One Bundle instance is passed to all three fragments, so each reads the same endpoint, a
        // day count of 3 and ordering by totalrate.
        Bundle bundle = new Bundle();
        bundle.putString("dayUrl", "/portfolio/filter"); // 请求url
        bundle.putString("days", "3"); // 天数
        bundle.putString("order", "totalrate"); // 收益
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);
        fragment3.setArguments(bundle);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Created after the fragments list is filled, and given this activity rather than the list
        // itself.
        viewPager.setAdapter(new ThreeDayPagerAdapter(this, getSupportFragmentManager()));
    }

    private void bindListeners() {
        findViewById(R.id.left_nav_ll).setOnClickListener(new ThreeDayCloseListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        tab1Text.setOnClickListener(this);
        tab2Text.setOnClickListener(this);
        tab3Text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // comment_tv selects tab 1 and standard_tv tab 2, matching tab2Text and tab3Text; other
        // ids are ignored.
        switch (v.getId()) {
            case R.id.all_tv:

                selectTab(0);
                break;
            case R.id.standard_tv:

                selectTab(2);
                break;
            case R.id.comment_tv:

                selectTab(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the activity_five_day layout, and initViews replaces the title text. Views are
        // found before listeners bind, and selectTab(0) runs last so the first tab starts
        // highlighted.
        setContentView(R.layout.activity_five_day);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
        selectTab(0);
    }
}
