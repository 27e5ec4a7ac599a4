/*
 * Parses the benchmark-index response, a JSON array, into CommentIndexInfo entries that are added
 * to fragment.indexComments. It then rebuilds the ticker list and starts the marquee scrolling. A
 * failed request is ignored.
 */
package com.pelvodor.stock.activity.fragment.portfolio;

import com.pelvodor.stock.callback.ResultCallback;
import com.pelvodor.stock.model.CommentIndexInfo;
import com.pelvodor.stock.util.DebugLog;
import com.pelvodor.stock.util.JsonTools;

import org.json.JSONArray;
import org.json.JSONException;

class IndexCallback implements ResultCallback {
    final RecommendFragment fragment;

    IndexCallback(RecommendFragment recommendfragment) {
        fragment = recommendfragment;
    }

	@Override
	public void onFailure(int i, String s, Throwable throwable) {
	}
	
	@Override
	public boolean onResult(int i, String s, String s1) {
		DebugLog.logVerbose("===========CommonIndex", s);
		// indexJson is kept even when the status is nonzero; updateTradingStatus and
		// refreshIndexTicker only check it against null.
		fragment.indexJson = s;
		// The body is parsed only when the status is 0.
		if (i == 0) {
				try {
					JSONArray josnArray = new JSONArray(s);
					int length = josnArray.length();	
					for (int j = 0; j < length; j++) {
						CommentIndexInfo commentIndexInfo = JsonTools
								.fromJson(String.valueOf(josnArray.get(j)),
										CommentIndexInfo.class);
						// Entries are appended without clearing, which relies on loadIndexes
						// having emptied indexComments before the request.
						fragment.indexComments.add(commentIndexInfo);
					}
					fragment.refreshIndexTicker();
					fragment.marqueeView.setSpeed(3);
					fragment.marqueeView.init(fragment.getActivity().getWindowManager());
				    fragment. marqueeView.startScroll();
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
		return false;
	}
}
