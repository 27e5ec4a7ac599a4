/*
 * Shows a three-page image guide on first launch and sends returning users straight to
 * LoginActivity. onCreate opens the private "look" preferences, stores them in MyApplication.prefs
 * and reads the "ifLook" flag. GuideFinishListener later sets that flag through the same shared
 * prefs field, so this activity must run first. The page views are built once into pages and
 * served from there by GuidePagerAdapter.
 */
package com.pelvodor.stock.activity.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.MyApplication;
import com.pelvodor.stock.activity.activity.my.LoginActivity;
import com.pelvodor.stock.activity.base.BaseNotSwipeBackActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseNotSwipeBackActivity {

    ViewPager viewPager;
    /**
     * The guide gets one page per entry, in this order; adding an id adds a page.
     */
    int[] imageIds = {R.drawable.bg_guide_pager1, R.drawable.bg_guide_pager2, R.drawable.bg_guide_pager3};
    ArrayList<View> pages = new ArrayList<>();

    @Override
    protected int getTintColorResId() {
        return R.color.pink_tone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MyApplication.prefs = getSharedPreferences("look", MODE_PRIVATE);
        boolean isLook = MyApplication.prefs.getBoolean("ifLook", false);
        // Returning users never get a layout, and finish() takes this screen off the back stack.
        if (isLook) {
            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_guide);
            viewPager = (ViewPager) findViewById(R.id.viewpager_guide);

            for (int i = 0; i < imageIds.length; i++) {
                // Inflated with no parent so that GuidePagerAdapter can add each view to the pager
                // itself.
                View view = getLayoutInflater().inflate(R.layout.layout_vpage_guide, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_guide);
                imageView.setImageResource(imageIds[i]);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                pages.add(view);
            }

            viewPager.setAdapter(new GuidePagerAdapter(this));
            viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        }
    }


}
