package com.pelvodor.stock.activity.activity.my;

/**
 * Finishes SimulateBuyActivity only when the dialog reports ok.
 */
class DialogResultListener implements ResultListener {
    final SimulateBuyActivity activity;

    DialogResultListener(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok) {
        if(ok) {
            this.activity.finish();
        }

    }
}
