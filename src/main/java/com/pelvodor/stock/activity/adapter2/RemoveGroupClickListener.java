/*
 * Removes one group row from CombinationListAdapter. It drops the group's rateMap entry and its
 * percents slot, tells removeCallback, then removes the group and refreshes the list.
 */
package com.pelvodor.stock.activity.adapter2;

import android.view.View;

import java.util.Map;

class RemoveGroupClickListener implements View.OnClickListener {
    final CombinationListAdapter owner;
    final int position;

    RemoveGroupClickListener(CombinationListAdapter ownerArg, int p) {
        this.owner = ownerArg;
        this.position = p;
    }

    @Override
    public void onClick(View v) {
        // Both values are read before any removal, so the callback gets this group's title and id.
        String title, groupId;
        title = owner.groups.get(position).title;
        groupId = owner.groups.get(position).id;
        if (owner.rateMap!=null && owner.rateMap.size() != 0) {
            // removedKey is set only when a key equals the group's id. If none does, remove uses
            // whatever removedKey already held.
            for (Map.Entry<String, Float> entry : owner.rateMap.entrySet()) {
                String key = entry.getKey();
                Float value = entry.getValue();
                if (owner.groups.get(position).id.equals(key)) {
                    owner.removedKey = key;
                }
            }
            owner.rateMap.remove(owner.removedKey);
        }
        // The size check means a percents list shorter than groups is left untouched for this
        // position.
        if(owner.percents!=null&&owner.percents.size()!=0&&position<owner.percents.size()){
            owner.percents.remove(position);
        }
        owner.removeCallback.removeGroup(title, groupId);
        // Removing shifts later rows down, and notifyDataSetChanged rebinds them so their
        // listeners get the new positions.
        owner.groups.remove(position);
        owner.notifyDataSetChanged();
    }
}
