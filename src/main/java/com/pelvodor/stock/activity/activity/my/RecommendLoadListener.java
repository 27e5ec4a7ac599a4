package com.pelvodor.stock.activity.activity.my;

/**
 * Finishes SimulateBuyActivity only when the dialog reports ok.
 */
class RecommendLoadListener implements ResultListener {
    final SimulateBuyActivity activity;

    RecommendLoadListener(SimulateBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok) {
        if(ok) {
            this.activity.finish();
        }

    }
}
