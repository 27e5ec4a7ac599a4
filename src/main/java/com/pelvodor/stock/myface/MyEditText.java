/*
 * An EditText that adds no behaviour. Its three constructors pass straight to EditText's; layout
 * inflation uses the ones that take an AttributeSet.
 */
package com.pelvodor.stock.myface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 评论、发帖、聊天的输入框，表情以图片 span 插入其中
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
