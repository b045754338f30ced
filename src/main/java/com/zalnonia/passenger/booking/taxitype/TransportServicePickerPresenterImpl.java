/*
 * Lets the user pick a transport service from groups that are split into pages, one page shown at
 * a time. Once the constructor starts them, two lifecycle-bound subscriptions run. The group
 * stream fills `pages` and hands the current page's groups to the data adapter. The service stream
 * records the selected service, marks it in the selector and jumps to the page that holds it.
 * `currentPageIndex` is shared by paging, the switch label and that jump. Group and service picks
 * are forwarded to the navigator or to `ITransportationServices`.
 */
package com.zalnonia.passenger.booking.taxitype;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.base.recycler.Selector;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.Navigator;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class TransportServicePickerPresenterImpl extends RxPresenter implements ITransportServicePickerPresenter {

    private final Navigator navigator;
    private final ITransportServicePickerView view;
    private final BookingBundleUtil bookingBundle;
    private final IResourcesProvider resourcesProvider;
    private final Selector<IService> serviceSelector;
    private final ITransportationServices transportationServices;
    private final GroupsDataAdapter dataAdapter;
    private final IBookingManagement bookingManagement;

    /**
     * Last service emitted by the service stream; it drives the page jump in `onViewReady` and the
     * id chosen in `onGroupSelected`.
     */
    private IService selectedService;
    /**
     * Each inner list is one page of groups; it stays null until the first non-empty group list
     * arrives.
     */
    private List<List<Group>> pages;
    /**
     * Index into `pages` of the page shown; `loadPages` resets it to 0 when a new list is too
     * short for it.
     */
    private int currentPageIndex;

    public TransportServicePickerPresenterImpl(ITransportServicePickerView taxiPickerView,
                                               BookingBundleUtil bookingBundle,
                                               Navigator navigator,
                                               ITransportationServices transportationServices,
                                               final IRxBinder rxBinder,
                                               GroupsDataAdapter dataAdapter,
                                               IResourcesProvider resourcesProvider,
                                               IBookingManagement bookingManagement,
                                               Selector<IService> serviceSelector) {
        super(rxBinder);
        this.bookingBundle = bookingBundle;
        this.navigator = navigator;
        this.view = taxiPickerView;
        this.transportationServices = transportationServices;
        this.dataAdapter = dataAdapter;
        this.resourcesProvider = resourcesProvider;
        this.bookingManagement = bookingManagement;
        this.serviceSelector = serviceSelector;
        // Subscriptions start at construction, so results can arrive before the view calls in.
        initData();
    }

    public void initData() {
        loadPages();
        observeSelectedService();
    }

    private void observeSelectedService() {
        transportationServices
                .getServiceStream()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<IService>() {
                    @Override
                    public void accept(IService service) throws Exception {
                        selectedService = service;
                        serviceSelector.select(service);
                        // Reusing `onViewReady` makes the shown page follow every newly selected
                        // service.
                        onViewReady();
                    }
                }, RxUtils.errorConsumer());
    }

    @Override
    public void onViewReady() {
        // Switch pages when the selected service is not on the page shown
        int pageCursor = ServicesUtils.getServicePosition(selectedService, pages).pageNumber - 1;
        if (pageCursor >= 0 && currentPageIndex != pageCursor) {
            // This moves directly to pageCursor, whatever the number of pages.
            showPage(pageCursor);
        }
    }

    private void loadPages() {
        transportationServices.getGroups()
                .compose(asyncCallWithinLifecycle())
                .filter(new Predicate<List<List<Group>>>() {
                    @Override
                    public boolean test(List<List<Group>> groups) throws Exception {
                        // Empty lists are dropped so that `pages.get(currentPageIndex)` and
                        // `nextPageIndex` always have at least one page to index.
                        return !groups.isEmpty();
                    }
                })
                .subscribe(new Consumer<List<List<Group>>>() {
                    @Override
                    public void accept(List<List<Group>> pages) throws Exception {
                        TransportServicePickerPresenterImpl.this.pages = pages;
                        // Keeps the old index when it still fits; for example, index 2 with a new
                        // list of 2 pages falls back to 0.
                        if (currentPageIndex >= pages.size()) {
                            currentPageIndex = 0;
                        }
                        List<Group> groups = pages.get(currentPageIndex);
                        dataAdapter.setGroups(groups);
                        updateSwitchPageLabel(TransportServicePickerPresenterImpl.this.pages.get(nextPageIndex()), pages.size());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logException(throwable);
                    }
                });
    }

    private void updateSwitchPageLabel(List<Group> nextPage, int listsSize) {
        // With one page the label is empty, which the view takes as a sign to hide the switch
        // control.
        if (listsSize == 1) {
            view.showSwitchPageLabel("", 0);
        } else {
            final String title;
            // The first page offers "show more" and any later page "show less".
            if (currentPageIndex == 0) {
                title = resourcesProvider.getString(R.string.All_ShowMore);
            } else {
                title = resourcesProvider.getString(R.string.All_ShowLess);
            }
            // The direction is the next index minus the current one: with 2 pages, page 0 gives 1
            // and page 1 gives 0 - 1 = -1.
            view.showSwitchPageLabel(title, nextPageIndex() - currentPageIndex);
        }
    }

    @Override
    public void onGroupSelected(Group group) {
        List<ServiceAndPool> serviceAndPool = group.serviceAndPool();
        if (serviceAndPool != null && !serviceAndPool.isEmpty()) {
            // Defaults to the group's first service id and switches to the selected service's id
            // when the group contains it.
            String serviceId = serviceAndPool.get(0).uniqueId();
            for (final IService service : serviceAndPool) {
                if (service.uniqueId().equals(selectedService.uniqueId())) {
                    serviceId = selectedService.uniqueId();
                }
            }
            AnalyticsManager.getInstance().trackServiceInfo(serviceId);
            navigator.openTaxiInfo(serviceId, ServicesUtils.getTaxiTypes(pages), bookingManagement.getBooking().getDropOffsCount());
        }
    }

    @Override
    public void onServiceSelected(IService service) {
        // Pooling on passes 3 to `TaxiType.create`, otherwise 0.
        int filter = bookingManagement.isPoolingEnabled() ? 3 : 0;
        // The service is pushed only when it is a pool, or when the booking reports its taxi type
        // as selectable.
        if (service.isPool() || bookingManagement.isTaxiTypeSelectable(TaxiType.create(service, service.displayFare(), filter))) {
            transportationServices.setService(service);
        }
    }

    @Override
    public void showNextPage() {
        // The switch button moves pages through this one-step advance.
        showPage(nextPageIndex());
    }

    private void showPage(int pageIndex) {
        // The index is set first because `nextPageIndex`, called below for the label, reads it.
        currentPageIndex = pageIndex;
        dataAdapter.setGroups(pages.get(currentPageIndex));
        updateSwitchPageLabel(pages.get(nextPageIndex()), pages.size());
    }

    // Wraps around to the first page after the last one
    private int nextPageIndex() {
        int index = currentPageIndex + 1;
        if (index >= pages.size()) {
            index = 0;
        }
        return index;
    }
}
