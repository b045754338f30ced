/*
 * Flattens groups into one adapter list in which each Group is followed by its ServiceAndPool
 * entries, so getItem returns either type by position and callers must check which one they got.
 */
package com.zalnonia.passenger.booking.taxitype;

import com.solrazo.passenger.base.recycler.DataAdapter;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;

import java.util.ArrayList;
import java.util.List;

public class GroupsDataAdapter extends DataAdapter {

    private List<Object> items;

    public GroupsDataAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Replaces the whole list. For group A with entries a1 and a2 and group B with none, items
     * become A, a1, a2, B. A null service list adds nothing after its group, and
     * notifyDataSetChanged redraws every row.
     */
    public void setGroups(List<Group> groups) {
        items.clear();
        for (Group group : groups) {
            items.add(group);
            List<ServiceAndPool> applicable = group.serviceAndPool();
            if (applicable != null) {
                items.addAll(applicable);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever setGroups changes the list.
        return position;
    }
}
