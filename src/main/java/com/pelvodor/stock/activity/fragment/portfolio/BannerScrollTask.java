/*
 * Advances the banner pager by one page and slides the outgoing and incoming banners in from the
 * right edge. It then restarts the fragment's three-second bannerTask countdown. It runs on the
 * fragment's handler after BannerHandler receives message 8226.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.nineoldandroids.animation.ObjectAnimator;

class BannerScrollTask implements Runnable {

    final BannerHandler handler;

    BannerScrollTask(BannerHandler bannerHandler) {
        handler = bannerHandler;
    }

    @Override
    public void run() {
        handler.fragment.bannerPosition = handler.fragment.bannerPager.getCurrentItem();
        // bannerPosition becomes the page after the current one; for example, current item 12
        // gives 13.
        handler.fragment.bannerPosition++;
        // This guard keeps the modulo below from dividing by zero before any banner views are
        // built.
        if (handler.fragment.bannerViews.size() != 0) {
            // Slide the previous and the next banner in from the right edge
            ObjectAnimator.ofFloat(handler.fragment.bannerViews.get((handler.fragment.bannerPosition - 1) % handler.fragment.bannerViews.size()), "translationX", new float[]{
                    handler.fragment.screenWidth, 0.0f
            }).setDuration(500L).start();
            // Pager positions map onto views by modulo: with 4 banners and position 13, the views
            // animated are 12 % 4 = 0 and 13 % 4 = 1.
            ObjectAnimator.ofFloat(handler.fragment.bannerViews.get(handler.fragment.bannerPosition % handler.fragment.bannerViews.size()), "translationX", new float[]{
                    handler.fragment.screenWidth, 0.0f
            }).setDuration(500L).start();
        }
        // Passing false jumps without the pager's own scroll, so only the translationX slide is
        // seen.
        handler.fragment.bannerPager.setCurrentItem(handler.fragment.bannerPosition, false);
        // Removing before posting leaves only one pending bannerTask, so repeated runs never stack
        // timers.
        handler.fragment.handler.removeCallbacks(handler.fragment.bannerTask);
        handler.fragment.handler.postDelayed(handler.fragment.bannerTask, 3000L);
    }
}
