/*
 * A text view that draws its text itself, character by character, instead of calling the base
 * onDraw. onDraw walks the Layout's lines, moving the baseline down by the computed line spacing
 * each time. Lines that are neither the last line nor end in a newline go to drawJustifiedLine,
 * which spreads the spare width evenly across the gaps between characters. viewWidth and baseline
 * are set in onDraw and read by drawJustifiedLine, so that method only works during a draw pass.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.pelvodor.stock.util.DebugLog;

/**
 *
 * 解决TextView两端对齐的问题
 */
public class JustifyTextView extends MyClickSpanTextview {
	private int viewWidth;
	private TextPaint paint;
	private int charCount;
	private int baseline;
	private int indent = 0;
	private Context context;

	public JustifyTextView(Context context) {
		super(context);
		this.context = context;
		paint = getPaint();
	}

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paint = getPaint();
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	}

	private void drawJustifiedLine(Canvas canvas, int start,
			String curLineString, float lineWidth) {
		float curPositionX = 0;
		// For a line starting with two spaces, a single space is drawn, drawing starts after its
		// width, and both leading characters are dropped.
		if (hasIndent(start, curLineString)) {
			canvas.drawText(" ", 0, baseline, getPaint());
			curPositionX = StaticLayout
					.getDesiredWidth(" ", getPaint());
			curLineString = curLineString.substring(2);
		}
		int size = curLineString.length();
		// The spare width is divided across size - 1 gaps. For example, viewWidth 300, lineWidth
		// 280 and 5 characters give 20 / 4 = 5 px between each pair.
		float charGap = (viewWidth - lineWidth) / (size - 1);
		int begin = 0;
		if (curLineString.length() > 2) {
			// When the line starts with two characters of code 12288, they are drawn together as
			// one unstretched block, and the loop starts after them.
			if (curLineString.charAt(0) == 12288
					&& curLineString.charAt(1) == 12288) {
				String indentText = curLineString.substring(0, 2);
				float charWidth = StaticLayout.getDesiredWidth(
						indentText, getPaint());

				canvas.drawText(indentText, curPositionX, baseline,
						getPaint());
				curPositionX = curPositionX + charWidth;
				begin = 2;
			}
		}
		int originalColor = paint.getColor();
		for (int i = begin; i < curLineString.length(); i++) {
			charCount += curLineString.length();
			if (i == 10) {
				paint.setColor(Color.RED);
			}
			String charText = String.valueOf(curLineString.charAt(i));
			float charWidth = StaticLayout.getDesiredWidth(
					charText, getPaint());
			canvas.drawText(charText, curPositionX, baseline,
					getPaint());
			if (i == 10) {
				paint.setColor(originalColor);
			}
			// Each character moves x forward by its own measured width plus the shared gap, so the
			// last character ends at the right edge.
			curPositionX = curPositionX + charWidth + charGap;
		}
	}

	/***
	 * 是否有缩进（以两个空格开头）
	 */
	private boolean hasIndent(int start, String curLineString) {
		// A line must be longer than three characters to count as indented.
		if (curLineString.length() > 3) {
			if (curLineString.charAt(0) == 32
					&& curLineString.charAt(1) == 32) {
				return true;
			}
		}
		return false;
	}

	private boolean endsWithoutNewline(String curLineString) {
		// Returns false for empty lines and for lines ending in '\n', so the last line of each
		// paragraph is drawn unjustified.
		if (curLineString.length() != 0) {
			if (curLineString.charAt(curLineString.length() - 1) != '\n') {
				return true;
			}
		}
		return false;
	}

	protected void onDraw(Canvas canvas) {
		TextPaint paint = this.paint;
		paint.drawableState = getDrawableState();
		viewWidth = getMeasuredWidth();
		String text = getText().toString();
		int textLength = getText().length();
		float textSize = getTextSize();
		float bottomY = 0;
		bottomY = bottomY + textSize;
		// The first baseline sits one text size below the top. For example, a textSize of 42 gives
		// a baseline of 42.
		baseline = (int) bottomY;
		Layout layout = getLayout();
		if (layout != null) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			int fontHeight = (int) Math.ceil(fm.descent - fm.ascent);
			// Line spacing applies the layout's multiplier and extra spacing to the font height.
			// For example, a height of 50, a multiplier of 1.2 and an extra 4 give 64 px.
			int fontLineSpacing = (int) (fontHeight * layout.getSpacingMultiplier()
					+ layout.getSpacingAdd());
			DebugLog.logInfo("======aaaaa", layout.getLineCount()+"");
			for (int i = 0; i < layout.getLineCount(); i++) {
				int lineStart = layout.getLineStart(i);
				int lineEnd = layout.getLineEnd(i);
				String lineString = text.substring(lineStart, lineEnd);
				float lineWidth = StaticLayout.getDesiredWidth(text, lineStart,
						lineEnd, getPaint());
				// An empty line ends drawing, and no later lines are drawn.
				if (lineString.equals("")) {
					break;
				} else if (i < layout.getLineCount() - 1) {
					if (endsWithoutNewline(lineString)) {
						drawJustifiedLine(canvas, lineStart, lineString,
								lineWidth);
					} else {
						canvas.drawText(lineString, 0, baseline, paint);
					}
				} else {
					canvas.drawText(lineString, 0, baseline, paint);
				}
				baseline += fontLineSpacing;
			}
		}

	}
}
