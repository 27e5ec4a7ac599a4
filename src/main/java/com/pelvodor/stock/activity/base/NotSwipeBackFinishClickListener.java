/*
 * Finishes the owning BaseNotSwipeBackActivity through closeActivity when its title bar's back
 * area is clicked.
 */
package com.pelvodor.stock.activity.base;

import android.view.View;

class NotSwipeBackFinishClickListener implements View.OnClickListener
{
    final BaseNotSwipeBackActivity activity;

    NotSwipeBackFinishClickListener(BaseNotSwipeBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.closeActivity();
    }
}
