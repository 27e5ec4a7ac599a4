/*
 * An ImageSpan that draws its bitmap shifted relative to the text line instead of sitting on the
 * baseline. getSize widens the line's font metrics around the drawable's height, and draw then
 * places the image inside that taller line.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

class CenteredImageSpan extends ImageSpan {
    final TextSpanHelper host;

    public CenteredImageSpan(TextSpanHelper host, Context context, final Bitmap bitmap) {
        super(context, bitmap);
        this.host = host;
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text,
                     final int start, final int end, final float x,
                     final int top, final int y, final int bottom, final Paint paint) {
        Drawable drawable = getDrawable();
        // The translate below is undone by restore, so later spans on the same canvas are drawn at
        // their own positions.
        canvas.save();

        final FontMetricsInt fm = paint.getFontMetricsInt();
        // A third of the free vertical space is added to top, using integer division. For example,
        // top 0, bottom 60 and drawable bottom 30 give (60 - 0 - 30) / 3 + 0 = 10, and the image
        // is then drawn at y = 5.
        int transY = (bottom - top - drawable.getBounds().bottom) / 3 + top;

        canvas.translate(x, transY - 5);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text,
                       final int start, final int end, final FontMetricsInt fm) {
        final Rect bounds = getDrawable().getBounds();
        // fm is null when the caller only wants the width. The line metrics are changed only when
        // it is given.
        if (fm != null) {
            final FontMetricsInt paintMetrics = paint.getFontMetricsInt();

            final int fontHeight = paintMetrics.bottom - paintMetrics.top;
            final int drHeight = bounds.bottom - bounds.top;

            // Centres the drawable's height on a point a quarter font height above the baseline.
            // For example, drHeight 40 and fontHeight 20 give ascent -25 and bottom 15, a span 40
            // tall.
            fm.ascent = -(drHeight / 2) - fontHeight / 4;
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 4;
            fm.descent = fm.bottom;
        }

        // The advance is bounds.right, which equals the drawable's width when its left bound is 0.
        return bounds.right;
    }
}
