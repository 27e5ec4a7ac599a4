/*
 * Callback that hands a listener an updated selection map together with a ratio value.
 */
package com.pelvodor.stock.activity.activity.buy;

import java.util.LinkedHashMap;

public interface RatioChangeListener {

    void onRatioChanged(LinkedHashMap map, float ratio);

}
