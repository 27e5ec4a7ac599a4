/*
 * Removes a ChoiceAdapter row on click. It drops the matching entry from selectedMap, reports the
 * row's title and id to pairListener, then deletes the row and refreshes the list.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;


import java.util.Map;

class RemoveStockClick implements View.OnClickListener {
	final ChoiceAdapter adapter;
	final int position;

    RemoveStockClick(ChoiceAdapter choiceadapter, int pos)
    {
        adapter = choiceadapter;
        position = pos;
    }

    @Override
    public void onClick(View v)
    {
        // Title and id are read first because items.remove below shifts later rows into this
        // position.
        String title = adapter.items.get(position).title;
        String id = adapter.items.get(position).id;
		if(adapter.selectedMap != null && adapter.selectedMap.size() != 0) {
			for (Map.Entry<String, ?> entry : adapter.selectedMap.entrySet()) {
				String key = entry.getKey();
				if(adapter.items.get(position).id.equals(key)) {
					adapter.selectedKey = key;
				}
			}
			adapter.selectedMap.remove(adapter.selectedKey);
		}

        adapter.pairListener.onPair(title, id);
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
    }
}
