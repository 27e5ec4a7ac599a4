/*
 * Finishes TiaoCangActivity once it is told that loading has finished, and ignores a false value.
 */
package com.pelvodor.stock.activity.activity.buy;

class TiaoCangFinishListener implements LoadingListener {

    final TiaoCangActivity activity;

    TiaoCangFinishListener(TiaoCangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingChanged(boolean finish) {
        if (finish)
            activity.finish();
    }
}
