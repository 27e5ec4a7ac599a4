/*
 * Closes the owning BaseActivity through closeActivity when the title bar's back area is clicked.
 */
package com.pelvodor.stock.activity.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final BaseActivity activity;

    FinishClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.closeActivity();
    }
}
