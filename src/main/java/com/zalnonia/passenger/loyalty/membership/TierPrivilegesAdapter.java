/*
 * RecyclerView adapter that shows one text row per privilege, using each TierPrivilege.Privilege's
 * description. setPrivileges replaces the whole list by reference. Rows are inflated from
 * item_tier_privilege and bound through PrivilegeViewHolder.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.zalnonia.passenger.R;

import java.util.List;

public class TierPrivilegesAdapter extends RecyclerView.Adapter {

    /**
     * Null until setPrivileges is first called. getItemCount reports 0 in that state, so no row is
     * bound against a null list.
     */
    private List<TierPrivilege.Privilege> privileges;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PrivilegeViewHolder instances.
        bindPrivilege((PrivilegeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPrivilegeViewHolder(parent, viewType);
    }

    void setPrivileges(final List<TierPrivilege.Privilege> privileges) {
        this.privileges = privileges;
        // Redraws every row without diffing. The list is kept by reference, so changing it later
        // without calling this again leaves the rows out of step.
        this.notifyDataSetChanged();
    }

    public PrivilegeViewHolder createPrivilegeViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tier_privilege, parent, false);
        return new PrivilegeViewHolder(itemView);
    }

    public void bindPrivilege(final PrivilegeViewHolder holder, final int position) {
        final TierPrivilege.Privilege privilege = privileges.get(position);
        holder.mPrivilegeTextView.setText(privilege.privilegeDescription());
    }

    @Override
    public int getItemCount() {
        return privileges == null ? 0 : privileges.size();
    }

    static class PrivilegeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.member_privilege_text)
        TextView mPrivilegeTextView;

        PrivilegeViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
