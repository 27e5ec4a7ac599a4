/*
 * Copies each animated value into the pie's sweepAngle and requests a redraw, so the pie grows
 * frame by frame.
 */
package com.pelvodor.stock.view;

import android.animation.ValueAnimator;

class PieAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final PieView pieView;

    PieAnimatorListener(PieView pieView){
        this.pieView = pieView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        pieView.sweepAngle = (float) animation.getAnimatedValue();
        pieView.invalidate();
    }

}
