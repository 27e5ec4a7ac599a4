/*
 * Passes a click on the right-hand title layout to the owning BaseNotSwipeBackActivity's
 * funcAction, along with the clicked view.
 */
package com.pelvodor.stock.activity.base;

import android.view.View;

class NotSwipeBackActionClickListener implements View.OnClickListener
{
    final BaseNotSwipeBackActivity activity;

    NotSwipeBackActionClickListener(BaseNotSwipeBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.funcAction(view);
    }
}
