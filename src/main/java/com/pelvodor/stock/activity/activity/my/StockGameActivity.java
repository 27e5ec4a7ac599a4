/*
 * Hosts a three-page ViewPager of stock-game fragments under a row of three tab headers. Tapping a
 * header moves the pager to its page, the back area finishes the activity, and a
 * TabPageChangeListener is registered for page changes. selectTab repaints the headers so that at
 * most one is highlighted. onCreate must build the views before the listeners, since initListeners
 * uses the views that initViews finds, and it ends by highlighting tab 0.
 */
package com.pelvodor.stock.activity.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseActivity;
import com.pelvodor.stock.activity.fragment.game.StockGameListFragment;
import com.pelvodor.stock.activity.fragment.game.StockGameRecordFragment;
import com.pelvodor.stock.activity.fragment.game.StockGameTabFragment;

import java.util.ArrayList;

public class StockGameActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backButton;
    private RelativeLayout tab1Layout;
    private RelativeLayout tab2Layout;
    private RelativeLayout tab3Layout;

    private ImageView tab1Indicator;
    private ImageView tab2Indicator;
    private ImageView tab3Indicator;

    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;
    private TextView titleView;
    private ViewPager viewPager;
    /**
     * Package-visible list of the pager's pages, filled in initViews.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    // 选中标签
    void selectTab(int i) {
        // Every header is first reset to the unselected colour with its indicator hidden, and then
        // only the chosen one is highlighted. For example, selectTab(1) leaves tab 2 alone in the
        // update colour with its indicator visible. An index outside 0 to 2 leaves all three
        // unselected.
        tab1Text.setTextColor(getResources().getColor(R.color.alice_sub_controller));
        tab1Indicator.setVisibility(View.GONE);
        tab2Text.setTextColor(getResources().getColor(R.color.alice_sub_controller));
        tab2Indicator.setVisibility(View.GONE);
        tab3Text.setTextColor(getResources().getColor(R.color.alice_sub_controller));
        tab3Indicator.setVisibility(View.GONE);
        switch (i) {
            case 0:
                tab1Text.setTextColor(getResources().getColor(R.color.alice_update_color));
                tab1Indicator.setVisibility(View.VISIBLE);
                break;
            case 1:
                tab2Text.setTextColor(getResources().getColor(R.color.alice_update_color));
                tab2Indicator.setVisibility(View.VISIBLE);
                break;
            case 2:
                tab3Text.setTextColor(getResources().getColor(R.color.alice_update_color));
                tab3Indicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_layout_textView);
        titleView.setText("炒股比赛");
        backButton = (LinearLayout)findViewById(R.id.title_layout_back);
        tab1Layout = (RelativeLayout)findViewById(R.id.stock_game_main_tab_1);
        tab2Layout = (RelativeLayout)findViewById(R.id.stock_game_main_tab_2);
        tab3Layout = (RelativeLayout)findViewById(R.id.stock_game_main_tab_3);
        tab1Indicator = (ImageView)findViewById(R.id.stock_game_main_tab_img_1);
        tab2Indicator = (ImageView)findViewById(R.id.stock_game_main_tab_img_2);
        tab3Indicator = (ImageView)findViewById(R.id.stock_game_main_tab_img_3);
        tab1Text = (TextView)findViewById(R.id.stock_game_main_tab_text_1);
        tab2Text = (TextView)findViewById(R.id.stock_game_main_tab_text_2);
        tab3Text = (TextView)findViewById(R.id.stock_game_main_tab_text_3);

        // 使用ViewPager来展示三个fragment
        fragments.add(new StockGameTabFragment());
        // The order of the adds sets page indexes 0, 1 and 2, which the setCurrentItem values in
        // onClick assume.
        fragments.add(new StockGameListFragment());
        fragments.add(new StockGameRecordFragment());
        viewPager = (ViewPager)findViewById(R.id.acticity_index_viewpager);
        viewPager.setAdapter(new StockGamePagerAdapter(this, getSupportFragmentManager()));
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        // Each header id maps to the page index of its fragment, and the back area closes the
        // screen.
        switch (v.getId()) {
            case R.id.stock_game_main_tab_3:
                viewPager.setCurrentItem(2);
                break;
            case R.id.stock_game_main_tab_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.stock_game_main_tab_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_game);

        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        // Highlights the first header to match the pager's initial page 0.
        selectTab(0);
    }
}
