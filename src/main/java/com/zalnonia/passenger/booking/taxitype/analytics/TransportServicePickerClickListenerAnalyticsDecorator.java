/*
 * Sends each service or group click to analytics with a service's position, then passes the click
 * on to the wrapped listener. The constructor starts two stream subscriptions that write the
 * latest service and the group lists into fields, and the click handlers read those fields. Until
 * a stream emits, its field stays null and is handed to ServicesUtils as null. A stream error goes
 * to RxUtils.errorConsumer, and the field keeps its last received value.
 */
package com.zalnonia.passenger.booking.taxitype.analytics;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/*
Keeps track of the latest service and the current group lists so that
service and group click events can report the service's position
among all services.
 */
public class TransportServicePickerClickListenerAnalyticsDecorator
        implements TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener {
    private NewNavigationAnalytics analytics;
    /**
     * Replaced as a whole on each emission of getGroups; it is null until the first one.
     */
    private List<List<Group>> groupLists;
    private TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener;
    /**
     * The last value of the service stream. onGroupClick uses it because a group click carries no
     * service of its own.
     */
    private IService latestService;

    public TransportServicePickerClickListenerAnalyticsDecorator(NewNavigationAnalytics analytics,
                                                                 TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener clickListener,
                                                                 ITransportationServices transportationServices) {
        this.analytics = analytics;
        this.clickListener = clickListener;
        // Both subscriptions start here, so the fields can only be filled once the delegate is
        // constructed; clicks before the first emissions see nulls.
        observeService(transportationServices);
        observeGroups(transportationServices);
    }


    private void observeGroups(ITransportationServices transportationServices) {
        transportationServices.getGroups().subscribe(new Consumer<List<List<Group>>>() {
            @Override
            public void accept(List<List<Group>> groups) throws Exception {
                groupLists = groups;
            }
        }, RxUtils.errorConsumer());
    }

    private void observeService(ITransportationServices transportationServices) {
        transportationServices.getServiceStream().subscribe(new Consumer<IService>() {
            @Override
            public void accept(IService service) throws Exception {
                latestService = service;
            }
        }, RxUtils.errorConsumer());
    }


    @Override
    public void onServiceClick(IService service) {
        // Analytics is recorded before the wrapped listener runs, so the position is computed from
        // the state held before the click is handled. It uses the clicked service.
        ServicesUtils.ServicePosition pos = ServicesUtils.getServicePosition(service, groupLists);
        analytics.trackServiceSelected(service, pos.position, pos.amountOfServices);
        clickListener.onServiceClick(service);
    }

    @Override
    public void onGroupClick(Group group) {
        // The position and service reported here belong to the service last emitted by the stream,
        // not to anything inside the clicked group.
        ServicesUtils.ServicePosition pos = ServicesUtils.getServicePosition(latestService, groupLists);
        analytics.trackServiceTypesInformation(latestService, pos.position, pos.amountOfServices);
        clickListener.onGroupClick(group);
    }

}
