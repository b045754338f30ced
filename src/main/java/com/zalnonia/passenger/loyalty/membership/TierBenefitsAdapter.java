/*
 * Lists tier privileges in a RecyclerView, one row per privilege, all with the same layout.
 * setPrivileges replaces the list and refreshes every row, and a null list shows no rows. Each
 * holder binds its icon and description views once in its constructor. bindPrivilege loads the
 * icon URL with Picasso or clears the icon, then sets the description text.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.rewards.TierPrivilege;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.R;

import java.util.List;

class TierBenefitsAdapter extends RecyclerView.Adapter
{
    private List<TierPrivilege.Privilege> privileges;

    /**
     * RecyclerView passes the view type as the second argument, and every row uses the same layout
     * whatever its value.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos)
    {
        return createBenefitsViewHolder(viewGroup, pos);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos)
    {
        // Each holder comes from createBenefitsViewHolder, so the cast to BenefitsViewHolder
        // matches.
        bindPrivilege((BenefitsViewHolder) viewHolder, pos);

    }

    @Override public int getItemCount()
    {
        // A null list counts as zero rows, so the adapter can be attached before setPrivileges is
        // called.
        return privileges == null ? 0 : privileges.size();
    }

    void setPrivileges(List<TierPrivilege.Privilege> privileges)
    {
        this.privileges = privileges;
        // The list is kept by reference and every visible row is rebound, with no per-item change
        // tracking.
        notifyDataSetChanged();
    }

    public BenefitsViewHolder createBenefitsViewHolder(ViewGroup viewGroup, int pos)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_tier_policy_cell, viewGroup, false);
        return new BenefitsViewHolder(v);
    }

    public void bindPrivilege(BenefitsViewHolder viewHolder, int pos)
    {
        TierPrivilege.Privilege privilege = privileges.get(pos);
        String url = privilege.privilegeIconUrl();
        // No image request is made for a null or empty URL; any pending request is cancelled and
        // the icon is cleared so a recycled row does not keep its previous icon.
        if (!TextUtils.isEmpty(url))
        {
            // The placeholder is shown while loading, and fit() waits until the ImageView is
            // measured and then scales the image to it.
            ImageDownloader.getPicasso(viewHolder.itemView.getContext())
                           .load(url)
                           .placeholder(R.drawable.grabcar_network_error)
                           .fit()
                           .into(viewHolder.mPrivilegeIconImageView);
        }
        else
        {
            ImageDownloader.getPicasso(viewHolder.itemView.getContext())
                           .cancelRequest(viewHolder.mPrivilegeIconImageView);
            viewHolder.mPrivilegeIconImageView.setImageDrawable(null);
        }
        viewHolder.mPrivilegeDescriptionTextView.setText(privilege.privilegeDescription());
    }

    static class BenefitsViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.privilege_icon_image_view)
        ImageView mPrivilegeIconImageView;
        @BindView(R.id.privilege_textview)
        TextView mPrivilegeDescriptionTextView;

        BenefitsViewHolder(View v)
        {
            super(v);
            // Views are bound once here and reused each time the holder is recycled for another
            // privilege.
            ButterKnife.bind(this, v);
        }
    }
}
