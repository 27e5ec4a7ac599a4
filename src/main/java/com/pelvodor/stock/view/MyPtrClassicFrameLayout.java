/*
 * A pull-to-refresh layout that, in every constructor, turns off the pull while a drag moves
 * horizontally, so sideways swipes in the content are not taken as a pull.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新布局。内容里有横向滑动的轮播图，所以横向滑动时不触发下拉。
 */
public class MyPtrClassicFrameLayout extends PtrClassicFrameLayout {

    public MyPtrClassicFrameLayout(Context context) {
        super(context);
        // Each constructor sets this, so views built in code and views inflated from XML both get
        // it.
        disableWhenHorizontalMove(true);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableWhenHorizontalMove(true);
    }

    public MyPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableWhenHorizontalMove(true);
    }
}
