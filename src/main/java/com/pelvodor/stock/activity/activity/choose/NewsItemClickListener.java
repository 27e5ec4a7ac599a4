package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    private final SingleStockActivity activity;

    NewsItemClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0, the list header, opens nothing. News item n sits at position n + 1, so
        // position 1 opens newsList.get(0). The "name" extra "single" marks a news entry.
        if (position != 0) {
            Intent intent = new Intent(activity, NewsTopticActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", activity.newsList.get(position - 1).id);
            bundle.putString("name", "single");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
