/*
 * Opens the screen for a tapped message-list row, chosen by that row's type string in
 * MsgFragment.members. Rows of type single, remind and notify pass the row's group_id, badge,
 * title and id in a Bundle to ChatActivity, MyRemindActivity or NewAnnouncementActivity. Stock and
 * topic rows open StockRemingActivity or TodayTopicActivity with no extras. The listener reads the
 * fragment's members list and context directly, so members must hold the rows in the order the
 * list shows them.
 */
package com.pelvodor.stock.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelvodor.stock.activity.activity.msg.ChatActivity;
import com.pelvodor.stock.activity.activity.msg.MyRemindActivity;
import com.pelvodor.stock.activity.activity.msg.NewAnnouncementActivity;
import com.pelvodor.stock.activity.activity.msg.StockRemingActivity;
import com.pelvodor.stock.activity.activity.msg.TodayTopicActivity;

class MsgItemClickListener implements AdapterView.OnItemClickListener {
    final MsgFragment fragment;

    MsgItemClickListener(MsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes members directly, so the item at position N must be members entry N; a
        // null type makes the string switch throw NullPointerException.
        String type = fragment.members.get(position).type;
        Intent intent;
        Bundle bundle;
        // A type matching none of the five cases leaves the tap with no effect.
        switch (type) {
            case "single":
                intent = new Intent(fragment.context, ChatActivity.class);
                bundle = new Bundle();
                // Any exception while copying the fields is dropped, and the activity still starts
                // with whatever keys were put before it.
                try {
                    bundle.putString("group_id", fragment.members.get(position).group_id);
                    bundle.putString("badge", fragment.members.get(position).badge);
                    bundle.putString("title", fragment.members.get(position).title);
                    bundle.putString("id", fragment.members.get(position).id);
                } catch (Exception e) {
                }
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            case "stock":
                intent = new Intent(fragment.context, StockRemingActivity.class);
                fragment.startActivity(intent);
                break;
            case "remind":
                intent = new Intent(fragment.context, MyRemindActivity.class);
                bundle = new Bundle();
                try {
                    bundle.putString("group_id", fragment.members.get(position).group_id);
                    bundle.putString("badge", fragment.members.get(position).badge);
                    bundle.putString("title", fragment.members.get(position).title);
                    bundle.putString("id", fragment.members.get(position).id);
                } catch (Exception e) {
                }
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            case "notify":
                intent = new Intent(fragment.context, NewAnnouncementActivity.class);
                bundle = new Bundle();
                try {
                    bundle.putString("group_id", fragment.members.get(position).group_id);
                    bundle.putString("badge", fragment.members.get(position).badge);
                    bundle.putString("title", fragment.members.get(position).title);
                    bundle.putString("id", fragment.members.get(position).id);
                } catch (Exception e) {
                }
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            case "topic":
                fragment.startActivity(new Intent(fragment.context, TodayTopicActivity.class));
                break;
        }
    }
}
