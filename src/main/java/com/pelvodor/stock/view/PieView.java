/*
 * Draws an animated pie from a list of PieceDataHolder values. setPieceDataHolders runs
 * computeAngles, which stores each item's percent and angle and fills sliceBoundaries with
 * cumulative end angles. onSizeChanged derives the radii and starts a 0 to 360 animator, and
 * PieAnimatorListener writes each value to sweepAngle and invalidates. onDraw reveals slices up to
 * sweepAngle and labels the selected slice. onTouchEvent turns a tap into an angle and
 * binary-searches sliceBoundaries to toggle selection. Angles are degrees measured clockwise from
 * the positive x axis around the view centre.
 */
package com.pelvodor.stock.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.pelvodor.stock.model.PieceDataHolder;
import com.pelvodor.stock.util.DisplayUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieView extends View {
    private Paint paint = new Paint();
    /**
     * Replacing this package-visible list directly skips computeAngles and leaves sliceBoundaries
     * out of step with it; set it through setPieceDataHolders.
     */
    List<PieceDataHolder> pieceDataHolders = new ArrayList<>();
    private int viewWidth;
    private int viewHeight;
    /**
     * Added to the canvas rotation, used as the first label angle and subtracted from touch
     * angles, which keeps drawing, labels and hit testing aligned.
     */
    private float rotation = 0;
    private float innerRadius;
    private float selectedRadius;


    /**
     * Square bounds centred on the origin, because onDraw translates the canvas to the view
     * centre.
     */
    private RectF innerBounds = new RectF();
    private RectF outerBounds = new RectF();
    private RectF edgeBounds = new RectF();
    private RectF selectedInnerBounds = new RectF();
    private RectF selectedOuterBounds = new RectF();
    private RectF selectedEdgeBounds = new RectF();
    private ValueAnimator animator;
    /**
     * Degrees revealed so far, from 0 to 360. The animator listener sets it each frame, or
     * onSizeChanged sets it to 360 when animateOnSize is off.
     */
    float sweepAngle;
    private long animationDuration = 3000;


    /**
     * Flips on every accepted tap; a slice is drawn enlarged and labelled only while this is true
     * and its index equals selectedIndex.
     */
    private boolean sliceSelected;

    /**
     * A value of -1 means no slice.
     */
    private int selectedIndex;
    private TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private boolean animateOnSize = true;
    private boolean touchEnabled = true;
    /**
     * selectedScale makes the selected radius 1.1 times innerRadius, and innerScale makes
     * innerRadius 0.9 of half the shorter side.
     */
    private double selectedScale = 1.1;
    private double innerScale = 0.9;

    // label colour
    private int labelColor = Color.WHITE;
    private int labelSize;

    /**
     * Ascending cumulative end angles, one per slice, which binarySearch and the label test rely
     * on.
     */
    private float[] sliceBoundaries;
    /**
     * Minimum fraction digits in percent labels, so 0.25 formats as 25.00 percent.
     */
    private int decimalDigits = 2;
    private Point labelPoint = new Point();

    /**
     * Reused for every slice and frame, and reset after each slice.
     */
    private Path innerPath = new Path();
    private Path middlePath = new Path();
    private Path outerPath = new Path();
    private Path firstRing = new Path();
    private Path secondRing = new Path();
    private int largestIndex = 0;




    public PieView(Context context) {
        this(context, null);

    }

    public PieView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs, defStyleAttr, 0);
    }

    /**
     * Sets the text size on the given paint as a side effect, so later drawing with that paint
     * must set its own size, as onDraw does.
     */
    private float measureTextWidth(String text, int textsize, Paint paint) {

        paint.setTextSize(textsize);

        return paint.measureText(text + "");

    }

    /**
     * A running animator is cancelled and started again from 0 rather than stacked with a second
     * one; otherwise a new animator is built with the interpolator and a PieAnimatorListener.
     */
    private void startAnimation(long duration) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator.start();
        } else {
            animator = ValueAnimator.ofFloat(0f, 360f).setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(new PieAnimatorListener(this));
            animator.start();
        }
    }

    private void initPaint(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Label text size is 12dp converted to pixels for this display.
        labelSize = DisplayUtil.dp2px(context, 12);
    }

    /**
     * Path.op needs API 19, hence the KITKAT target.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void drawSlice(Canvas canvas, float startAngle, float sweepAngle,
                           PieceDataHolder holder, float radius, RectF innerBounds,
                           RectF outerBounds, RectF edgeBounds, Paint paint) {
        // A single piece whose raw value equals exactly 1 is drawn as a full disc over
        // innerBounds; BigDecimal.compareTo checks numeric equality.
        if (pieceDataHolders.size() == 1 && new BigDecimal(pieceDataHolders.get(0).getRawValue()).compareTo(new BigDecimal(1)) == 0) {
            paint.setColor(holder.getColor());
            canvas.drawArc(innerBounds, 0f, 360f, true, paint);
        } else {
            // Each path first runs a line to a point at the start angle, at unit distance for the
            // first two and at radius for the third, then adds the slice's arc.
            innerPath.lineTo((float) Math.cos(Math
                    .toRadians(startAngle)), (float) Math.sin(Math.toRadians(startAngle)));
            innerPath.arcTo(innerBounds, startAngle, sweepAngle);
            middlePath.lineTo((float) Math.cos(Math
                    .toRadians(startAngle)), (float) Math.sin(Math.toRadians(startAngle)));
            middlePath.arcTo(outerBounds, startAngle, sweepAngle);
            outerPath.lineTo((float) Math.cos(Math
                    .toRadians(startAngle)) * radius, (float) Math.sin(Math.toRadians(startAngle)) * radius);
            outerPath.arcTo(edgeBounds, startAngle, sweepAngle);

            // firstRing keeps the part of innerPath outside middlePath, and only firstRing is
            // painted.
            firstRing.op(innerPath, middlePath, Path.Op.DIFFERENCE);
            secondRing.op(middlePath, outerPath, Path.Op.DIFFERENCE);

            paint.setColor(holder.getColor());

            canvas.drawPath(firstRing, paint);

            // Without these resets, each slice's paths would also hold every earlier slice's
            // geometry.
            innerPath.reset();
            middlePath.reset();
            outerPath.reset();
            firstRing.reset();
            secondRing.reset();


        }
    }

    /**
     * Example: raw values 1, 1 and 2 sum to 4, giving percents 0.25, 0.25 and 0.5, angles 90, 90
     * and 180, and boundaries 90, 180 and 360. A null or empty list returns at once and keeps the
     * old boundaries. Values summing to 0 give NaN or infinite percents through float division.
     */
    private void computeAngles(List<PieceDataHolder> pieceDataHolders) {
        if (pieceDataHolders == null || pieceDataHolders.size() == 0) {
            return;
        } else {
            sliceBoundaries = new float[pieceDataHolders.size()];
            float totalValue = 0;
            float currentAngle = 0;
            for (int i = 0; i < pieceDataHolders.size(); i++) {
                totalValue += pieceDataHolders.get(i).getRawValue();
            }
            for (int i = 0; i < pieceDataHolders.size(); i++) {
                PieceDataHolder item = pieceDataHolders.get(i);
                float percentValue = item.getRawValue() / totalValue;
                float sliceAngle = percentValue * 360f;
                item.setPercentValue(percentValue);
                item.setAngle(sliceAngle);
                currentAngle += sliceAngle;

                sliceBoundaries[i] = currentAngle;
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                percentInstance.setMinimumFractionDigits(decimalDigits);
                float percentWidth = measureTextWidth(percentInstance.format(item.getRawValue()), labelSize, paint);
                if (0 < percentWidth) {
                    largestIndex = i;
                }

            }
            // Clears any selection so an old index cannot point into new data.
            selectedIndex = -1;
        }
    }

    /**
     * Draws lines of text stacked and roughly centred vertically on labelPoint. The line height is
     * bottom minus top of the font metrics, and line i's baseline sits (length - i - 1) line
     * heights above the last one. For one line, the baseline is labelPoint.y + (descent - ascent)
     * / 2 - bottom.
     */
    private void drawLabels(String[] labelText, Paint labelPaint,
                            Canvas canvas, Point labelPoint, Paint.Align align) {
        labelPaint.setTextAlign(align);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        int length = labelText.length;
        float totalHeight = (fontMetrics.descent - fontMetrics.ascent
                + (length - 1) * (-top + bottom)) / 2 - bottom;
        for (int i = 0; i < length; i++) {
            String str = labelText[i];
            canvas.drawText(str, labelPoint.x, -((length - i - 1) * (-top + bottom))
                    + totalHeight + labelPoint.y, labelPaint);
            Log.d("TAG", this.paint.measureText(labelText[i]) + ":" + labelText[i]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pieceDataHolders == null) {
            return;
        }

        float currentAngle = 0f;
        // The origin moves to the centre first. save and restore then scope only the rotation, so
        // the labels below add rotation themselves through labelAngle.
        canvas.translate(viewWidth / 2, viewHeight / 2);
        canvas.save();
        canvas.rotate(rotation);
        for (int i = 0; i < pieceDataHolders.size(); i++) {
            PieceDataHolder item = pieceDataHolders.get(i);
            //handle for rounding errors:阀值
            float sweepAngle = 0;
            // Each slice is drawn 0.25 degrees short, which leaves a gap, and up to the remaining
            // sweep; slices not yet reached get 0. Example: angles 90 and 270 with sweepAngle 180
            // give 89.75 for the first slice and min(269.75, 90) = 90 for the second.
            if (Math.min(item.getAngle() - 0.25, this.sweepAngle - currentAngle) >= 0) {
                sweepAngle = Math.min(item.getAngle() - 0.25f, this.sweepAngle - currentAngle);
            }
            if (i == selectedIndex && sliceSelected) {
                drawSlice(canvas, currentAngle, sweepAngle, item, selectedRadius, selectedInnerBounds,
                        selectedOuterBounds, selectedEdgeBounds, paint);

            } else {
                drawSlice(canvas, currentAngle, sweepAngle, item, innerRadius, innerBounds,
                        outerBounds, edgeBounds, paint);
            }
            // Advances by the full slice angle rather than the drawn sweep, so every slice starts
            // at its true boundary even mid-animation.
            currentAngle += item.getAngle();
        }
        canvas.restore();

// draw labels over the top
        float labelAngle = rotation;
        for (int i = 0; i < pieceDataHolders.size(); i++) {
            PieceDataHolder item = pieceDataHolders.get(i);
            paint.setColor(labelColor);
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.CENTER);

            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            percentInstance.setMinimumFractionDigits(decimalDigits);

            // A label waits until the animation passes the slice's midpoint, which is its end
            // boundary minus half its angle. A slice spanning 90 to 360 is labelled once
            // sweepAngle exceeds 225.
            if (this.sweepAngle > (sliceBoundaries[i] - (item.getAngle() / 2))) {
                int labelX;
                int labelY;

// only the selected slice gets a label
                    if (i == selectedIndex && sliceSelected) {
                        // The label sits at half the selected radius along the slice's middle
                        // angle.
                        labelX = (int) ((selectedRadius / 2) * Math.cos(Math
                                .toRadians(labelAngle + (item.getAngle() / 2))));
                        labelY = (int) ((selectedRadius / 2) * Math.sin(Math
                                .toRadians(labelAngle + (item.getAngle() / 2))));

                        labelPoint.x = labelX;
                        labelPoint.y = labelY;

                        String[] contents = new String[1];
                        contents[0] = new StringBuilder().append(percentInstance.format(item.getPercentValue())).toString();
                        if (contents.length == 1)
                            drawLabels(contents, paint, canvas, labelPoint, Paint.Align.CENTER);
                    }
               // Only revealed slices advance this. Since the midpoints increase, every later
               // slice is unrevealed too, so the running angle stays correct for every label that
               // is drawn.
               labelAngle = labelAngle + item.getAngle();
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides are 200dp in pixels. The measure specs are ignored.
        int pieWidthDimension = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 200.0F, getContext().getResources().getDisplayMetrics());
        int pieHeightDimension = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 200.0F, getContext().getResources().getDisplayMetrics());
        setMeasuredDimension(pieWidthDimension, pieHeightDimension);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

// set view size
        viewWidth = w;
        viewHeight = h;

        // Integer division comes first. Example: 400 by 300 gives 150 * 0.9 = 135, and the
        // selected radius is 135 * 1.1 = 148.5.
        innerRadius = (float) ((Math.min(viewWidth, viewHeight) / 2) * innerScale);

        innerBounds.left = -innerRadius;
        innerBounds.top = -innerRadius;
        innerBounds.right = innerRadius;
        innerBounds.bottom = innerRadius;



        selectedRadius = (float) ((Math.min(viewWidth, viewHeight) / 2) * innerScale * selectedScale);
        selectedInnerBounds.left = -selectedRadius;
        selectedInnerBounds.top = -selectedRadius;
        selectedInnerBounds.right = selectedRadius;
        selectedInnerBounds.bottom = selectedRadius;


        // While animateOnSize is on, every size change replays the reveal from 0.
        if (animateOnSize) {
            startAnimation(animationDuration);
        } else {
            sweepAngle = 360f;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!touchEnabled || pieceDataHolders.size() <= 0) {
            return super.onTouchEvent(event);
        }

        // Only touch-down runs the hit test; touch-up and cancel are consumed, and other actions
        // go to View's default handling.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);

        }

//if inside the circle
        float currentAngle = 0;
        float dx = event.getX() - (viewWidth / 2);
        float dy = event.getY() - (viewHeight / 2);

        // Shifts atan's result into 0 to 360 by quadrant. Example: dx -10 and dy 10 give atan -45,
        // plus 180, which is 135.
        if (dx < 0 && dy < 0) {
            currentAngle += 180f;
        } else if (dx > 0 && dy < 0) {
            currentAngle += 360f;
        } else if (dx < 0 && dy > 0) {
            currentAngle += 180f;
        }
        currentAngle += Math.toDegrees(Math.atan(dy / dx));
        // Subtracting the rotation puts the tap angle in the same frame as sliceBoundaries;
        // negative results wrap by adding 360.
        currentAngle = currentAngle - rotation;

        if (currentAngle < 0) {
            currentAngle = 360f + currentAngle;
        }

        float length = (float) Math.sqrt(dx * dx + dy * dy);
        // Only taps inside innerRadius count, and a single-slice pie never toggles.
        if (length < innerRadius && pieceDataHolders.size() > 1) {
            // The flag flips on each tap, so tapping while any slice is selected clears the
            // selection, even when the tap lands on a different slice.
            sliceSelected = !sliceSelected;
            // For boundaries 90, 180 and 360 with angle 135, binarySearch returns -2, giving index
            // 1, the slice from 90 to 180. An exact boundary hit returns its index i, which makes
            // this -i - 1, so no slice matches.
            selectedIndex = -Arrays.binarySearch(sliceBoundaries, currentAngle) - 1;
            invalidate();
        }
        return true;
    }

    public void setPieceDataHolders(List<PieceDataHolder> pieceDataHolders) {
        this.pieceDataHolders = pieceDataHolders;
        computeAngles(pieceDataHolders);
        // Resets the selection again, because computeAngles returns early for a null or empty
        // list.
        this.selectedIndex = -1;


    }


}
