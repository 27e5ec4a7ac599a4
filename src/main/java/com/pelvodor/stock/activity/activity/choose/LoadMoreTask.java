/*
 * Fetches the next 10-row page for the selected tab. Tab "2" calls requestNews, "3" calls
 * requestAnnouncements and "4" calls requestComments. Each first advances that tab's offset by 10,
 * then the task tells the container loading has finished.
 */
package com.pelvodor.stock.activity.activity.choose;

class LoadMoreTask implements Runnable {
    private final LoadMoreListener listener;

    LoadMoreTask(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        if ("2".equals(listener.activity.selectedTab)) {
            // The offset grows before the request, so the first load-more moves from 0 to 10 and
            // asks for rows starting at 10.
            listener.activity.newsOffset += 10;
            listener.activity.requestNews(10, listener.activity.newsOffset);
        } else if ("3".equals(listener.activity.selectedTab)) {
            listener.activity.announcementOffset += 10;
            listener.activity.requestAnnouncements(10, listener.activity.announcementOffset);
        } else if ("4".equals(listener.activity.selectedTab)) {
            listener.activity.commentOffset += 10;
            // stockId must parse as an int, otherwise NumberFormatException is thrown and
            // loadMoreFinish is not reached.
            int dataId = Integer.parseInt(listener.activity.stockId);
            listener.activity.requestComments(dataId, 10, listener.activity.commentOffset, "stock");
        }

        // Runs for every tab, including tabs that send no request. The arguments report no empty
        // result and that more rows may follow.
        listener.activity.loadMoreContainer.loadMoreFinish(false, true);
    }
}
