package com.pelvodor.stock.activity.activity.choose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AnnounceItemClickListener implements AdapterView.OnItemClickListener {

    private final SingleStockActivity activity;

    AnnounceItemClickListener(SingleStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0, the list header, opens nothing. Announcement n sits at position n + 1, so
        // position 1 opens announceList.get(0). The "name" extra "notice" marks an announcement.
        if (position != 0) {
            Intent intent = new Intent(activity, NewsTopticActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", activity.announceList.get(position - 1).id);
            bundle.putString("name", "notice");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
