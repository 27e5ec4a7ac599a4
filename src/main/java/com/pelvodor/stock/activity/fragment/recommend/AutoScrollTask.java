/*
 * Advances the banner pager one page without animation, then cancels and reposts the shared scroll
 * task 3000 ms later, so only one pending copy of it is queued and the three-second loop keeps
 * running.
 */
package com.pelvodor.stock.activity.fragment.recommend;

class AutoScrollTask implements Runnable {
    final BannerHandler handler;

    AutoScrollTask(BannerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.owner.currentPage = handler.owner.bannerPager.getCurrentItem();
        handler.owner.currentPage++;
        handler.owner.bannerPager.setCurrentItem(handler.owner.currentPage, false);
        handler.owner.handler.removeCallbacks(handler.owner.scrollTask);
        handler.owner.handler.postDelayed(handler.owner.scrollTask, 3000);
    }
}
