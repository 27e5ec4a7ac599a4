/*
 * Toggles one RecommendStockAdapter row between selected and unselected. The starting state comes
 * from the adapter's flags at construction, where true means the next click adds the stock. Each
 * click flips checked, updates the row's tag and icon and shows a toast. It then changes
 * selectedStocks, keyed by stock id, and passes the whole map to selectionListener.
 */
package com.pelvodor.stock.activity.adapter2;

import android.util.Log;
import android.view.View;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.MyCreateSecondList;
import com.pelvodor.stock.util.CommonUtil;

class StockToggleClick implements View.OnClickListener {
		final RecommendStockAdapter adapter;
		boolean checked;
		final RecommendViewHolder holder;
		final int position;

        StockToggleClick(RecommendStockAdapter recommendstockadapter, int pos, RecommendViewHolder recommendviewholder)
        {
            adapter = recommendstockadapter;
            position = pos;
            holder = recommendviewholder;
            // flags must already hold this position; getView sets it before building this
            // listener.
            checked = adapter.flags.get(position).booleanValue();
        }

        @Override
        public void onClick(View v)
        {
            if(checked)
            {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.toggleIcon.setImageResource(R.drawable.check_icon);
                checked = false;
				CommonUtil.showToast(adapter.context,"添加成功");

				adapter.money = 0;

				// selectedList and selectedIds are parallel, so a stock loaded from the saved
				// selection keeps its saved money, while any other stock is added with 0.
				for (int i = 0; i < adapter.selectedList.size(); i++) {
					if(adapter.stocks.get(position).id.equals(adapter.selectedIds.get(i))) {
						adapter.money = adapter.selectedList.get(i).money;
					}
				}
				adapter.selectedStocks.put(adapter.stocks.get(position).id, new MyCreateSecondList(adapter.stocks.get(position).name, adapter.stocks.get(position).code, adapter.stocks.get(position).id, adapter.money));
                adapter.selectionListener.onSelectionChanged(adapter.selectedStocks);
            } else
            {
                holder.tagView.setVisibility(View.INVISIBLE);
                holder.toggleIcon.setImageResource(R.drawable.uncheck_icon);
                checked = true;
				CommonUtil.showToast(adapter.context,"删除成功");
				Log.i("======pos", adapter.stocks.get(position).id+"");
				adapter.selectedStocks.remove(adapter.stocks.get(position).id);
				adapter.selectionListener.onSelectionChanged(adapter.selectedStocks);

            }
        }
    }
