/*
 * Click handler that dismisses the dialog held by AuthenticationActivity, reaching it through the
 * activity passed to the constructor.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class AuthDismissClickListener implements View.OnClickListener{

    final AuthenticationActivity activity;

    AuthDismissClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
