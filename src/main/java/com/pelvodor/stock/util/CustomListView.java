/*
 * ListView with pass-through constructors; only its height measuring differs.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

	public CustomListView(Context context) {
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大可能高度测量，使列表在可滚动的父布局中完整展开
		int heightSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		// MAX_VALUE >> 2 keeps the size within the 30 bits below a measure spec's two mode bits.
		super.onMeasure(widthMeasureSpec, heightSpec);
		
	}

}
