/*
 * Handles touches on a TextView's spannable text. A touch-down or touch-up over a ClickableSpan
 * selects or clicks that span and reports the event as handled. Touches elsewhere clear the
 * selection and fall back to Touch's scroll handling. One lazily created instance is shared
 * through getInstance.
 */
package com.pelvodor.stock.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod{
    static ClickableLinkMovement instance;
    public static ClickableLinkMovement getInstance(){
        if (instance == null){
            instance = new ClickableLinkMovement();
        }
        return instance;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = false;
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            // Converts the view-relative touch point into layout coordinates by removing the
            // padding and adding the scroll, so a padded or scrolled view still maps to the right
            // character.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans that cover the character offset under the finger; when several overlap, only
            // the first one returned is used.
            ClickableSpan[] link = buffer.getSpans(off,off, ClickableSpan.class);
            if (link.length != 0) {
                  if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);

                } else if (action == MotionEvent.ACTION_DOWN) {
                    // On touch-down the span's text range is selected, which marks the link as
                    // pressed.
                    Selection.setSelection(buffer,buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                if(widget instanceof MyClickSpanTextview){
                    ((MyClickSpanTextview) widget).clicked = true;
                }

                result = true;
            } else {
                // A touch outside any link is left unconsumed by returning false, after Touch has
                // had a chance to scroll.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                result = false;
            }
        } else {
            result = Touch.onTouchEvent(widget, buffer, event);
        }
        return result;
    }
}
