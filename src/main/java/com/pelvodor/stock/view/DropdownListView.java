/*
 * Extends ListView with a pull-to-load header: a TextView sits above the first row, and its top
 * padding, not its position, hides or reveals it. onTouchEvent tracks where a pull began and moves
 * the padding by half the finger's travel. On release past the header height it fires onRefresh.
 * While isRefreshing is set no pull is tracked, until the caller invokes onRefreshComplete.
 */
package com.pelvodor.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 在列表顶部继续下拉时加载更早的内容：拉出顶部提示，松手时超过提示高度就回调 onRefresh，
 * 加载完后由调用方调用 onRefreshComplete 收起提示
 */
public class DropdownListView extends ListView {

    private TextView headerView;
    private int headerHeight;
    private int padding;
    /**
     * -1 means no pull is being tracked; any value of 0 or more is the y where the pull began.
     */
    private float downY = -1;
    private boolean isRefreshing;
    private OnRefreshListener refreshListener;

    public DropdownListView(Context context) {
        super(context);
        initHeader(context);
    }

    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    public DropdownListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader(context);
    }

    private void initHeader(Context context) {
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView.setPadding(0, padding, 0, padding);
        headerView.setText("下拉加载更多");
        // measure(0, 0) asks for the unconstrained size, so the header height is known before any
        // layout pass.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        setHeaderTop(-headerHeight);
        addHeaderView(headerView, null, false);
    }

    /**
     * top 为 -headerHeight 时提示完全收起，为 0 时完全显示
     */
    private void setHeaderTop(int top) {
        // headerHeight includes both paddings, so a top of -headerHeight makes the header's total
        // height zero, and a top of 0 restores its natural height.
        headerView.setPadding(0, top + padding, 0, padding);
    }

    public void setOnRefreshListenerHead(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void onRefreshComplete() {
        isRefreshing = false;
        headerView.setText("下拉加载更多");
        setHeaderTop(-headerHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A pull can also begin partway through a gesture, once the list has scrolled
                    // back to its first row.
                    if (downY < 0 && getFirstVisiblePosition() == 0) {
                        downY = ev.getY();
                    }
                    if (downY >= 0) {
                        // Halving the travel adds resistance: with a 60 px header, a 150 px drag
                        // pulls 75 px and switches the text to the release prompt.
                        int pull = (int) ((ev.getY() - downY) / 2);
                        if (pull > 0) {
                            headerView.setText(pull > headerHeight ? "松开加载" : "下拉加载更多");
                            setHeaderTop(pull - headerHeight);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Uses the same halved distance as the move handling; without a listener the
                    // header simply collapses.
                    if (downY >= 0 && (ev.getY() - downY) / 2 > headerHeight && refreshListener != null) {
                        isRefreshing = true;
                        headerView.setText("正在加载…");
                        setHeaderTop(0);
                        refreshListener.onRefresh();
                    } else {
                        setHeaderTop(-headerHeight);
                    }
                    downY = -1;
                    break;
            }
        }
        // ListView still receives every event, so the list keeps scrolling during and after a
        // pull.
        return super.onTouchEvent(ev);
    }
}
