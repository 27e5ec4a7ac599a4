/*
 * Base screen class that does the same title-bar and status-bar setup as BaseActivity, but extends
 * FragmentActivity and has no swipe-back gesture and no subtitle view. In onCreate the title views
 * are looked up, the back area is wired to closeActivity and the right layout and text are wired
 * to funcAction through the NotSwipeBack listeners. After that the status bar is made translucent
 * and tinted with getTintColorResId.
 */
package com.pelvodor.stock.activity.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;

/**
 * 与主题相关的Activity基类 设置了需要显示主题
 */
public class BaseNotSwipeBackActivity extends FragmentActivity {
    /**
     * 基类的根Context
     */
    public Context context;
    /**
     * Built in onCreate from context and null until then.
     */
    public ProgressDialog progressDialog = null;

    public RelativeLayout titleBar;

    public LinearLayout backLayout;

    public ImageView backIconView;

    public TextView titleText;

    public LinearLayout rightLayout;

    public TextView rightText;

    public ImageView rightIconView;

    /**
     * BaseActivity的根据颜色资源得到TintColor 默认BaseActivity设置为主色 , 子类可以复写此方法修改主题
     *
     * @return
     */
    protected int getTintColorResId() {
        return R.color.colorPrimary;
    }

    /**
     * 设置透明状态栏
     *
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Removes only the translucent-status bit and leaves the other window flags unchanged.
            winParams.flags &= ~bits;
        }
        // The flag change applies only after the attributes are set back on the window.
        win.setAttributes(winParams);
    }

    public void initSystemBarTint() {
        ViewGroup decorViewGroup = (ViewGroup) findViewById(android.R.id.content);
        // Child 0 of the content frame is the layout root, which is null if no content view exists
        // yet.
        View rootView = decorViewGroup.getChildAt(0);
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Makes the root leave room for the status bar, which becomes translucent in the next
            // block.
            rootView.setFitsSystemWindows(true);
        }

        // Translucent status and the tint manager are applied only from KitKat up; older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            // 导航条 and 状态条 的配置
            com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(getTintColorResId());
        }
    }

    /**
     * 关闭Activity
     */
    public void closeActivity() {
        this.finish();
    }

    /**
     * 右上角功能处理.子类复写
     * @param v
     */
    public void funcAction(View v){}

    @Override
    protected void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // These lookups find views only if the subclass set its content view before calling
        // super.onCreate; otherwise they return null and the checks below skip wiring.
        titleBar = (RelativeLayout) findViewById(R.id.title_layout);
        backLayout = (LinearLayout) findViewById(R.id.title_left_layout);
        backIconView = (ImageView) findViewById(R.id.title_left_imageview);
        titleText = (TextView) findViewById(R.id.title_txt_title_tv);
        rightLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        rightText = (TextView) findViewById(R.id.title_right_text);
        rightIconView = (ImageView) findViewById(R.id.title_right_img);
        if (backLayout != null) {
            backLayout.setOnClickListener(new NotSwipeBackFinishClickListener(this));
        }
        if (rightLayout != null) {
            rightLayout.setOnClickListener(new NotSwipeBackActionClickListener(this));
            // The right text gets its own listener because it can take the click itself, and it
            // still ends up in funcAction.
            if (rightText != null) {
                rightText.setOnClickListener(new NotSwipeBackRightClickListener(this));
            }
        }
        // Must be set before the ProgressDialog below is built from it.
        this.context = this;
        progressDialog = new ProgressDialog(context);
        initSystemBarTint();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
