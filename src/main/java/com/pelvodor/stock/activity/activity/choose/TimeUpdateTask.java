package com.pelvodor.stock.activity.activity.choose;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimeUpdateTask implements Runnable {
    private final TimeUpdateHandler handler;

    TimeUpdateTask(TimeUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // currentDateTime is stored as local time in "yyyy-MM-dd HH:mm:ss" form before the request
        // that passes it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        handler.activity.currentDateTime = formatter.format(curDate);
        // Nothing is requested until marketInfo is set. A follow-up run 60 s later is scheduled
        // only when both polling flags are true. Removing first keeps a single pending
        // marketRefreshTask.
        if (handler.activity.marketInfo != null) {
            handler.activity.requestKline(handler.activity.currentDateTime, 1, 2);
            if (handler.activity.isTrading && handler.activity.isResumed) {
                handler.activity.marketHandler.removeCallbacks(handler.activity.marketRefreshTask);
                handler.activity.marketHandler.postDelayed(handler.activity.marketRefreshTask, 60 * 1000);
            }
        }
    }
}
