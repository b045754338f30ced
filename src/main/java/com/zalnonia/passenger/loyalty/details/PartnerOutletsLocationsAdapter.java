/*
 * Shows a list of outlet locations, one row per OutletLocation, and opens the detail screen for
 * the tapped outlet. setData replaces the list and redraws. Each bound row stores its position in
 * its location view's tag. A tap reads that tag back to pick the outlet and passes it, with the
 * tracking source from setData, to PartnerOutletDetailActivity.
 */
package com.zalnonia.passenger.loyalty.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.rewards.OutletLocation;

import java.util.List;

public class PartnerOutletsLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OutletLocation> outlets;
    private String trackingSource;

    /**
     * Stores the caller's list itself, not a copy.
     */
    void setData(List<OutletLocation> outlets, String trackingSource) {
        this.outlets = outlets;
        notifyDataSetChanged();
        this.trackingSource = trackingSource;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot, not a particular outlet.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return outlets == null ? 0 : outlets.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_partner_location, parent, false);
        return new PartnerOutletsLocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderRaw, final int position) {
        PartnerOutletsLocationViewHolder holder = (PartnerOutletsLocationViewHolder) holderRaw;
        // The tag is set on every bind because recycled rows are reused for other positions, and
        // the click handler relies on it.
        holder.mView.setTag(position);
        // Title and address both come from the outlet's poi address.
        holder.mTitle.setText(outlets.get(position).poi().address().name());
        holder.mAddress.setText(outlets.get(position).poi().address().combinedAddress());
    }

    public class PartnerOutletsLocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_location)
        View mView;

        @BindView(R.id.tv_partner_location_title)
        TextView mTitle;

        @BindView(R.id.tv_partner_location_address)
        TextView mAddress;

        @BindView(R.id.tv_distance)
        TextView mDistance;

        public PartnerOutletsLocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.v_location)
        void onLocationOnClick() {

            // Example: a row last bound at position 3 has tag 3, so a tap opens outlets.get(3).
            // The cast unboxes the Integer tag stored in onBindViewHolder.
            int position = (int) mView.getTag();
            OutletLocation outlet = outlets.get(position);
            // As a non-static inner class, the holder reads outlets and trackingSource from the
            // adapter at click time, not at bind time.
            mView.getContext().startActivity(PartnerOutletDetailActivity.createIntent(itemView.getContext(),
                    outlet, trackingSource));
        }
    }
}
