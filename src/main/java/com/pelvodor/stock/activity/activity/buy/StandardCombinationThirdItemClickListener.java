/*
 * Listens for item clicks in the third standard creation step's list, but onItemClick has an empty
 * body, so tapping a row changes no state and opens nothing.
 */
package com.pelvodor.stock.activity.activity.buy;

import android.view.View;
import android.widget.AdapterView;

// Item click listener in CreateStandardCombinationThirdActivity
// No action is performed on item click
class StandardCombinationThirdItemClickListener implements AdapterView.OnItemClickListener {
    final CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity;

    StandardCombinationThirdItemClickListener(CreateStandardCombinationThirdActivity createStandardCombinationThirdActivity) {
        this.createStandardCombinationThirdActivity = createStandardCombinationThirdActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
