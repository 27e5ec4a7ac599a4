/*
 * Discover screen that fills the R.id.fragment_discover container with either a category fragment
 * or a discover list fragment. onCreate sets up the title, binds the publish and left-icon
 * listeners, then reads the mode from the intent and shows the fragment. It also implements
 * DiscoverCallback, and the child fragment reports a publish type that
 * DiscoverPublishClickListener later reads. The package-visible fields let those listeners reach
 * this state.
 */
package com.pelvodor.stock.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseFragmentActivity;
import com.pelvodor.stock.activity.fragment.portfolio.CombinationCategoryFragment;
import com.pelvodor.stock.activity.fragment.recommend.DiscoverCallback;
import com.pelvodor.stock.activity.fragment.recommend.DiscoverListFragment;

import java.util.ArrayList;

public class DiscoverFragment extends BaseFragmentActivity implements DiscoverCallback {

    TextView titleView;
    ImageView leftIcon;
    private ImageView rightIcon;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private LinearLayout searchLayout;

    boolean isDiscover = false;

    /**
     * Stays 0 until onPublishTypeChanged is called. While it is 0, the publish button does
     * nothing.
     */
    int publishType = 0;

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("发现");

        leftIcon = (ImageView) findViewById(R.id.title_left_img);
        leftIcon.setImageResource(R.drawable.bank_icon);
        rightIcon = (ImageView) findViewById(R.id.title_right_img);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.publish_topic_icon);

        searchLayout = (LinearLayout) findViewById(R.id.title_layout_right);

        fragmentManager = getSupportFragmentManager();

    }

    /**
     * The choice is made from the isDiscover field rather than the parameter. onCreate assigns the
     * field just before calling this, so the two agree there.
     */
    void showFragment(boolean flag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction(); // 开启事务
        Bundle bundle = new Bundle();
        View title = View.inflate(this, R.layout.title_layout, null);
        int titleBarHeight = title.getHeight(); // 获取标题栏高度
        // Only the DiscoverListFragment branch receives this Bundle; CombinationCategoryFragment
        // gets no arguments.
        bundle.putInt("title_bar_height", titleBarHeight);
        if (isDiscover) {
            transaction.replace(R.id.fragment_discover, new CombinationCategoryFragment());
        } else {
            DiscoverListFragment discoverListFragment = new DiscoverListFragment();
            discoverListFragment.setArguments(bundle); // 传递标题栏高度
            transaction.replace(R.id.fragment_discover, discoverListFragment);
        }
        transaction.commit(); // 提交事务
    }

    private void bindListeners() {
        searchLayout.setOnClickListener(new DiscoverPublishClickListener(this));
        leftIcon.setOnClickListener(new DiscoverToggleListener(this));
    }

    @Override
    public void onPublishTypeChanged(int type) {
        publishType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_discover);

        initViews();
        bindListeners();
        // A missing "isDiscoverFragment" extra defaults to false, which shows the discover list.
        isDiscover = getIntent().getBooleanExtra("isDiscoverFragment", false);
        showFragment(isDiscover);
    }

}
