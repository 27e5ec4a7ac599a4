package com.pelvodor.stock.activity.activity.my;

import android.view.View;

/**
 * 币的明细 加载更多点击事件
 */
class MyBalanceLoadMoreClick implements View.OnClickListener {
    final MyBalanceActivity activity;

    MyBalanceLoadMoreClick(MyBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until a first response has parsed.
        if (activity.coinDetails != null) {
            // Grows by 10 per click with the offset unchanged. With count 25, 20 becomes 30 and
            // loads the last 5; "no more" shows only once the shown records already cover count.
            activity.pageSize += 10;
            if (activity.pageSize - 10 >= activity.coinDetails.paged.count) {
                activity.listView.postDelayed(new MyBalanceNoMoreRunnable(this), 1000);
            } else {
                activity.loadCoinRecords(activity.coinType, activity.pageSize, activity.offset);
            }
        }
    }
}
