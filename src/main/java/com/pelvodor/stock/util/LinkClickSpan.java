/*
 * A ClickableSpan whose click does nothing. It paints its text in a colour read from resources
 * through the stored Context, with no underline.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelvodor.stock.R;

class LinkClickSpan extends ClickableSpan implements View.OnClickListener {
    final TextSpanHelper host;
    private Context context;

    public LinkClickSpan(TextSpanHelper host, Context context) {
        super();
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the link colour and underline first, and the two lines below
        // override both.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.investor_background2));

        // 去掉下划线
        ds.setUnderlineText(false);
    }

}
