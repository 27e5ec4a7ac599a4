/*
 * Shows the top-gain portfolio lists in a ViewPager, with a filter label that opens a day-range
 * popup. initViews creates three fragments that share args (dayUrl /portfolio/filter, days "-1",
 * order totalrate) and sets GainGroupPagerAdapter. bindListeners wires the filter label, the close
 * area, page changes and tab taps. showFilterPopup builds a new popup on each call and sends each
 * day option and the custom day field to its own listener class, each given this activity.
 * selectTab moves the pager, highlights one tab and hides the filter label on page 2.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 最赚组合页面
 */
public class GainGroupCombinationActivity extends BaseActivity implements View.OnClickListener {
    // Text -- title
    private TextView titleView;
    // Text -- sub title
    TextView filterText;
    // Text -- tabs
    private TextView tab0Text, tab2Text, tab1Text;
    // ImageView -- tab indicators
    private ImageView tab0Indicator, tab2Indicator, tab1Indicator;
    // Fragments' List
    List<Fragment> fragments;
    // ManageFragment Container
    ViewPager pager;
    // first fragment
    private FilteredPortfolioFragment firstFragment;
    // second fragment
    private PortfolioListFragment secondFragment;
    // third fragment
    private PortfolioListFragment2 thirdFragment;
    /**
     * Replaced on each showFilterPopup call, so it refers to the popup shown most recently.
     */
    PopupWindow filterPopup;
    int currentTab;
    /**
     * The single Bundle given to all three fragments as their arguments; it starts with days "-1".
     */
    Bundle args;
    /**
     * Points at the custom day field of the popup shown most recently.
     */
    EditText popupSearchEdit;
    String customDays;
    private TextView hintText;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.item_name11);
        titleView.setText("最赚组合");

        tab0Text = (TextView) findViewById(R.id.day_0);
        filterText = (TextView) findViewById(R.id.filter_text);
        filterText.setVisibility(View.VISIBLE);
        // tab2Text is the tab_day_10 label and tab1Text is the gain_max label, so each field's
        // digit follows its pager index, not its place in the layout.
        tab2Text = (TextView) findViewById(R.id.tab_day_10);
        tab1Text = (TextView) findViewById(R.id.gain_max);
        tab0Indicator = (ImageView) findViewById(R.id.tag_0);
        tab2Indicator = (ImageView) findViewById(R.id.tag_10);
        tab1Indicator = (ImageView) findViewById(R.id.tag_max);

        hintText = (TextView) findViewById(R.id.question_text);
        hintText.setVisibility(View.VISIBLE);

        // fragments init
        fragments = new ArrayList<>();
        firstFragment = new FilteredPortfolioFragment();
        secondFragment = new PortfolioListFragment();
        thirdFragment = new PortfolioListFragment2();
        // Added in the order first, third, second, so pager index 1 is PortfolioListFragment2 and
        // index 2 is PortfolioListFragment.
        fragments.add(firstFragment);
        fragments.add(thirdFragment);
        fragments.add(secondFragment);

        args = new Bundle();
        args.putString("dayUrl", "/portfolio/filter");
        args.putString("days", "-1");
        args.putString("order", "totalrate");
        currentTab = 0;

        // All three fragments receive the same args instance, set before the adapter below
        // attaches them.
        firstFragment.setArguments(args);
        secondFragment.setArguments(args);
        thirdFragment.setArguments(args);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new GainGroupPagerAdapter(this, getSupportFragmentManager()));
    }

    // bind event listeners
    private void bindListeners() {
        // filtering event handler
        filterText.setOnClickListener(new GainGroupRefreshClick(this));
        // close button listener
        findViewById(R.id.content_view).setOnClickListener(new GainGroupFinishClick(this));
        // viewpage change event handler
        pager.setOnPageChangeListener(new GainGroupPageChangeListener(this));

        // nav tab event
        tab0Text.setOnClickListener(this);
        tab2Text.setOnClickListener(this);
        tab1Text.setOnClickListener(this);

    }

    // show filter popup
    public void showFilterPopup() {
        // Each call inflates a fresh popup view and looks up its day options.
        final View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_content_view, null);

        final TextView day0Button = (TextView) popupView.findViewById(R.id.popup_day_0);
        final TextView day3Button = (TextView) popupView.findViewById(R.id.day_3);
        final TextView day5Button = (TextView) popupView.findViewById(R.id.day_5);
        final TextView day10Button = (TextView) popupView.findViewById(R.id.day_10);
        final TextView day15button = (TextView) popupView.findViewById(R.id.day_15);
        final TextView day20button = (TextView) popupView.findViewById(R.id.day_20);
        final TextView day30button = (TextView) popupView.findViewById(R.id.day_30);
        popupSearchEdit = (EditText) popupView.findViewById(R.id.find_edy);
        // The "all" option is found by the standard_area id in the popup layout and goes to
        // GainGroupAllDaysClick.
        TextView allButton = (TextView) popupView.findViewById(R.id.standard_area);

        allButton.setOnClickListener(new GainGroupAllDaysClick(this));
        day0Button.setOnClickListener(new GainGroup0DaysClick(this));
        day3Button.setOnClickListener(new GainGroup3DaysClick(this));
        day5Button.setOnClickListener(new GainGroup5DaysClick(this));
        day10Button.setOnClickListener(new GainGroup10DaysClick(this));
        day15button.setOnClickListener(new GainGroup15DaysClick(this));
        day20button.setOnClickListener(new GainGroup20DaysClick(this));
        day30button.setOnClickListener(new GainGroup30DaysClick(this));
        // The custom day field gets both a text watcher and a click listener.
        popupSearchEdit.addTextChangedListener(new GainGroupSearchTextWatcher(this));
        popupSearchEdit.setOnClickListener(new GainGroupCustomDaysClick(this));

        filterPopup = new PopupWindow(popupView, ViewPager.LayoutParams.WRAP_CONTENT
                , ViewPager.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets its custom day field take keyboard input.
        filterPopup.setFocusable(true);
        filterPopup.setTouchable(true);
        filterPopup.setOutsideTouchable(true);
        //必须设置BackgroundDrawable后setOutsideTouchable(true)才会有效
        filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup drops down anchored under filterText.
        filterPopup.showAsDropDown(filterText);
    }

    // select corresponding tab according to index
    void selectTab(int index) {
        // reset nav colors
        tab0Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab2Text.setTextColor(getResources().getColor(R.color.default_color_light));
        tab1Text.setTextColor(getResources().getColor(R.color.default_color_light));
        // reset indicators
        tab0Indicator.setVisibility(View.GONE);
        tab2Indicator.setVisibility(View.GONE);
        tab1Indicator.setVisibility(View.GONE);

        // set current item
        pager.setCurrentItem(index);
        // set corresponding views according to index
        switch (index) {
            case 0:
                tab0Text.setTextColor(getResources().getColor(R.color.my_orange));
                tab0Indicator.setVisibility(View.VISIBLE);
                // The filter label shows on pages 0 and 1 and is hidden on page 2, which holds
                // PortfolioListFragment.
                filterText.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab1Text.setTextColor(getResources().getColor(R.color.my_orange));
                tab1Indicator.setVisibility(View.VISIBLE);
                filterText.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab2Text.setTextColor(getResources().getColor(R.color.my_orange));
                tab2Indicator.setVisibility(View.VISIBLE);
                filterText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // click on tab to change fragment
    @Override
    public void onClick(View v) {
        // Ids map to pager indexes as day_0 to 0, tab_day_10 to 2 and gain_max to 1, matching the
        // tab fields.
        switch (v.getId()) {
            case R.id.day_0:
                selectTab(0);
                break;
            case R.id.tab_day_10:
                selectTab(2);
                break;
            case R.id.gain_max:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gain_group);
        // Saved fragments are not restored: they would keep their own copies of args, so the
        // pager builds the fragments below, which share it.
        super.onCreate(null);

        // selectTab(0) comes last because it needs the pager, tabs and filter label from
        // initViews.
        initViews();
        bindListeners();
        selectTab(0);
    }
}
