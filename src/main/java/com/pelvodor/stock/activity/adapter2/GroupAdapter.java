/*
 * Adapts a list of MyCreateSecondList groups to rows showing each group's name and title. Recycled
 * rows are reused through the GroupItemHolder stored as the view's tag.
 */
package com.pelvodor.stock.activity.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvodor.stock.R;
import com.pelvodor.stock.model.MyCreateSecondList;

import java.util.List;

public class GroupAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is kept by reference, and getCount and getView read it live, so a caller that
     * changes it must call notifyDataSetChanged.
     */
    private List<MyCreateSecondList> groups;

    public GroupAdapter(Context c, List<MyCreateSecondList> data) {
        context = c;
        groups = data;
    }

    public MyCreateSecondList getGroup(int position) {
        return groups.get(position);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupItemHolder holder;
        // Only a fresh inflation sets the tag, and a recycled view is read back as a
        // GroupItemHolder.
        if (convertView == null) {
            holder = new GroupItemHolder(this);
            // It is inflated with a null root, so parent does not supply layout params for the
            // layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_adapter_item2, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.text1);
            holder.titleView = (TextView) convertView.findViewById(R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (GroupItemHolder) convertView.getTag();
        }
        holder.nameView.setText(groups.get(position).name);
        holder.titleView.setText(groups.get(position).title);
        return convertView;
    }
}
