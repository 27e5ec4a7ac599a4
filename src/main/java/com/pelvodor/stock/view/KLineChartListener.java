/*
 * Callbacks that report crosshair visibility and the index of the selected point.
 */
package com.pelvodor.stock.view;

import java.util.List;

public interface KLineChartListener {
	
	public void onVisibilityChanged(boolean visible);

    public void onSelected(List<KLinePoint> kLineData, List<PieSliceInfo> volumeData, int index);

}
