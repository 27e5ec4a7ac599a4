/*
 * Plots a line of return ratios (Days) against timestamps (Create), taken from a sorted private
 * copy of the list given to setHistroyList. onDraw derives the vertical range from the data and
 * sizes the left margin from the two percentage labels. It then draws the frame, a zero line, the
 * labels, the first and last dates, and the red line.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.OrganHistroyDrawInfo;
import com.pelvodor.stock.util.CommonUtil;
import com.pelvodor.stock.util.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 组合和模拟账户的收益走势图：横轴为时间（Create），纵轴为收益率（Days，0.05 即 5%），
 * 左侧标最高、最低收益率，下方标首尾日期，0% 处画一条参考线
 */
public class MyEarningsView extends View {

    /**
     * Starts empty so onDraw can run before any data arrives, drawing just the frame with 1.00%
     * and 0.00% labels.
     */
    private List<OrganHistroyDrawInfo> histroyList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MyEarningsView(Context context) {
        this(context, null);
    }

    public MyEarningsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEarningsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 按时间先后排好后重画；传入的列表不变
     */
    public void setHistroyList(List<OrganHistroyDrawInfo> list) {
        // The sort runs on a copy, so the caller's list keeps its order; Collections.sort is
        // stable, so entries with equal Create keep their input order.
        histroyList = new ArrayList<>(list);
        Collections.sort(histroyList, new Comparator<OrganHistroyDrawInfo>() {
            @Override
            public int compare(OrganHistroyDrawInfo a, OrganHistroyDrawInfo b) {
                return Long.compare(a.Create, b.Create);
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = paint.getTextSize();
        // Both ends start at 0, so the range always includes zero: returns from 0.03 to 0.08 give
        // min 0 and max 0.08.
        float max = 0;
        float min = 0;
        for (OrganHistroyDrawInfo info : histroyList) {
            max = Math.max(max, info.Days);
            min = Math.min(min, info.Days);
        }
        // Equal returns, for example all zero, would make yScale divide by zero, so the top is
        // raised by 0.01, one percent.
        if (max == min) {
            max = min + 0.01f;
        }
        String maxText = NumberFormatter.getInstance().format(max * 100) + "%";
        String minText = NumberFormatter.getInstance().format(min * 100) + "%";
        // The left margin fits the wider percentage label plus 6 dp.
        float left = Math.max(paint.measureText(maxText), paint.measureText(minText)) + 6 * density;
        float right = getWidth() - density;
        float top = textSize / 2 + density;
        // Leaves a text row plus 4 dp below the frame for the dates.
        float bottom = getHeight() - textSize - 4 * density;
        float yScale = (bottom - top) / (max - min);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left, top, right, bottom, paint);
        // Applies the data-point mapping to the value 0: bottom - (0 - min) * yScale. With min 0
        // the line lies on the bottom edge.
        float zeroY = bottom + min * yScale;
        canvas.drawLine(left, zeroY, right, zeroY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(maxText, left - 3 * density, top + textSize / 2, paint);
        canvas.drawText(minText, left - 3 * density, bottom, paint);
        if (histroyList.isEmpty()) {
            return;
        }
        long startTime = histroyList.get(0).Create;
        long endTime = histroyList.get(histroyList.size() - 1).Create;
        // CommonUtil.formatTimestamp formats the dates with the pattern yyyy-MM-dd, and the end
        // date is right-aligned at the right edge.
        canvas.drawText(CommonUtil.formatTimestamp("yyyy-MM-dd", endTime), right, getHeight() - 2 * density, paint);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(CommonUtil.formatTimestamp("yyyy-MM-dd", startTime), left, getHeight() - 2 * density, paint);

        paint.setColor(getResources().getColor(R.color.stock_red));
        paint.setStrokeWidth(1.5f * density);
        // A single point or identical timestamps give an xScale of 0, and every point is then
        // placed at the horizontal middle.
        float xScale = endTime > startTime ? (right - left) / (endTime - startTime) : 0;
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < histroyList.size(); i++) {
            OrganHistroyDrawInfo info = histroyList.get(i);
            float x = xScale > 0 ? left + (info.Create - startTime) * xScale : (left + right) / 2;
            float y = bottom - (info.Days - min) * yScale;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, paint);
            } else if (histroyList.size() == 1) {
                canvas.drawCircle(x, y, 2 * density, paint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
