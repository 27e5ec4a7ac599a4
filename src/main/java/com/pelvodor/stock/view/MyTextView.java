/*
 * Draws a row of index quotes as a single line of text. Each quote shows its name, close and
 * change percent in its own color, with a four-space gap between quotes, and the row starts at
 * startX. Once init has put startX at the screen width and startScroll has run, each onDraw moves
 * startX left by speed pixels and calls invalidate, so the row redraws every frame. When the row
 * has fully left the view it starts again at the right.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvodor.stock.model.IndexInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的指数跑马灯：每个指数显示"名称 点位 涨跌幅%"，用各自的颜色，从右向左循环滚动
 */
public class MyTextView extends TextView {

    /**
     * Starts empty, so a draw before setIndexList shows nothing.
     */
    private List<IndexInfo> indexList = new ArrayList<>();
    private int speed = 1;
    private float startX;
    private int screenWidth;
    private boolean isScrolling;
    // 刚滚完一整轮、从右侧重新开始的那一帧为 true
    private boolean isCycleDone;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexList(List<IndexInfo> indexList) {
        this.indexList = indexList;
        invalidate();
    }

    /**
     * 每帧移动的像素数
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 取屏幕宽度，并把滚动位置放回屏幕右侧
     */
    public void init(WindowManager windowManager) {
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        startX = screenWidth;
    }

    public void startScroll() {
        isScrolling = true;
        invalidate();
    }

    public boolean isCycleDone() {
        return isCycleDone;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Centers the text vertically, since ascent is negative: with height 40, ascent -28 and
        // descent 8, the baseline is 20 + 10 = 30.
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        float gap = paint.measureText("    ");
        float x = startX;
        for (IndexInfo info : indexList) {
            String text = info.Sec_sname + " " + info.Tclose + " " + info.Chng_pct + "%";
            paint.setColor(info.getColumnColor());
            canvas.drawText(text, x, baseline, paint);
            x += paint.measureText(text) + gap;
        }
        if (!isScrolling) {
            return;
        }
        // x 此时是全部文字右端的位置，整段移出左边后从右侧重新开始
        isCycleDone = x < 0;
        // Restarts at the wider of the screen and the view, so the row begins fully off the right
        // edge.
        startX = isCycleDone ? Math.max(screenWidth, getWidth()) : startX - speed;
        invalidate();
    }
}
