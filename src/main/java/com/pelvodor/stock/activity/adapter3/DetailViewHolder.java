/*
 * Holds one detail row's time, price and amount views, kept in the row's tag.
 */
package com.pelvodor.stock.activity.adapter3;

import android.widget.TextView;

class DetailViewHolder  {
    TextView time;
    TextView price;
    TextView amount;
}
