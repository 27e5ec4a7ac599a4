/*
 * LegacyRefreshListener posts this with a one-second delay once paging has reached the server's
 * total; it ends the pull-up animation and then shows a toast saying there are no more portfolios.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.util.CommonUtil;

class LegacyPullUpNoMoreRunnable implements Runnable
{
    final LegacyRefreshListener refreshListener;
    
    LegacyPullUpNoMoreRunnable(LegacyRefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
    }
    
    @Override
    public void run()
    {
        this.refreshListener.fragment.listView.onRefreshComplete();
        CommonUtil.showToast(this.refreshListener.fragment.context, "没有更多组合了");
    }
}
