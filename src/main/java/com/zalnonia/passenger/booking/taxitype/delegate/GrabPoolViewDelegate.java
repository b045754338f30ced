/*
 * Handles list items that are a ServiceAndPool with a non-null pool. It reuses the parent
 * delegate's selector, image loader, pooling flag, click listener and state provider. It differs
 * only in which items it claims and in the holder subclass it builds. Both creation entry points
 * go through createPoolViewHolder, so either call from the adapter yields the same holder type.
 */
package com.zalnonia.passenger.booking.taxitype.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.squareup.picasso.Picasso;

public class GrabPoolViewDelegate extends GrabServiceViewDelegate {

    public GrabPoolViewDelegate(Selector<IService> selector, Picasso picasso, boolean isPoolingFlagOn,
                                TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener taxiPickerClickListener,
                                ServicesStateProvider servicesStateProvider) {
        super(selector, picasso, isPoolingFlagOn, taxiPickerClickListener, servicesStateProvider);
    }

    @Override
    public boolean isForViewType(Object item) {
        // The parent checks service() where this checks pool(), so an item that carries both
        // satisfies both checks.
        return item instanceof ServiceAndPool && ((ServiceAndPool) item).pool() != null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createPoolViewHolder(parent);
    }

    /**
     * Overridden so that code calling createViewHolder directly also gets the pool holder rather
     * than the base one.
     */
    @Override
    public ServiceViewHolder createViewHolder(ViewGroup parent) {
        return createPoolViewHolder(parent);
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires, and reads the parent
     * delegate's collaborators through its package-private getters.
     */
    public GrabPoolViewHolder createPoolViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_grab_pool, parent, false);
        return new GrabPoolViewHolder(view, getServicesSelector(), getPicasso(), isPoolingEnabled(),
                getClickListener(), getServicesStateProvider());
    }

    private final class GrabPoolViewHolder extends ServiceViewHolder {

        GrabPoolViewHolder(View v, Selector<IService> servicesSelector, Picasso picasso, boolean isPoolingFlagOn,
                           TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener, ServicesStateProvider servicesStateProvider) {
            super(v, servicesSelector, picasso, isPoolingFlagOn, clickListener, servicesStateProvider);
        }

        /**
         * Only the fallback and loading placeholder changes in this holder; it currently returns
         * the same drawable as the base holder.
         */
        @Override
        protected int getPlaceholderIcon() {
            return R.drawable.grab_pool_view_delegate_icon;
        }
    }
}
