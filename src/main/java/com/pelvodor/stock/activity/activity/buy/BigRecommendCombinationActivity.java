/*
 * Shows three portfolio-list fragments in a ViewPager under three tabs, each with a label and an
 * indicator image. The same Bundle, carrying dayUrl "/portfolio/days/30", is given to all three
 * fragments. selectTab keeps the pager page and the tab styling in step: it moves the pager and
 * highlights only the chosen tab. Tab clicks call it directly, and onCreate selects tab 0 once the
 * views and listeners exist.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.activity.fragment.portfolio.FilteredPortfolioFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment;
import com.pelvodor.stock.activity.fragment.portfolio.PortfolioListFragment2;

import java.util.ArrayList;
import java.util.List;

public class BigRecommendCombinationActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTab0;
    private TextView tvTab1;
    private TextView tvTabTwo;
    private ImageView ivTab0;
    private ImageView ivTab1;
    private ImageView ivTabTwo;
    private ViewPager viewPager;
    List<Fragment> fragments;
    private FilteredPortfolioFragment fragment0;
    private PortfolioListFragment fragment1;
    private PortfolioListFragment2 fragment2;
    private TextView tvTitle;

    /**
     * Every tab is first reset to gray with its indicator hidden, then only the chosen tab turns
     * blue with its indicator shown, so one tab looks active. For i outside 0 to 2, all tabs stay
     * gray while the pager is still asked for page i.
     */
    void selectTab(int i) {
        tvTab0.setTextColor(this.getResources().getColor(R.color.main_font_gray));
        tvTab1.setTextColor(this.getResources().getColor(R.color.main_font_gray));
        tvTabTwo.setTextColor(this.getResources().getColor(R.color.main_font_gray));

        ivTab0.setVisibility(View.GONE);
        ivTab1.setVisibility(View.GONE);
        ivTabTwo.setVisibility(View.GONE);

        viewPager.setCurrentItem(i);
        switch (i) {
            case 0:
                tvTab0.setTextColor(this.getResources().getColor(R.color.main_font_blue));
                ivTab0.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTab1.setTextColor(this.getResources().getColor(R.color.main_font_blue));
                ivTab1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTabTwo.setTextColor(this.getResources().getColor(R.color.main_font_blue));
                ivTabTwo.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("大咖推荐");
        tvTab0 = (TextView) findViewById(R.id.tvTab0);
        tvTab1 = (TextView) findViewById(R.id.tvTab1);
        tvTabTwo = (TextView) findViewById(R.id.tvTabTwo);
        ivTab0 = (ImageView) findViewById(R.id.ivTab0);
        ivTab1 = (ImageView) findViewById(R.id.ivTab1);
        ivTabTwo = (ImageView) findViewById(R.id.ivTabTwo);

        // The list order fixes the page order: indices 0, 1 and 2 match tvTab0, tvTab1 and
        // tvTabTwo in selectTab.
        fragments = new ArrayList<>();

        fragment0 = new FilteredPortfolioFragment();

        fragment1 = new PortfolioListFragment();
        fragment2 = new PortfolioListFragment2();

        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);

        // One Bundle instance serves as the arguments of all three fragments, so all three get the
        // same dayUrl.
        Bundle bundle = new Bundle();
        bundle.putString("dayUrl", "/portfolio/days/30");
        fragment0.setArguments(bundle);
        fragment1.setArguments(bundle);
        fragment2.setArguments(bundle);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The pager adapter is built with this activity only after fragments has been filled.
        viewPager.setAdapter(new CombinationPagerAdapter(this, getSupportFragmentManager()));

    }

    private void bindListeners() {
        findViewById(R.id.llBack).setOnClickListener(new FinishClickListener(this));

        // setOnPageChangeListener replaces any earlier page listener instead of adding another
        // one.
        viewPager.setOnPageChangeListener(new BigRecommendPageChangeListener(this));

        tvTab0.setOnClickListener(this);
        tvTab1.setOnClickListener(this);
        tvTabTwo.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_big_sult);
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();

        // This runs after initViews and bindListeners because it needs the tab views and the
        // pager, and it makes the first tab start highlighted.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTab0:
                selectTab(0);
                break;
            case R.id.tvTab1:
                selectTab(1);
                break;
            case R.id.tvTabTwo:
                selectTab(2);
                break;
        }
    }
}
