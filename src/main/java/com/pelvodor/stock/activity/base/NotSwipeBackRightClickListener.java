/*
 * Passes a click on the right-hand title text to BaseNotSwipeBackActivity.funcAction, the same
 * handler the right layout uses.
 */
package com.pelvodor.stock.activity.base;

import android.view.View;

class NotSwipeBackRightClickListener implements View.OnClickListener
{
    final BaseNotSwipeBackActivity activity;

    NotSwipeBackRightClickListener(BaseNotSwipeBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.funcAction(view);
    }
}
