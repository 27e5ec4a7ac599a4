/*
 * Handles the reply to the benchmark-index request. On result code 0 it parses the data as a JSON
 * array, rebuilds the fragment's indexList from the elements that deserialize to CommentIndexInfo,
 * and asks the fragment to show them. The raw reply is stored on the fragment whatever the code,
 * and openIndexDetail and RefreshThread test it. Every path ends with the swipe-refresh spinner
 * stopped.
 */
package com.pelvodor.stock.activity.fragment.choosestock;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.CommentIndexInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class BenchmarkIndexCallback implements ResultCallback {

    final ChooseStockFragment fragment;

    BenchmarkIndexCallback(ChooseStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int resultCode, String errorText, Throwable exception) {
        // A failed request only stops the spinner and leaves indexResponse untouched.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onResult(int resultCode, String data, String message) {
        DebugLog.logVerbose("===========CommonIndex", data);
        // Cleared only after a successful result check, so a failed response keeps the
        // previous indexList.
        fragment.indexResponse = data;
        if (resultCode == 0) {
            fragment.indexList.clear();
            JSONArray array = null;
            try {
                array = new JSONArray(data);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // Each element is turned back into text and deserialized on its own, and
                    // elements that give null are skipped, so indexList can be shorter than the
                    // array.
                    CommentIndexInfo index = JsonTools.fromJson(String
                            .valueOf(array.get(i)), CommentIndexInfo.class);
                    if (index != null) {
                        fragment.indexList.add(index);
                    }
                }
                // An empty list skips the header update, so the three rows keep their earlier
                // values.
                if (fragment.indexList != null && fragment.indexList.size() != 0) {
                    fragment.showBenchmarkIndex();
                }
                fragment.swipeRefreshLayout.setRefreshing(false);
            } catch (JSONException e) {
                // A parse error leaves the elements added before it in the list, and the spinner
                // is still stopped below.
                e.printStackTrace();
            }

        }
        fragment.swipeRefreshLayout.setRefreshing(false);
        return false;
    }
}
