/*
 * Clickable span for an @name: on click it searches for the user, and it draws itself in blue
 * without an underline.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;

import com.pelvodor.stock.R;

class UserMentionSpan extends LinkClickSpan {
    private final TextSpanHelper outer;
    private final String userName;
    private final Context searchContext;

    UserMentionSpan(TextSpanHelper outer, Context context, String userName, Context searchContext) {
        super(outer, context);
        this.outer = outer;
        this.userName = userName;
        this.searchContext = searchContext;
    }

    @Override
    public void onClick(View widget) {
        // 去掉开头的@后按用户名搜索
        outer.searchUser(userName.substring(1), searchContext);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color comes from searchContext; applyEmotionSpans passes its own context for both
        // arguments, so both resolve the same color.
        ds.setColor(searchContext.getResources().getColor(R.color.txt_tone_blue2));
        ds.setUnderlineText(false);
    }
}
