/*
 * Forwards a click on the title bar's right-hand layout to the owning BaseActivity's funcAction,
 * passing the clicked view along.
 */
package com.pelvodor.stock.activity.base;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    ActivityActionClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.funcAction(view);
    }
}
