/*
 * Shows the popular-portfolio screen, which uses the same tabbed ViewPager layout as the one-month
 * screen plus a title-bar filter button and a visible count text. All three fragments share
 * filterArgs, which starts with "days" set to "-1" and "order" set to "choose". selectTab keeps
 * tab colours, indicators, pager position and filter-button visibility in step, and tab clicks
 * arrive through onClick. The filter button's listener receives this activity, and showFilterPopup
 * anchors a popup of day options and a text input below that button, with each option handled by
 * its own listener that also receives this activity.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.activity.fragment.portfolio.FilteredPortfolioFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment2;

import java.util.ArrayList;
import java.util.List;

public class PopularCombinationActivity extends BaseActivity implements View.OnClickListener {

    List<Fragment> fragments;
    PopupWindow popupWindow;
    /**
     * Kept as a field and given to all three fragments, unlike the local Bundle on the one-month
     * screen.
     */
    Bundle filterArgs;

    TextView filterView;
    EditText searchInput;

    /**
     * Set to 0 in initViews alongside the initial filter arguments.
     */
    int sortIndex;

    String customDays;

    private TextView titleView;

    private TextView tabOne;
    private TextView tabThree;
    private TextView tabTwo;

    private ImageView indicatorOne;
    private ImageView indicatorTwo;
    private ImageView indicatorThree;

    ViewPager viewPager;
    private TextView countView;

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
        titleView.setText("人气组合");

        tabOne = (TextView) findViewById(R.id.advisor_total);
        // tabThree is bound to the advisor_pool view and tabTwo to advisor_legend, the reverse of
        // the one-month screen, and the indices in onClick and selectTab follow these field names
        // rather than the view ids.
        tabThree = (TextView) findViewById(R.id.advisor_pool);
        tabTwo = (TextView) findViewById(R.id.advisor_legend);

        indicatorOne = (ImageView) findViewById(R.id.advisor_total_bottom);
        indicatorThree = (ImageView) findViewById(R.id.advisor_pool_bottom);
        indicatorTwo = (ImageView) findViewById(R.id.advisor_legend_bottom);

        filterView = (TextView) findViewById(R.id.main_title_right_text);

        filterView.setVisibility(View.VISIBLE);

        countView = (TextView) findViewById(R.id.total_profit_title);
        // The same total_profit_title view that the one-month screen hides is shown here as the
        // count text.
        countView.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        fragmentOne = new FilteredPortfolioFragment();
        fragmentTwo = new PortfolioListFragment();
        fragmentThree = new PortfolioListFragment2();

        // Pages are added as fragmentOne, fragmentThree, fragmentTwo, so page 1 is the
        // PortfolioListFragment2 and page 2 is the PortfolioListFragment.
        fragments.add(fragmentOne);
        fragments.add(fragmentThree);
        fragments.add(fragmentTwo);

        filterArgs = new Bundle();
        filterArgs.putString("dayUrl","/portfolio/filter");
        filterArgs.putString("days","-1");
        filterArgs.putString("order","choose");
        sortIndex = 0;

        fragmentOne.setArguments(filterArgs);
        fragmentTwo.setArguments(filterArgs);
        fragmentThree.setArguments(filterArgs);

        viewPager = (ViewPager) findViewById(R.id.advisor_pager);
        viewPager.setAdapter(new PopularPagerAdapter(this,getSupportFragmentManager()));
    }

    private void initListeners() {

        // The filter button, the back button and page changes each get a separate helper that
        // receives this activity.
        filterView.setOnClickListener(new PopularRefreshClick(this));
        findViewById(R.id.main_title_back).setOnClickListener(new PopularFinishClick(this));
        viewPager.setOnPageChangeListener(new QuoteResponseHandler(this));

        tabOne.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        tabTwo.setOnClickListener(this);

    }

    /**
     * Each call inflates a fresh popup view and replaces popupWindow and searchInput with the new
     * instances, so those fields refer to the most recently shown popup. The seven fixed-day
     * options and the all-days option each get a separate listener, and the input gets both a text
     * watcher and a click listener.
     */
    public void showFilterPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.normal_filter,null);

        TextView recommendDays0 = (TextView) popupView.findViewById(R.id.popular_recommend_day0);
        TextView recommendDays3 = (TextView) popupView.findViewById(R.id.popular_recommend_day3);
        TextView recommendDays5 = (TextView) popupView.findViewById(R.id.popular_recommend_day5);
        TextView recommendDays10 = (TextView) popupView.findViewById(R.id.popular_recommend_day10);
        TextView recommendDays15 = (TextView) popupView.findViewById(R.id.popular_recommend_day15);
        TextView recommendDays20 = (TextView) popupView.findViewById(R.id.popular_recommend_day20);
        TextView recommendDays30 = (TextView) popupView.findViewById(R.id.popular_recommend_day30);

        searchInput = (EditText) popupView.findViewById(R.id.popular_recommend_phone_input);

        TextView recommendAllDays = (TextView) popupView.findViewById(R.id.popular_recommend_all_days);

        recommendAllDays.setOnClickListener(new PopularAllDaysClick(this));
        recommendDays0.setOnClickListener(new Popular0DaysClick(this));
        recommendDays3.setOnClickListener(new Popular3DaysClick(this));
        recommendDays5.setOnClickListener(new Popular5DaysClick(this));
        recommendDays10.setOnClickListener(new Popular10DaysClick(this));
        recommendDays15.setOnClickListener(new Popular15DaysClick(this));
        recommendDays20.setOnClickListener(new Popular20DaysClick(this));
        recommendDays30.setOnClickListener(new Popular30DaysClick(this));

        searchInput.addTextChangedListener(new ResultListener(this));

        searchInput.setOnClickListener(new PopularCustomDaysClick(this));

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the search input can take keyboard input, and a transparent background
        // together with outside touches lets a tap elsewhere dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchored below the filter button, sized to the inflated content by the WRAP_CONTENT
        // dimensions.
        popupWindow.showAsDropDown(filterView);
    }

    @Override
    public void onClick(View v) {
        // advisor_pool goes to index 2 and advisor_legend to index 1, matching the swapped
        // tabThree and tabTwo fields, and any other id is ignored.
        switch (v.getId()) {
            case R.id.advisor_total:
                selectTab(0);
                break;
            case R.id.advisor_pool:
                selectTab(2);
                break;
            case R.id.advisor_legend:
                selectTab(1);
                break;
        }
    }

    /**
     * Sets every tab to dark blue and hides every indicator, moves the pager, then turns one tab
     * red. The filter button is shown on pages 0 and 1 and hidden on page 2; for example,
     * selectTab(2) marks tabThree, which is the advisor_pool view, and hides filterView. An index
     * outside 0 to 2 leaves all tabs unhighlighted and the filter button as it was.
     */
    void selectTab(int index) {
        tabOne.setTextColor(getResources().getColor(R.color.app_text_blue_dark));
        tabThree.setTextColor(getResources().getColor(R.color.app_text_blue_dark));
        tabTwo.setTextColor(getResources().getColor(R.color.app_text_blue_dark));

        indicatorOne.setVisibility(View.GONE);
        indicatorThree.setVisibility(View.GONE);
        indicatorTwo.setVisibility(View.GONE);

        viewPager.setCurrentItem(index);

        switch (index) {
            case 0:
                tabOne.setTextColor(getResources().getColor(R.color.app_text_red));
                indicatorOne.setVisibility(View.VISIBLE);
                filterView.setVisibility(View.VISIBLE);

                break;
            case 1:
                tabTwo.setTextColor(getResources().getColor(R.color.app_text_red));
                indicatorTwo.setVisibility(View.VISIBLE);
                filterView.setVisibility(View.VISIBLE);

                break;
            case 2:
                tabThree.setTextColor(getResources().getColor(R.color.app_text_red));
                indicatorThree.setVisibility(View.VISIBLE);
                filterView.setVisibility(View.GONE);

                break;
        }
    }

}
