/*
 * Shows a one-month portfolio screen as a three-page ViewPager with a tab strip above it. onCreate
 * sets the layout, builds views and fragments in initViews, wires the back button, page-change
 * listener and tab clicks in initListeners, then calls selectTab(0) so the first tab starts
 * highlighted. selectTab is the one place that keeps tab colours, indicator images and the pager
 * position in step, and tab clicks reach it through onClick. All three fragments receive one
 * Bundle asking for a 30-day window ordered by totalrate.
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

public class MonthCombinationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page order follows the tab index used by selectTab: 0 is the FilteredPortfolioFragment, 1
     * the PortfolioListFragment and 2 the PortfolioListFragment2.
     */
    List<Fragment> fragments;

    private LinearLayout bottomLayout;

    private TextView hintView;

    private TextView titleView;

    private TextView tabOne;

    private TextView tabTwo;

    private TextView tabThree;

    private ImageView indicatorOne;

    private ImageView indicatorThree;

    private ImageView indicatorTwo;

    private ViewPager viewPager;

    private PortfolioListFragment fragmentTwo;
    private FilteredPortfolioFragment fragmentOne;
    private PortfolioListFragment2 fragmentThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_month_combination);
        super.onCreate(savedInstanceState);

        initViews();
        initListeners();

        selectTab(0);
    }

    private void initViews() {

        titleView = (TextView) findViewById(R.id.main_title_text);
        titleView.setText("一个月组合");

        tabOne = (TextView) findViewById(R.id.advisor_total);
        tabTwo = (TextView) findViewById(R.id.advisor_pool);
        tabThree = (TextView) findViewById(R.id.advisor_legend);

        indicatorOne = (ImageView) findViewById(R.id.advisor_total_bottom);
        indicatorTwo = (ImageView) findViewById(R.id.advisor_pool_bottom);
        indicatorThree = (ImageView) findViewById(R.id.advisor_legend_bottom);

        bottomLayout = (LinearLayout) findViewById(R.id.buy_plate_bottom_layout);
        // The bottom layout and the total_profit_title text are hidden here, while the popular
        // screen uses the same layout and shows that text instead.
        bottomLayout.setVisibility(View.GONE);
        hintView = (TextView) findViewById(R.id.total_profit_title);
        hintView.setVisibility(View.GONE);

        fragments = new ArrayList<>();
        fragmentOne = new FilteredPortfolioFragment();
        fragmentTwo = new PortfolioListFragment();
        fragmentThree = new PortfolioListFragment2();

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);

        // One Bundle object is handed to all three fragments, so each starts with the same
        // "/portfolio/filter" path, a "days" value of "30" and an "order" of "totalrate".
        Bundle args = new Bundle();
        args.putString("dayUrl","/portfolio/filter");
        args.putString("days","30");
        args.putString("order","totalrate");

        fragmentOne.setArguments(args);
        fragmentTwo.setArguments(args);
        fragmentThree.setArguments(args);

        viewPager = (ViewPager) findViewById(R.id.advisor_pager);
        // The adapter is built with this activity and the support fragment manager once the
        // fragment list has been filled.
        viewPager.setAdapter(new MonthCombinationPagerAdapter(this,getSupportFragmentManager()));
    }

    private void initListeners() {

        findViewById(R.id.main_title_back).setOnClickListener(new MonthCombinationFinishClick(this));
        viewPager.setOnPageChangeListener(new QuoteRefreshHandler(this));

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Maps each tab's view id to its page index, and a click from any other view falls through
        // the switch with no effect.
        switch (v.getId()) {
            case R.id.advisor_total:
                selectTab(0);
                break;
            case R.id.advisor_pool:
                selectTab(1);
                break;
            case R.id.advisor_legend:
                selectTab(2);
                break;

        }
    }

    /**
     * Package-private, so other classes in this package can call it as well as onClick. It first
     * sets all three tabs to dark blue and hides every indicator, then moves the pager, then turns
     * only the chosen tab red and shows its indicator. For example, selectTab(1) leaves tabOne and
     * tabThree blue, shows indicatorTwo and shows page 1. An index outside 0 to 2 still reaches
     * setCurrentItem but leaves every tab unhighlighted.
     */
    void selectTab(int index) {
        tabOne.setTextColor(getResources().getColor(R.color.app_text_blue_dark));
        tabTwo.setTextColor(getResources().getColor(R.color.app_text_blue_dark));
        tabThree.setTextColor(getResources().getColor(R.color.app_text_blue_dark));

        indicatorOne.setVisibility(View.GONE);
        indicatorTwo.setVisibility(View.GONE);
        indicatorThree.setVisibility(View.GONE);

        viewPager.setCurrentItem(index);

        switch (index) {
            case 0:
                tabOne.setTextColor(getResources().getColor(R.color.app_text_red));
                indicatorOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                tabTwo.setTextColor(getResources().getColor(R.color.app_text_red));
                indicatorTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                tabThree.setTextColor(getResources().getColor(R.color.app_text_red));
                indicatorThree.setVisibility(View.VISIBLE);
                break;
        }
    }

}
