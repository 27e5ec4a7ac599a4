/*
 * Forwards each click on the attached view to the owning AuthenticationActivity's
 * onAuthenticateClick, and keeps no other state.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class AuthClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;

    AuthClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onAuthenticateClick();
    }
}
