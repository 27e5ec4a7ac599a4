/*
 * Caches the views of a dividend row for PortfolioReallocAdapter.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class ReallocDividendViewHolder {
    ImageView icon;
    TextView nameText, codeText, describeText;
}
