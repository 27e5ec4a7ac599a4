/*
 * Caches one top-sector cell's five text views and its owning TopPlateAdapter, stored in the
 * cell's tag.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

final class TopPlateViewHolder {
    final TopPlateAdapter adapter;
    TextView name; // 板块名字
    TextView topName; // 涨幅最高的公司
    TextView topClose;// 收盘价
    TextView topChange;// 最高涨跌幅
    TextView change; // 板块的涨跌幅
    TopPlateViewHolder(TopPlateAdapter adapter) {
        this.adapter = adapter;
    }
}
