/*
 * Shows a swipeable gallery of image URLs and lets the user save the image on screen. start puts
 * the URL array and the opening index into the launching Intent, and onCreate reads them back and
 * builds a StringFragmentAdapter over the list. onPageSelected keeps currentPosition and the
 * "n/total" counter in step with the pager, and saveImage uses currentPosition to pick the URL to
 * download. The "more" icon opens a bottom dialog, and its save and cancel rows route back through
 * onClick.
 */
package com.pelvodor.stock.activity.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.base.BaseNotSwipeBackActivity;
import com.pelvodor.stock.constant.Constants;
import com.pelvodor.stock.view.HackyViewPager;

import java.util.Arrays;

/**
 * 查看图片
 */
public class ImagePreViewActivity extends BaseNotSwipeBackActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String BUNDLE_KEY_INDEX = "bundle_key_index";
    private static final String BUNDLE_KEY_IMAGES = "bundle_key_images";

    /**
     * The array and index travel as Intent extras under the two keys above, which onCreate reads
     * back. images must be non-null because onCreate wraps it with Arrays.asList.
     */
    public static void start(Context context, int index, String[] images) {
        Intent intent = new Intent(context, ImagePreViewActivity.class);
        intent.putExtra(BUNDLE_KEY_IMAGES, images);
        intent.putExtra(BUNDLE_KEY_INDEX, index);
        context.startActivity(intent);
    }

    private StringFragmentAdapter adapter;
    private String[] images;
    private int index;
    /**
     * Index into images of the page on screen. Only onPageSelected writes it, and saveImage reads
     * it.
     */
    private int currentPosition = 0;
    private TextView pageCounter;

    // 保存当前页的图片
    private void saveImage(){
        // An adapter with no pages skips the save, so images[currentPosition] is read only when
        // there is at least one image.
        if(adapter != null && adapter.getCount() > 0){
            String url = images[currentPosition];
            // The file name is the current time in milliseconds plus .jpg, appended to
            // Constants.imageDir.
            String path = Constants.imageDir +createFileName();

            ImageSaveTarget target = new ImageSaveTarget(this, path);
            // Glide fetches the URL as a Bitmap and delivers it to ImageSaveTarget, which holds
            // the path built above.
            Glide.with(context).load(url).asBitmap().into(target);
        }
    }

    /**
     * 创建文件名
     *
     * @return 文件名，毫秒+后缀
     */
    private String createFileName() {
        return System.currentTimeMillis() + ".jpg";
    }

    com.github.javiersantos.bottomdialogs.BottomDialog dialog;
    public void showBottomDialog(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_bottom,null);
        view.findViewById(R.id.save).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        // The dialog is built with this view only on the first call. Later calls inflate and wire
        // a view that is never attached, and they show the existing dialog again.
        if(dialog == null){
            dialog = new com.github.javiersantos.bottomdialogs.BottomDialog.Builder(this)
                    .setCustomView(view)
                    .show();
        }else{
            dialog.show();
        }
    }

    @Override public void onPageSelected(int position) {
        this.currentPosition = position;
        // The counter changes only when there are two or more images. For example, position 0 of 3
        // shows 1/3.
        if(images != null && images.length > 1 && pageCounter != null){
            pageCounter.setText(String.format("%d/%d",this.currentPosition + 1, images.length));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save:
                saveImage();
                break;
            case R.id.cancel:
                if(dialog != null){
                    dialog.dismiss();
                }
                break;
            case R.id.more:
                showBottomDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_image_pre_view);
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayExtra(BUNDLE_KEY_IMAGES);
        index = getIntent().getIntExtra(BUNDLE_KEY_INDEX, 0);

        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpage);
        pageCounter = (TextView) findViewById(R.id.page_counter);
        adapter = new StringFragmentAdapter(getSupportFragmentManager(), Arrays.asList(images));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(index);
        // onPageSelected is called directly after the jump so that currentPosition and the counter
        // match the opening page even if the pager sends no selection event for it.
        onPageSelected(index);

        ImageView more = (ImageView)findViewById(R.id.more);
        more.setOnClickListener(this);
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override public void onPageScrollStateChanged(int state) {

    }
}
