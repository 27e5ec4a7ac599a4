/*
 * List adapter for paged data that may add one footer row after the items, chosen by footerState.
 * getCount picks the row count from the state, getView puts the footer on the last row in states
 * 0, 1, 2 and 5, and every other position goes to getItemView, which subclasses override. The
 * footer view is inflated anew in getView and stored, and showFooterMessage changes that stored
 * view afterwards. So a caller sets the state, the list redraws, and only then can the footer text
 * be changed.
 */
package com.pelvodor.stock.activity.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvodor.stock.R;

import java.util.ArrayList;

/**
 *
 * 长列表适配器
 *
 * @param <T> model
 */
public class LoadMoreAdapter<T> extends BaseAdapter{

    /**
     * 底部状态: 0 空结果, 1 加载中, 2 没有更多, 3 只显示一行, 4 不显示底部, 5 只显示底部文字
     */
    protected int footerState = 4;

    /**
     * May be replaced with null through setItems; getItems turns null back into an empty list,
     * getDataCount does not.
     */
    public ArrayList<T> items = new ArrayList<T>();

    protected int defaultTextResId = R.string.load_more_footer_load_data;

    protected int noMoreTextResId = R.string.load_more_footer_no_more_data;

    protected int emptyTextResId = R.string.load_more_footer_empty_data;

    /**
     * Null until getView has built a footer row, so showFooterMessage and getFooterView need a
     * footer drawn first.
     */
    private LinearLayout footerView;


    /**
     * 显示加载中的底部提示, 文字为空时使用默认文字
     *
     * @param data
     */
    public void showFooterMessage(String data) {
        ProgressBar progress = (ProgressBar) footerView.findViewById(R.id.progress_bar);
        TextView footer_text = (TextView) footerView.findViewById(R.id.textView);
        footerView.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        footer_text.setVisibility(View.VISIBLE);
        // An empty or null message falls back to defaultTextResId; showLoadingFooter relies on
        // this by passing "".
        if (TextUtils.isEmpty(data))
        {
            footer_text.setText(defaultTextResId);
        } else
        {
            footer_text.setText(data);
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * 显示数据总数
     *
     * @return
     */
    public int getDisplayCount() {
        // With the footer shown, 10 items give 11 rows, the last one for the footer.
        return isFooterShown() ? getDataCount() + 1 : getDataCount();
    }

    /**
     * 元数据总数
     *
     * @return
     */
    public int getDataCount() {
        return items.size();
    }

    public ArrayList<T> getItems() {
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    /**
     * 底背景
     *
     * @return
     */
    protected boolean isFooterBackgroundVisible() {
        return true;
    }

    /**
     * States 0, 1, 2 and 5 count the items plus the footer, state 3 always counts one row whatever
     * the data, and 4 or any other value counts only the items. For example 10 items give 11 rows
     * in state 2, 1 in state 3 and 10 in state 4.
     */
    public int getCount() {
        int count;
        switch (getFooterState()) {
            case 0:
                count = getDisplayCount();
                break;
            case 1:
            case 5:
                count = getDisplayCount();
                break;
            case 2:
                count = getDisplayCount();
                break;
            case 3:
                count = 1;
                break;
            case 4:
                count = getDataCount();
                break;
            default:
                count = getDataCount();
                break;
        }
        return count;
    }

    public T getItem(int position)
    {
        // Positions past the items return null; with 10 items the footer row at position 10 gives
        // null.
        return items.size() > position ? items.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Only the last row in states 0, 1, 2 or 5 becomes the footer; in state 3 the single row
        // at position 0 goes to getItemView.
        if ((position == getCount() - 1)
                && isFooterShown()
                && (
                getFooterState() == 1 ||
				getFooterState() == 2 ||
						footerState == 0 ||
				getFooterState() == 5
		))
        {
            // A fresh footer is inflated each time and convertView is not reused, so footerView
            // always points to the most recently built footer.
            footerView =  (LinearLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_material, null);
            if (!isFooterBackgroundVisible())
            {
                //子类复写定制
                footerView.setBackgroundDrawable(null);
            }
            ProgressBar footer_progress = (ProgressBar) footerView.findViewById(R.id.progress_bar);
            TextView footer_Text = (TextView) footerView.findViewById(R.id.textView);
            switch (getFooterState())
            {
                case 1:
                    // Works on footerView, which was just assigned above, so it changes this row.
                    showLoadingFooter();
                    break;
                case 2:
                    footerView.setVisibility(View.VISIBLE);
                    footer_progress.setVisibility(View.GONE);
                    footer_Text.setVisibility(View.VISIBLE);
                    footer_Text.setText(noMoreTextResId);
                    break;
                case 0:
                    footer_progress.setVisibility(View.GONE);
                    footerView.setVisibility(View.VISIBLE);
                    // The text keeps its inflated visibility here; only the progress bar is
                    // hidden.
                    footer_Text.setText(emptyTextResId);
                    break;
                case 5:
                    footerView.setVisibility(View.VISIBLE);
                    footer_progress.setVisibility(View.GONE);
                    footer_Text.setVisibility(View.VISIBLE);
                    break;
                default:
                    //不可见
                    footer_progress.setVisibility(View.GONE);
                    footerView.setVisibility(View.GONE);
                    footer_Text.setVisibility(View.GONE);
                    break;
            }
            return footerView;
        }
        // A negative position is clamped to 0 before it reaches the subclass.
        return getItemView(position < 0 ? 0 : position, convertView, parent);
    }

    protected boolean isFooterShown() {
        // Subclasses can return false to drop the footer, so every state then counts only the
        // items, except state 3, which still gives one row.
        return true;
    }

    /**
     * 返回Item子类
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    protected View getItemView(int position, View convertView, ViewGroup parent)
    {
        return null;
    }

	public View getFooterView() {
		return footerView;
	}

	 public void showLoadingFooter()
    {
        showFooterMessage("");
    }
}
