/*
 * A ViewPager that asks its parent not to intercept touch events each time a touch goes down, so
 * the pager keeps the gesture. On moves it adds the absolute x and y differences to totalDx and
 * totalDy. Every event is still passed to ViewPager's own handling.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewpage extends ViewPager {

    public MyViewpage(Context context)

    {

        super(context);

    }



    public MyViewpage(Context context, AttributeSet attrs)

    {

        super(context, attrs);

    }



    private float totalDx;

    private float totalDy;



    @Override

    public boolean onTouchEvent(MotionEvent event)

    {

        PointF downP = new PointF();

        PointF curP = new PointF();

        curP.x = event.getX();

        curP.y = event.getY();

        // Disallowing interception at touch-down covers the whole gesture that follows.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            downP.x = event.getX();

            downP.y = event.getY();

            // 设置有无事件分发

            getParent().requestDisallowInterceptTouchEvent(true);

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // 每次触屏的距离加到总滑动距离上去

            float dx = curP.x - downP.x;

            float dy = curP.y - downP.y;

            totalDx += Math.abs(curP.x - downP.x);

            totalDy += Math.abs(curP.y - downP.y);

            downP.x = curP.x;

            downP.y = curP.y;



        }





        return super.onTouchEvent(event);

    }



}
