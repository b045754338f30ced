/*
 * Wraps a NewBottomNavPresenterImpl and forwards the INewBottomNavPresenter calls to it, adding
 * analytics tracking around two mode switches. It answers isHailingSupported itself instead of
 * forwarding it. At construction it subscribes to two streams from the transportation services,
 * the selected service and the service groups, and keeps only the latest value of each in fields.
 * Those cached values feed the expand and back tracking events and the hailing-support check.
 * setHailingMode and setNormalMode each record their event before the wrapped presenter reacts.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_.analytics;

import android.content.Context;

import com.solrazo.passenger.analytics.booking.NewNavigationAnalytics;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.units.services.ServicesUtils;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.bottomNavigation.new_.INewBottomNavPresenter;
import com.zalnonia.passenger.booking.bottomNavigation.new_.NewBottomNavPresenterImpl;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.utils.RxUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NewBottomNavPresenterAnalyticsDecorator implements INewBottomNavPresenter {

    private final NewNavigationAnalytics analyticsManager;
    private final NewBottomNavPresenterImpl presenter;
    /**
     * Latest service from getServiceStream; null until the stream first emits, and read by both
     * tracking calls and by isHailingSupported.
     */
    private IService selectedService;
    /**
     * Latest group layout from getGroups, a list of lists of groups; null until the first
     * emission.
     */
    private List<List<Group>> serviceGroups;

    public NewBottomNavPresenterAnalyticsDecorator(final NewNavigationAnalytics analyticsManager, final NewBottomNavPresenterImpl presenter, final ITransportationServices transportationServices) {
        this.analyticsManager = analyticsManager;
        this.presenter = presenter;
        // Both subscriptions start in the constructor, so the cached fields fill as soon as the
        // streams emit; stream errors go to RxUtils.errorConsumer rather than to the presenter.
        observeSelectedService(transportationServices);
        observeServiceGroups(transportationServices);
    }

    private void observeServiceGroups(final ITransportationServices transportationServices) {
        transportationServices.getGroups().subscribe(new Consumer<List<List<Group>>>() {
            @Override
            public void accept(final List<List<Group>> groups) throws Exception {
                serviceGroups = groups;
            }
        }, RxUtils.errorConsumer());
    }

    private void observeSelectedService(final ITransportationServices transportationServices) {
        transportationServices.getServiceStream().subscribe(new Consumer<IService>() {
            @Override
            public void accept(final IService service) throws Exception {
                selectedService = service;
            }
        }, RxUtils.errorConsumer());
    }

    @Override
    public void onFareDataChanged(final TripFareData tripFareData) {
        presenter.onFareDataChanged(tripFareData);
    }

    @Override
    public void setHailingMode() {
        // Position and service count come from ServicesUtils using whatever service and groups
        // were last cached, and are sent with the expand event before the wrapped presenter
        // switches mode.
        ServicesUtils.ServicePosition servicePosition = ServicesUtils.getServicePosition(selectedService, serviceGroups);
        analyticsManager.trackServiceTypeExpand(selectedService, servicePosition.position, servicePosition.amountOfServices);
        presenter.setHailingMode();
    }

    @Override
    public void onSlide(final float slideOffset) {
        presenter.onSlide(slideOffset);
    }

    @Override
    public void showPoolingOptions(final Context context, final String poolingId) {
        presenter.showPoolingOptions(context, poolingId);
    }

    @Override
    public boolean handleDismiss(final boolean isExpanded) {
        return presenter.handleDismiss(isExpanded);
    }

    @Override
    public void observeMaxAges() {
        presenter.observeMaxAges();
    }

    @Override
    public void onHailClicked() {
        presenter.onHailClicked();
    }

    @Override
    public boolean canGrabNow(final boolean isHailingWalkup) {
        return presenter.canGrabNow(isHailingWalkup);
    }

    @Override
    public boolean isHailingSupported() {
        // Answered here instead of by the presenter: false while no service has been emitted,
        // otherwise the cached service's own hailing flag.
        return selectedService != null && selectedService.isSupportHailing();
    }

    @Override
    public void setNormalMode() {
        // The back event is tracked with the cached service before the presenter returns to normal
        // mode.
        analyticsManager.trackBackFromServiceTypes(selectedService);
        presenter.setNormalMode();
    }

    @Override
    public void selectTaxiType(final String serviceId) {
        presenter.selectTaxiType(serviceId);
    }

    @Override
    public void showFare() {
        presenter.showFare();
    }

    @Override
    public void showRewardFare() {
        presenter.showRewardFare();
    }

    @Override
    public void onBookClicked() {
        presenter.onBookClicked();
    }

    @Override
    public void updateActionButton(final boolean isFareSet, final boolean isFareUpdated) {
        presenter.updateActionButton(isFareSet, isFareUpdated);
    }

    @Override
    public void refreshBookingView() {
        presenter.refreshBookingView();
    }

    @Override
    public boolean handleBack() {
        return presenter.handleBack();
    }
}
