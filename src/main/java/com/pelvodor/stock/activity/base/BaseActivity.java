/*
 * Base screen class that, on creation, finds the shared title-bar views, wires their clicks, tints
 * the status bar and turns on left-edge swipe-back. The back area calls closeActivity through
 * FinishClickListener. The right layout and the right text both call funcAction, which does
 * nothing until a subclass overrides it. onCreate runs super.onCreate, then the view lookups, then
 * the status-bar setup, so the shared fields are filled only if the content view already exists by
 * then.
 */
package com.pelvodor.stock.activity.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.activity.activity.my.LoginActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 与主题相关的Activity基类 设置了需要显示主题
 *
 */
public class BaseActivity extends SwipeBackActivity

{
	/**
	 * 基类的根Context
	 */
	public Context context;
	/**
	 * Built in onCreate from context, so it is null before onCreate runs.
	 */
	public ProgressDialog progressDialog = null;

	public RelativeLayout titleBar;

	public LinearLayout backLayout;

	public ImageView backIconView;

	public TextView titleText;

	public LinearLayout rightLayout;

	public ImageView rightIconView;

	private TextView subtitleText;

	public TextView rightText;

	private SwipeBackLayout swipeBackLayout;
	
	/**
	 * 关闭Activity
	 */
	public void closeActivity()
	{
		this.finish();
	}

	/**
	 * 开始登陆
	 */
	public void startLoginActivity(Context context) {
		// The intent is built from the given context, but this activity starts it.
		Intent intent = new Intent(context, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * 设置透明状态栏
	 *
	 * @param on
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void setTranslucentStatus(boolean on)
	{
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on)
		{
			winParams.flags |= bits;
		} else
		{
			// Clears only the translucent-status bit and keeps every other window flag.
			winParams.flags &= ~bits;
		}
		// The changed flags take effect only once the attributes are written back to the window.
		win.setAttributes(winParams);
	}

	public void setTitleText(String title)
	{
		titleText.setText(title);
	}

	/**
	 * 右上角功能处理.子类复写
	 * @param v
	 */
	public void funcAction(View v){}

	/**
	 * BaseActivity的根据颜色资源得到TintColor 默认BaseActivity设置为主色 , 子类可以复写此方法修改主题
	 *
	 * @return
	 */
	protected int getTintColorResId()
	{
		return R.color.colorPrimary;
	}

	public void initSystemBarTint()
	{
		ViewGroup decorViewGroup = (ViewGroup) findViewById(android.R.id.content);
		// The first child of the content frame is the inflated layout root; it is null when no
		// content view has been set, so the check below is needed.
		View rootView = decorViewGroup.getChildAt(0);
		if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Pads the root below the status bar, so content is not drawn under the
			// now-translucent bar.
			rootView.setFitsSystemWindows(true);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			setTranslucentStatus(true);
			// 导航条 and 状态条 的配置
			com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			// The tint colour comes from getTintColorResId, so a subclass changes the bar colour
			// by overriding that method.
			tintManager.setStatusBarTintResource(getTintColorResId());
		}
	}

	public Activity getActivity()
	{
		return this;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		// If the subclass has not set its layout before calling super.onCreate, each lookup
		// returns null, which the null checks below allow for.
		titleBar = (RelativeLayout) findViewById(R.id.title_layout);
		backLayout = (LinearLayout) findViewById(R.id.title_left_layout);
		backIconView = (ImageView) findViewById(R.id.title_left_imageview);
		titleText = (TextView) findViewById(R.id.title_txt_title_tv);
		rightLayout = (LinearLayout) findViewById(R.id.title_right_layout);
		rightText = (TextView) findViewById(R.id.title_right_text);
		rightIconView = (ImageView) findViewById(R.id.title_right_img);
		subtitleText = (TextView) findViewById(R.id.subtitle_textview);
		if (backLayout != null) {
			backLayout.setOnClickListener(new FinishClickListener(this));
		}
		if (rightLayout != null) {
			rightLayout.setOnClickListener(new ActivityActionClickListener(this));
			if (rightText != null) {
				rightText.setOnClickListener(new ActivityRightClickListener(this));
			}
		}
		// context must be set before the ProgressDialog is built from it on the next line.
		this.context = this;
		progressDialog = new ProgressDialog(context);
		initSystemBarTint();
		//滑动返回
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setEdgeTrackingEnabled(
				SwipeBackLayout.EDGE_LEFT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applies the left-edge setting again each time the activity comes back to the foreground.
		swipeBackLayout.setEdgeTrackingEnabled(
				SwipeBackLayout.EDGE_LEFT);
	}
}
