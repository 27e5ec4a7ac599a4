/*
 * Clickable span for a $...$ stock mention; on click it pulls a code out of the text and asks
 * TextSpanHelper to search for it.
 */
package com.pelvodor.stock.util;

import android.content.Context;
import android.view.View;

class StockMentionSpan extends LinkClickSpan {
    private final TextSpanHelper outer;
    private final String stockText;
    private final Context searchContext;

    StockMentionSpan(TextSpanHelper outer, Context context, String stockText, Context searchContext) {
        super(outer, context);
        this.outer = outer;
        this.stockText = stockText;
        this.searchContext = searchContext;
    }

    @Override
    public void onClick(View widget) {
        String[] names = stockText.split("\\(");
        if (names.length > 1) {
            // Drops two characters from each end of the part after the first "(":
            // "$ABC(SZ000001)$" gives "SZ000001)$" and then "000001".
            String name1 = names[1].substring(2, names[1].length() - 2);
            outer.searchStock(name1, searchContext);
        } else {
            CommonUtil.showToast(searchContext, "股票格式错误");
        }
    }
}
