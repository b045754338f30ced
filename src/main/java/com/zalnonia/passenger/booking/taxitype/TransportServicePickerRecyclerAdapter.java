/*
 * Builds the picker list adapter by handing a `DataAdapter` to a `DelegationAdapter` with three
 * row delegates: group title, single service and pool. The service selector, pooling flag, state
 * provider and one click listener are shared across the delegates that take them, so a selection
 * is seen by each kind of row.
 */
package com.zalnonia.passenger.booking.taxitype;

import android.content.Context;

import com.solrazo.passenger.base.recycler.AdapterViewDelegate;
import com.solrazo.passenger.base.recycler.DataAdapter;
import com.solrazo.passenger.base.recycler.DelegationAdapter;
import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.utils.ImageDownloader;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.taxitype.delegate.GrabPoolViewDelegate;
import com.zalnonia.passenger.booking.taxitype.delegate.GrabServiceViewDelegate;
import com.zalnonia.passenger.booking.taxitype.delegate.GroupTitleViewDelegate;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

public class TransportServicePickerRecyclerAdapter extends DelegationAdapter {

    private final Picasso imageLoader;

    public TransportServicePickerRecyclerAdapter(Context context,
                                                 DataAdapter adapter,
                                                 Selector<IService> serviceSelector,
                                                 ITransportServicePickerClickListener clickListener,
                                                 Picasso imageLoader,
                                                 boolean isPoolingFlagOn,
                                                 ServicesStateProvider servicesStateProvider) {
        // Delegates are passed as a fixed list in the order title, service, pool; the group title
        // delegate receives only the click listener.
        super(adapter, Arrays.asList(new AdapterViewDelegate[]{
                new GroupTitleViewDelegate(clickListener),
                new GrabServiceViewDelegate(serviceSelector, imageLoader, isPoolingFlagOn, clickListener, servicesStateProvider),
                new GrabPoolViewDelegate(serviceSelector, imageLoader, isPoolingFlagOn, clickListener, servicesStateProvider)}));

        this.imageLoader = ImageDownloader.getPicasso(context);
    }

    /**
     * Callbacks for the rows: one for a tapped service and one for a tapped group; one instance is
     * shared by all three delegates.
     */
    public interface ITransportServicePickerClickListener {
        void onServiceClick(IService service);

        void onGroupClick(Group group);
    }
}
