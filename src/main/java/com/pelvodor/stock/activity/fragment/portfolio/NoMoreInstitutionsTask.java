/*
 * Runnable that LoadMoreClickListener posts one second after the institution-portfolio offset
 * reaches the reported count; it shows a fixed toast using the fragment's context.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.util.CommonUtil;

class NoMoreInstitutionsTask implements Runnable {
    final LoadMoreClickListener listener;

    NoMoreInstitutionsTask(LoadMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CommonUtil.showToast(listener.fragment.context, "没有更多机构组合了");
    }
}
