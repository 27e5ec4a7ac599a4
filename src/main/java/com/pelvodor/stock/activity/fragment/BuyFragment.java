/*
 * Buy screen that shows one of two content fragments in the R.id.fragment container and switches
 * between them from the title bar. onCreate reads the starting mode from the launching intent,
 * wires the title views, binds three click listeners and shows the matching fragment. The shared
 * isBank flag and showFragment are package-visible so ToggleBankClickListener can flip the mode
 * and swap the fragment. The other two listeners only start other activities.
 */
package com.pelvodor.stock.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseFragmentActivity;
import com.pelvodor.stock.activity.fragment.portfolio.CombinationCategoryFragment;
import com.pelvodor.stock.activity.fragment.portfolio.RecommendFragment;

public class BuyFragment extends BaseFragmentActivity {

    private LinearLayout toggleLayout, createLayout;
    private TextView searchView;
    /**
     * true shows CombinationCategoryFragment and false shows RecommendFragment. It is set from the
     * intent at start and flipped by ToggleBankClickListener.
     */
    boolean isBank = false;

    TextView titleView;
    private ImageView rightIcon;
    ImageView toggleIcon;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("买啥");
        titleView.setVisibility(View.GONE);

        toggleIcon = (ImageView) findViewById(R.id.title_left_img);
        toggleIcon.setImageResource(R.drawable.bank_icon);
        rightIcon = (ImageView) findViewById(R.id.title_right_img);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.create_combination_icon);
        searchView = (TextView) findViewById(R.id.allsearch_txt);
        searchView.setVisibility(View.VISIBLE);

        createLayout = (LinearLayout) findViewById(R.id.title_layout_right);
        toggleLayout = (LinearLayout) findViewById(R.id.title_layout);

        // fragmentManager is not declared here; it is a field of the base activity, and
        // showFragment needs it assigned first.
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Each call replaces the container with a new fragment instance, so toggling back and forth
     * discards the fragment shown before.
     */
    void showFragment(boolean showBank) {
        FragmentTransaction transaction = fragmentManager.beginTransaction(); // 开启事务
        if (showBank) {
            transaction.replace(R.id.fragment, new CombinationCategoryFragment());
        } else {
            transaction.replace(R.id.fragment, new RecommendFragment());
        }
        transaction.commit(); // 提交事务
    }

    private void bindListeners() {
        createLayout.setOnClickListener(new CreateCombinationClickListener(this));
        toggleLayout.setOnClickListener(new ToggleBankClickListener(this));
        searchView.setOnClickListener(new AllSearchClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.fragment_buy);
        super.onCreate(savedInstanceState);
        // A missing "isBankFragment" extra defaults to false, which opens on the RecommendFragment
        // side.
        isBank = getIntent().getBooleanExtra("isBankFragment", false);
        initViews();
        bindListeners();

        showFragment(isBank);

    }
}
