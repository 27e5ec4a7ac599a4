/*
 * A TextView that decides how touches are reported. setTextViewHTML shows parsed HTML as a mutable
 * spannable. onTouchEvent clears clicked before each event and, while clickable is true, reports
 * the event as consumed only if clicked was set to true during the base handling.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 基于自定义的点击监听方式，重写TEXTVIEW类。
 * 
 */
public class MyClickSpanTextview extends TextView {

	/**
	 * Reset to false at the start of every touch event. It is true only if something set it while
	 * super.onTouchEvent was running.
	 */
	boolean clicked;

	boolean clickable = true;

	public MyClickSpanTextview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public MyClickSpanTextview(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MyClickSpanTextview(Context context) {
		super(context);

	}

	/**
	 * 更改TEXTVIEW的内容
	 */
	public void setTextViewHTML(String textHtml) {
		Spanned content = Html.fromHtml(textHtml);
		// The builder wraps the parsed HTML in a mutable copy of the spanned text.
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		this.setText(style);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 清除了焦点，textview点击时标志为空
		clicked = false;
		boolean result = super.onTouchEvent(event);
		// When clickable is false, the base TextView result is returned instead.
		return clickable ? clicked : result;
	}

	@Override
	public boolean hasFocusable() {
		// The view reports that it holds no focusable content, so a containing list row can still
		// receive item clicks.
		return false;
	}
}
