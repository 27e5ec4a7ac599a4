/*
 * Caches the views of a trade row so PortfolioReallocAdapter can rebind recycled rows.
 */
package com.pelvodor.stock.activity.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class ReallocStockViewHolder {
    public ImageView typeIcon, actionIcon;
    public TextView nameText, codeText, priceText, fromText, toText, stateText;
}
