/*
 * Presenter for the booking screen's bottom navigation sheet. The constructor reads four pixel
 * dimensions, disables the taxi picker and subscribes, within the lifecycle, to the service
 * groups, the selected service and multi drop-off updates. Group updates size the service list and
 * enable navigation. Service updates copy drivers, fares and taxi type into the booking bundle
 * through bookingManagement and then refresh the fare display. The mode field switches back
 * handling, the hail button and sheet sliding between normal and hailing. selectedService and
 * serviceGroups are filled only by those subscriptions, so they are null until the streams first
 * emit.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.DropOff;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;
import com.solrazo.passenger.rest.v3.models.Nearby;
import com.solrazo.passenger.rest.v3.models.Quote;
import com.solrazo.passenger.rest.v3.models.ServiceAndPool;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.units.services.FaresUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.TripFareData;
import com.zalnonia.passenger.booking.repository.ITransportationServices;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.supplypooling.SupplyPoolingUtils;
import com.zalnonia.passenger.taxiPooling.PoolingIntroView;
import com.zalnonia.passenger.taxiPooling.PoolingSeatPickerView;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.wallet.CashlessManager;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class NewBottomNavPresenterImpl extends RxPresenter implements INewBottomNavPresenter {

    private static final String TAG = NewBottomNavPresenterImpl.class.getSimpleName();

    /**
     * Mode values; since an int field starts at 0, the presenter begins in MODE_NORMAL until
     * setHailingMode is called.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_HAILING = 1;

    private final IResourcesProvider resourcesProvider;
    private final IBookingManagement bookingManagement;
    private final INewBottomNavView view;
    /**
     * Pixel sizes read once in the constructor and summed by onServiceGroupsLoaded to size the
     * services list.
     */
    private final int baseHeight;
    private final int groupHeight;
    private final int serviceItemHeight;
    private final ITransportationServices transportationServices;
    private final int multiListOffset;
    private CashlessManager cashlessManager;
    private PreferenceUtils preferenceUtils;

    private IService selectedService;
    private int mode;
    private List<List<Group>> serviceGroups;
    /**
     * Confirming the intro records it as seen, so the next showPoolingOptions call goes straight
     * to the seat picker; dismissing it hides the taxi picker instead.
     */
    private PoolingIntroView.IPoolingIntroViewAction poolingIntroAction = new PoolingIntroView.IPoolingIntroViewAction() {
        @Override
        public void onPoolingIntroConfirmed() {
            preferenceUtils.setPoolingIntroSeen(true);
            view.resetLayout();
        }

        @Override
        public void onPoolingIntroDismissed() {
            view.hideTaxiPicker();
        }
    };
    /**
     * Dismissing the seat picker restores the sheet layout; confirming hands off to the normal
     * booking confirmation.
     */
    private PoolingSeatPickerView.IPoolingSeatPickerViewAction poolingSeatPickerAction = new PoolingSeatPickerView.IPoolingSeatPickerViewAction() {
        @Override
        public void onPoolingSeatPickerDismissed() {
            view.resetLayout();
        }

        @Override
        public void onPoolingSeatPickerConfirmed(int numSeats) {
            bookingManagement.onBookingConfirmed();
        }
    };
    /**
     * Starts true and is cleared only by the first non-pool service update; its negation is passed
     * to setTaxiType and updateTaxiType, so that first call gets false and later calls get true.
     */
    private boolean firstUpdate;

    public NewBottomNavPresenterImpl(IResourcesProvider resourcesProvider,
                                     IBookingManagement bookingManagement,
                                     INewBottomNavView view,
                                     ITransportationServices transportationServices,
                                     IRxBinder binder,
                                     CashlessManager cashlessManager,
                                     PreferenceUtils preferenceUtils) {
        super(binder);

        this.cashlessManager = cashlessManager;
        this.resourcesProvider = resourcesProvider;
        this.bookingManagement = bookingManagement;
        this.view = view;
        this.transportationServices = transportationServices;
        this.preferenceUtils = preferenceUtils;

        final Resources resources = resourcesProvider.getResources();
        this.groupHeight = resources.getDimensionPixelSize(R.dimen.new_bottom_nav_presenter_impl_group_height);
        this.serviceItemHeight = resources.getDimensionPixelSize(R.dimen.new_bottom_nav_presenter_impl_service_item_height);
        this.multiListOffset = resources.getDimensionPixelSize(R.dimen.new_bottom_nav_presenter_impl_multi_list_offset);
        this.baseHeight = resources.getDimensionPixelSize(R.dimen.new_bottom_nav_presenter_impl_base_height);

        this.firstUpdate = true;

        // Runs last so every field the subscription callbacks read is already assigned.
        initView();
    }

    private BookingBundleUtil getBookingBundle() {
        return bookingManagement.getBookingBundleUtil();
    }

    private void initView() {
        // The picker stays closed until a non-empty group list arrives in onServiceGroupsLoaded.
        view.setCanOpenTaxiPicker(false);
        observeServiceGroups();
        observeSelectedService();
        observeMultiPoi();
    }

    @Override
    public void observeMaxAges() {
        // Only logs the pooling status pair, the first value as the ETA max age and the second as
        // the fare max age; nothing in the presenter changes.
        transportationServices.getPoolingStatus()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Pair<Integer, Integer>>() {
                    @Override
                    public void accept(Pair<Integer, Integer> maxAges) throws Exception {
                        logMaxAges(maxAges);
                    }

                    public void logMaxAges(Pair<Integer, Integer> maxAges) throws Exception {
                        Logger.debug(TAG, "update "
                                + "etaMaxAge=" + maxAges.first
                                + "fareMaxAge=" + maxAges.second);
                    }
                }, RxUtils.errorConsumer());
    }

    private void observeMultiPoi() {
        // Each multi drop-off change re-runs refreshBookingView so button visibility follows the
        // new drop-offs.
        getBookingBundle().multiDropOffUpdates()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<MultiPoi>() {
                    @Override
                    public void accept(MultiPoi multiPoi) throws Exception {
                        onMultiPoiUpdated(multiPoi);
                    }

                    public void onMultiPoiUpdated(MultiPoi multiPoi) throws Exception {
                        refreshBookingView();
                    }
                }, RxUtils.errorConsumer());
    }

    private void observeSelectedService() {
        // Every service emission, including the first, goes through onServiceSelected.
        transportationServices.getServiceStream()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<IService>() {
                    @Override
                    public void accept(IService service) throws Exception {
                        onServiceUpdated(service);
                    }

                    public void onServiceUpdated(IService service) throws Exception {
                        onServiceSelected(service);
                    }
                }, RxUtils.errorConsumer());
    }

    private void onServiceSelected(IService service) {
        // True when there was no previous service or id, when the new service is null, or when the
        // ids differ; a repeat emission of id "A" after "A" gives false.
        boolean isTaxiTypeChanged = selectedService == null || selectedService.uniqueId() == null || service == null
                || !selectedService.uniqueId().equals(service.uniqueId());

        selectedService = service;
        view.setSelectedTaxiType(service);

        BookingBundleUtil bundle = bookingManagement.getBookingBundleUtil();

        // Load driver list for this service
        Nearby nearby = service.nearby();
        if (nearby != null) {
            // The bundle's driver map is keyed by service id, so a newer nearby list replaces the
            // older one for the same service.
            bundle.getDriverList().put(service.uniqueId(), nearby.drivers());
        }

        // Pool services are cast to ServiceAndPool to build the pooling response; this branch
        // neither sets the taxi type nor clears firstUpdate.
        if (service.isPool()) {
            SupplyPoolingResponse response = SupplyPoolingResponse.create((ServiceAndPool) service);
            SupplyPoolingUtils.applyPoolingFares(bundle.getBooking(), response);
            bookingManagement.setPoolingResponse(response);
        } else {
            Quote quote = service.displayFare();
            if (quote != null) {
                BookingUtils.applyQuote(bundle, quote);
                // The two floats from the quote become the first two updateFare arguments, with
                // the quote's fixed flag as the third.
                Pair<Float, Float> fares = FaresUtils.rangeFromQuote(quote);
                bookingManagement.updateFare(fares.first, fares.second, quote.fixed(), null, null, null);
            } else {
                // Without a quote the previous service's fare is cleared so it is not shown for
                // this one.
                bookingManagement.getBookingBundleUtil().clearFare();
            }

            // The flag is 3 for priority bookings and 0 otherwise, and it is passed to both
            // TaxiType.create calls.
            int taxiTypeFlag = bookingManagement.isPriorityBooking() ? 3 : 0;
            // setTaxiType runs on every non-pool update, while updateTaxiType below runs only when
            // the service id actually changed.
            bookingManagement.setTaxiType(TaxiType.create(service, quote, taxiTypeFlag), !firstUpdate);

            if (isTaxiTypeChanged) {
                bookingManagement.updateTaxiType(TaxiType.create(service, quote, taxiTypeFlag), !firstUpdate);
            }

            firstUpdate = false;
        }

        // Runs for pool and non-pool services alike, after the fares above have been written into
        // the booking.
        refreshFares();
    }

    private void refreshFares() {
        // Update the fare section with the selected taxitype and fare
        showFare();
        bookingManagement.refreshBookingState();
    }

    //==========================================================================
    //  Setup the list of services - and available groups of services.
    //==========================================================================

    private void observeServiceGroups() {
        transportationServices.getGroups()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<List<List<Group>>>() {
                    @Override
                    public void accept(List<List<Group>> listList) throws Exception {
                        onServiceGroupsLoaded(listList);
                    }

                    public void onServiceGroupsLoaded(List<List<Group>> listList) throws Exception {
                        // Kept so areGroupsAvailable can gate the action button and canGrabNow.
                        serviceGroups = listList;

                        if (listList.size() > 0) {
                            view.setNavEnabled(true);

                            int offset = 0;
                            // The extra offset is added only when more than one list arrives.
                            if (listList.size() > 1) {
                                offset = multiListOffset;
                            }

                            // Only the first list is measured: for example, with base 100, group
                            // 40 and item 60, a single list with two groups of 3 and 1 services
                            // gives 100 + 2×40 + 4×60 = 420.
                            int calculatedViewHeight = offset + baseHeight;
                            for (Group group : listList.get(0)) {
                                calculatedViewHeight += groupHeight;
                                List<ServiceAndPool> services = group.serviceAndPool();
                                if (services != null) {
                                    calculatedViewHeight += services.size() * serviceItemHeight;
                                }
                            }

                            view.setTransportationServicesListHeight(calculatedViewHeight);
                            // hasGroups is always true here because the list size was already
                            // checked above.
                            view.setCanOpenTaxiPicker(hasGroups(listList));
                        } else {
                            view.setNavEnabled(false);
                            view.setCanOpenTaxiPicker(false);
                            // With no services the buttons are re-evaluated against the booking's
                            // current taxi type.
                            refreshBookingView();
                        }
                    }
                }, RxUtils.errorConsumer());
    }

    private boolean hasGroups(List<List<Group>> listList) {
        return !listList.isEmpty();
    }


    @Override
    public boolean handleBack() {
        // In hailing mode back shows the fare breakdown and counts as handled; otherwise it
        // returns false so the caller handles it.
        boolean consumed = true;
        if (mode == MODE_HAILING) {
            view.showFareBreakdown();
        } else {
            consumed = false;
        }

        return consumed;
    }

    //==========================================================================
    //  Encapsulate the update of booking information displayed by the booking
    //  view.
    //==========================================================================

    @Override
    public void refreshBookingView() {
        BookingBundleUtil bookingBundleUtil = getBookingBundle();
        Booking booking = bookingBundleUtil.getBooking();
        final TaxiType taxiType = booking.getTaxiType();

        // The first argument is whether the booking is ready for its taxi type; the second is
        // whether the bundle holds a non-empty unavailable-payment string.
        view.setButtonsVisible(BookingUtils.isBookingReady(booking, taxiType), !TextUtils.isEmpty(bookingBundleUtil.getUnavailablePayment()));
        // The hail button needs a ready booking, a service that supports hailing, and a mode other
        // than hailing.
        view.setupGrabNowButton(BookingUtils.isBookingReady(booking, taxiType)
                && isHailingSupported()
                && mode != MODE_HAILING);
    }

    @Override
    public void updateActionButton(boolean hasBooking, boolean hasError) {
        // Enabled if there is a booking or the selected service is pooled, and then only if groups
        // have loaded; for example, no booking, a pool service and loaded groups give true.
        boolean enabled = hasBooking;
        if (selectedService != null) {
            enabled = enabled | selectedService.isPool();
        }
        enabled = enabled & areGroupsAvailable();
        // The hail button follows the booking as the book button does.
        view.setupGrabNowButton(hasBooking && isHailingSupported() && mode != MODE_HAILING);

        // On error the default button text is shown and both trailing flags are false.
        if (hasError) {
            final String buttonText = resourcesProvider.getString(R.string.new_bottom_nav_presenter_impl_button_text);

            view.setSurgeState(true, buttonText, false, false);
        } else {
            // When a required drop-off is missing the second text is shown and the fare is cleared
            // by passing nulls to updateFare.
            if (hasEmptyDropOff(getBookingBundle().getBooking())) {
                final String buttonText = resourcesProvider.getString(R.string.new_bottom_nav_presenter_impl_button_text_2);

                view.setSurgeState(true, buttonText, false, true);
                bookingManagement.updateFare(null, null, false, null, null, null);
            } else {
                // Priority bookings get the done text; otherwise the default text is shown, with
                // both flags following enabled.
                final String buttonText = bookingManagement.isPriorityBooking()
                        ? resourcesProvider.getString(R.string.new_bottom_nav_presenter_impl_done_button_text)
                        : resourcesProvider.getString(R.string.new_bottom_nav_presenter_impl_button_text);

                view.setSurgeState(true, buttonText, enabled, enabled);
            }
        }
    }

    private boolean areGroupsAvailable() {
        // Null before the first group emission, so that case also counts as unavailable.
        return serviceGroups != null && !serviceGroups.isEmpty();
    }

    @Override
    public void onBookClicked() {
        final Booking booking = getBookingBundle().getBooking();
        // Order matters: a missing drop-off is requested first, then grab share is checked before
        // pool and priority, and only the remaining case confirms a normal booking.
        if (hasEmptyDropOff(booking)) {
            bookingManagement.requestDropOff();
        } else {
            if (booking.isGrabShare()) {
                view.hideTaxiPicker();
            } else if (selectedService.isPool()) {
                bookingManagement.confirmPoolBooking();
            } else if (bookingManagement.isPriorityBooking()) {
                bookingManagement.confirmPriorityBooking();
            } else {
                bookingManagement.onBookingConfirmed();
            }
        }
    }

    @Override
    public void onFareDataChanged(TripFareData fareData) {

    }

    @Override
    public void showRewardFare() {
        final Booking booking = bookingManagement.getBookingBundleUtil().getBooking();

        // Without a reward the view's fare details are left unchanged.
        if (booking.hasReward()) {
            view.setFareDetails(booking.getActualLowerFare(),
                    booking.getActualUpperFare(),
                    booking.getFareDiscountedLowerBound(),
                    booking.getFareDiscountedUpperBound());
        }
    }

    @Override
    public void showFare() {
        final Booking booking = bookingManagement.getBookingBundleUtil().getBooking();
        view.setFareRange(booking.getActualLowerFare(), booking.getActualUpperFare());
    }

    @Override
    public void selectTaxiType(String uniqueId) {
        // Only passes the id to the repository; selectedService changes here only when the service
        // stream emits.
        transportationServices.setServiceId(uniqueId);
    }

    @Override
    public void setNormalMode() {
        mode = MODE_NORMAL;
    }

    @Override
    public void setHailingMode() {
        mode = MODE_HAILING;
    }

    @Override
    public void onSlide(float slideOffset) {
        // Sliding does not change the peek height while hailing.
        if (mode != MODE_HAILING) {
            view.setPeekHeight(slideOffset);
        }
    }

    @Override
    public void showPoolingOptions(Context context, String doorToDoor) {
        // The intro shows only while it is enabled and not yet seen; after it is confirmed, the
        // seat picker shows instead.
        if (preferenceUtils.isPoolingIntroEnabled() && !preferenceUtils.isPoolingIntroSeen()) {
            showPoolingIntro(context);
        } else {
            showPoolingSeatPicker(context, doorToDoor);
        }
    }

    @Override
    public boolean handleDismiss(boolean mapClick) {
        boolean consumed;
        // A map click always resets the layout and counts as handled; any other dismissal follows
        // the back rules.
        if (mapClick) {
            view.resetLayout();
            consumed = true;
        } else {
            consumed = handleBack();
        }
        return consumed;
    }

    private void showPoolingIntro(Context context) {
        // A new intro view is built on each call and handed to the view's container.
        final PoolingIntroView poolingIntroView = new PoolingIntroView(context, poolingIntroAction);
        view.attachContainer(poolingIntroView);
    }

    private void showPoolingSeatPicker(Context context, String pickUpAddress) {
        // The doorToDoor string from showPoolingOptions arrives here as the pick-up address shown
        // in the seat picker.
        PoolingSeatPickerView poolingSeatPickerView = new PoolingSeatPickerView(context, pickUpAddress, poolingSeatPickerAction);
        view.attachContainer(poolingSeatPickerView);
    }

    @Override
    public void onHailClicked() {
        // Show the hailing intro the first time, otherwise start hailing right away
        if (preferenceUtils.isHailingIntroShown()) {
            bookingManagement.openGrabNow(selectedService.hailingOptions());
        } else {
            preferenceUtils.setHailingIntroShown();
            bookingManagement.openGrabNowIntro(selectedService.hailingOptions());
        }
    }

    @Override
    public boolean canGrabNow(boolean isValid) {
        // Grab-now needs a valid state, loaded groups, and no missing required drop-off.
        boolean groupsAvailable = isValid && areGroupsAvailable();
        final Booking booking = getBookingBundle().getBooking();
        return groupsAvailable && !hasEmptyDropOff(booking);
    }

    @Override
    public boolean isHailingSupported() {
        return selectedService != null && selectedService.isSupportHailing();
    }

    private boolean hasEmptyDropOff(Booking booking) {
        DropOff dropOff = null;
        if (selectedService != null) {
            dropOff = selectedService.dropoff();
        }

        // An empty drop-off counts as missing unless the selected service allows a minimum of 0
        // drop-offs; with no service or no drop-off limits, an empty drop-off counts as missing.
        return booking.isEmptyDropOff() && (dropOff == null || dropOff.min() != 0);
    }

}
