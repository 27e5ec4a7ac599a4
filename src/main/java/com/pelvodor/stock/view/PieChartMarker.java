/*
 * Builds a legend as rows of five entries from a list of PieceDataHolder values. setData clears
 * the old children and stacks one inflated row layout per line vertically. Each entry is an
 * inflated item whose swatch takes the holder's color and whose text takes its marker.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.PieceDataHolder;

import java.util.List;

public class PieChartMarker extends LinearLayout{
    private Context context;
    List<PieceDataHolder> data;
    public PieChartMarker(Context context) {
        super(context);
        this.context = context;
    }
    public PieChartMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    public PieChartMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setData(List<PieceDataHolder> data){
        this.data = data;
        this.removeAllViews();
        this.setOrientation(VERTICAL);
        LinearLayout llLayout;
        // The row count is the ceiling of size / 5, with a minimum of 1. Example: 12 items give 12
        // / 5 + 1 = 3 rows, and 5 items give 1 row.
        int lineCount = 1;
        // Line: five markers per line
        if(5<data.size()){

            if(data.size()%5== 0){
                lineCount = data.size()/5;
            }else{
                lineCount = (data.size()/5)+1;
            }
        }
        // Column
        for (int i = 0; i < lineCount; i++) {
            llLayout  = (LinearLayout) View.inflate(context, R.layout.layout_marker_ll, null);
            // 一行多少列处理
            for (int j = 0; j < 5; j++) {
                // 行列值没有
                if((i ) * 5 + j  == data.size()){
                    break;
                }else{
                    View customView = View.inflate(context,R.layout.layout_markerview_item, null);
                    View view = customView.findViewById(R.id.id_iv_color);
                    TextView textView = (TextView) customView.findViewById(R.id.id_tv_maker);
                    view.setBackgroundColor(data.get((i ) * 5 + j ).getColor());
                    textView.setText(data.get((i ) * 5 + j ).getMarker());
                    llLayout.addView(customView);
                }
            }
            // Rows are added in order at index i, so the legend reads top to bottom.
            this.addView(llLayout, i);
        }

    }
}
