/*
 * Parses a reallocation response and appends each reallocation that holds at least one stock to
 * the activity's reallocs list. It then hands that list to the adapter and asks it to redraw.
 */
package com.pelvodor.stock.activity.activity.buy;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.PortfolioReallocs;
import com.pelvodor.stock.util.JsonTools;

class RecordSpaceReallocsCallback implements ResultCallback {

    final RecordSpaceActivity activity;

    RecordSpaceReallocsCallback(RecordSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResult(int code, String json, String msg) {
        try {
            PortfolioReallocs recordSpaceReallocs = JsonTools.fromJson(json, PortfolioReallocs.class);

            if (recordSpaceReallocs != null) {

                // Only keep reallocations that contain stocks
                for (int i = 0; i < recordSpaceReallocs.getReallocs().size(); i++) {
                    if (recordSpaceReallocs.getReallocs().get(i).getStocks().size() != 0) {

                        activity.reallocs.add(recordSpaceReallocs.getReallocs().get(i));
                    }
                }
                // The adapter is updated only when something was collected, so an empty result
                // leaves the earlier display unchanged.
                if (activity.reallocs != null && activity.reallocs.size() != 0) {

                    activity.adapter.setReallocs(activity.reallocs);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {

            // Any exception while parsing or walking the model, such as a null list, is printed
            // and swallowed, and nothing is shown to the user.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Network failures are ignored, and the list keeps whatever it already showed.
     */
    @Override
    public void onFailure(int code, String msg, Throwable t) {

    }
}
