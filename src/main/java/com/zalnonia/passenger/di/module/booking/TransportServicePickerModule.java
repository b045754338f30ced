/*
 * Builds the parts of the transport service picker screen: a presenter, an analytics-wrapped view,
 * a groups data adapter, a services state provider, a recycler adapter, two kinds of click
 * listener and a single-choice selector. The module keeps the Android context and the raw view
 * passed to its constructor. provideView wraps that raw view in an analytics decorator. Clicks go
 * from the plain listener to the picker presenter and bottom navigation presenter, and
 * provideClickListenerAnalyticsDecorator can wrap such a listener to record analytics. The
 * selector stores the chosen service and tells the GroupsDataAdapter it was built with to refresh.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProviderImpl;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.GroupsDataAdapter;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerPresenter;
import com.zalnonia.passenger.booking.taxitype.ITransportServicePickerView;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerPresenterImpl;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter;
import com.zalnonia.passenger.booking.taxitype.TransportServicePickerRecyclerAdapter.ITransportServicePickerClickListener;
import com.zalnonia.passenger.booking.taxitype.analytics.TransportServicePickerClickListenerAnalyticsDecorator;
import com.zalnonia.passenger.booking.taxitype.analytics.TransportServicePickerViewAnalyticsDecorator;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.rx.IRxBinder;

/**
 * Provider methods take everything except the context and raw view as parameters, so the caller
 * wiring the graph decides which instances they share.
 */
public class TransportServicePickerModule {

    /**
     * Raw view from the constructor; only provideView reads it, and it hands it on inside the
     * analytics decorator.
     */
    private final ITransportServicePickerView view;
    /**
     * Used by provideAdapter both for the recycler adapter itself and to obtain the Picasso
     * instance for loading images.
     */
    private final Context context;

    public TransportServicePickerModule(Context context, ITransportServicePickerView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * The view parameter shadows the field of the same name, so the presenter is built with the
     * injected view rather than the raw one held by the module.
     */
    ITransportServicePickerPresenter providePresenter(BookingBundleUtil bookingBundleUtil,
                                                      Navigator navigator,
                                                      ITransportationServices transportationServices,
                                                      IRxBinder rxBinder,
                                                      GroupsDataAdapter dataAdapter,
                                                      IResourcesProvider resProvider,
                                                      IBookingManagement bookingManagement,
                                                      Selector<IService> selector,
                                                      ITransportServicePickerView view) {
        return new TransportServicePickerPresenterImpl(view, bookingBundleUtil, navigator, transportationServices, rxBinder,
                dataAdapter, resProvider, bookingManagement, selector);
    }

    /**
     * Wraps the raw field view together with the analytics object; the field itself is never
     * returned unwrapped.
     */
    ITransportServicePickerView provideView(NewNavigationAnalytics newNavigationAnalytics) {
        return new TransportServicePickerViewAnalyticsDecorator(newNavigationAnalytics,view);
    }

    /**
     * Each call builds a new instance.
     */
    GroupsDataAdapter provideDataAdapter() {
        return new GroupsDataAdapter();
    }

    /**
     * The state provider is built only from the booking bundle helper.
     */
    ServicesStateProvider provideServicesStateProvider(BookingBundleUtil bookingBundleUtil) {
        return new ServicesStateProviderImpl(bookingBundleUtil);
    }

    TransportServicePickerRecyclerAdapter provideAdapter(GroupsDataAdapter dataAdapter,
                                                         ITransportServicePickerPresenter presenter,
                                                         INewBottomNavPresenter bottomNavPresenter,
                                                         ServicesStateProvider stateProvider,
                                                         Selector<IService> selector,
                                                         PreferenceUtils preferenceUtils,
                                                         ITransportServicePickerClickListener clickListener) {
        // The pooling flag is read once here, when the adapter is built, and the Picasso instance
        // comes from the module's context.
        return new TransportServicePickerRecyclerAdapter(context, dataAdapter, selector,
                clickListener, ImageDownloader.getPicasso(context), preferenceUtils.isPoolingFlagEnabled(), stateProvider);
    }

    /**
     * Takes an existing listener as clickListenerOriginal and returns a decorator around it, which
     * also gets the transportation services and analytics objects.
     */
    ITransportServicePickerClickListener provideClickListenerAnalyticsDecorator(NewNavigationAnalytics newNavigationAnalytics, ITransportationServices transportationServices, ITransportServicePickerClickListener clickListenerOriginal) {
        return new TransportServicePickerClickListenerAnalyticsDecorator(newNavigationAnalytics, clickListenerOriginal, transportationServices);
    }

    /**
     * The parameters are final so the anonymous listener below can capture them.
     */
    ITransportServicePickerClickListener provideClickListener(final ITransportServicePickerPresenter presenter, final INewBottomNavPresenter bottomNavPresenter) {
        return new ITransportServicePickerClickListener() {
            @Override
            public void onServiceClick(IService service) {
                // The presenter handles the choice first; the bottom navigation refresh on the
                // next line runs only after that call returns.
                presenter.onServiceSelected(service);
                bottomNavPresenter.refreshBookingView();
            }

            @Override
            public void onGroupClick(Group group) {
                // Group clicks reach only the picker presenter and do not refresh the bottom
                // navigation.
                presenter.onGroupSelected(group);
            }
        };
    }

    /**
     * The returned selector holds the dataAdapter passed here and calls it on every select.
     */
    Selector<IService> provideSelector(final GroupsDataAdapter dataAdapter){
        return new Selector<IService>() {
            // Holds at most one chosen service at a time; it is null until the first select call.
            IService selectedService;
            @Override
            public boolean isSelected(IService iService) {
                // Matching uses uniqueId rather than object identity; for example, after
                // select(a), isSelected(b) is true when a and b are different objects whose
                // uniqueId values are equal, and it is false for a null argument or before
                // anything is chosen.
                return selectedService != null &&
                        iService != null &&
                        selectedService.uniqueId().equals(iService.uniqueId());
            }

            // remembers the selection and lets the data adapter refresh
            @Override
            public void select(IService iService) {
                // Passing null clears the choice, after which isSelected returns false for every
                // service.
                this.selectedService = iService;
                dataAdapter.notifyDataSetChanged();
            }
        };
    }
}
