/*
 * Click handler that passes every click on its view to the activity's submitAuthentication method
 * and does nothing else with the view.
 */
package com.pelvodor.stock.activity.activity.my;

import android.view.View;

class AuthenticationClickListener implements View.OnClickListener {
    final AuthenticationActivity activity;
    AuthenticationClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.submitAuthentication();
    }
}
