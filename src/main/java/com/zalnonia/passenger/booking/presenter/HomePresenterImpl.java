/*
 * Drives the home booking screen. It reads the current booking and selected taxi type from
 * BookingBundleUtil, decides what IHomeView shows (form parts, payment options, buttons), and
 * forwards user actions to IBookingManagement and the top navigation holder. Reward state is kept
 * across calls: applyReward stores the chosen reward, showBooking starts a verification whose
 * single in-flight subscription lives in rewardDisposable, and the stored result later drives
 * messages and pooling decisions. Wallet info can lead to loading cancellation tiers, which decide
 * whether adding a card is requested and whether the book button is disabled. The constructor
 * registers for cashless callbacks and loads businesses, and both the registration and any pending
 * verification are released on activity destroy.
 */
package com.zalnonia.passenger.booking.presenter;

import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.rest.model.NearbyTaxiResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.VerifyPromoCodeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse.CancellationTier;
import com.solrazo.passenger.rest.model.grabwallet.WalletInfoResponse;
import com.solrazo.passenger.rest.model.rewards.IReward;
import com.solrazo.passenger.rest.model.rewards.RewardsResponse;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.GrabServicesUtil;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.RxPresenter;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;
import com.zalnonia.passenger.booking.utils.TaxiTypeUtils;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.deeplink.DeepLinkingUtils;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Lazy;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the screen's presenter and as a CashlessManager listener, so onCashlessAvailable can be
 * called from outside at any time between construction and destroy.
 */
public class HomePresenterImpl extends RxPresenter implements IHomePresenter, CashlessManager.IOnCashlessAvailable {

    public static final String TAG = HomePresenterImpl.class.getSimpleName();

    private final TopNavMenuHolderView topNavMenuHolder;
    private final IHomeView homeView;
    private final ISupplyPoolingView supplyPoolingView;
    private final IBookingManagement bookingManagement;
    private final IRewardsRepository rewardsRepository;
    private final CancellationContract.IRepository cancellationRepository;
    private final GrabWalletAPI grabWalletApi;
    private final BookingBundleUtil bookingBundle;
    private final IResourcesProvider resourcesProvider;
    private final CashlessManager cashlessManager;
    private final PassengerRepository passengerRepository;
    private final ClientRepository clientRepository;
    private final SDKLocationProvider sdkLocationProvider;
    private final com.solrazo.passenger.rest.PassengerRepository passengerHistoryRepository;
    /**
     * Lazy, so the top navigation repository is only created when loadBusinesses actually needs it
     * with WatchTower enabled.
     */
    private final Lazy<TopNavRepository> topNavRepository;
    private WatchTower watchTower;
    private IBookingDao bookingDao;
    private PreferenceUtils preferenceUtils;
    /**
     * Stays null unless loadBusinesses succeeds with WatchTower enabled. It is read only in the
     * WatchTower food branch of showBookingForBusiness.
     */
    private List<Business> businesses;

    /**
     * Handle of the one reward verification in flight. redeemReward disposes any earlier one
     * before replacing it, so only the latest result reaches onRewardVerified.
     */
    private Disposable rewardDisposable;

    /**
     * Reward chosen through applyReward. Null means no reward is selected.
     */
    private UserReward userReward;
    /**
     * Result of the last completed verification. It is null while none has finished or after a
     * reset, and getRewardMessage then falls back to a string resource.
     */
    private VerifyRewardResponse verifyRewardResponse;
    /**
     * Filled by setCancellationTiers and read only by handleSupplyPooling.
     */
    private List<CancellationTier> cancellationTiers;

    public HomePresenterImpl(IHomeView homeView, ISupplyPoolingView supplyPoolingView, TopNavMenuHolderView topNavMenuHolderView, IBookingManagement iBookingManagement, IRewardsRepository rewardsRepository, CancellationContract.IRepository cancelsRepository, GrabWalletAPI grabWalletAPI, BookingBundleUtil bookingBundle, IResourcesProvider resourcesProvider, IRxBinder rxBinder, Lazy<TopNavRepository> topNavRepository, WatchTower watchTower, IBookingDao bookingDao, PreferenceUtils preferenceUtils, CashlessManager cashlessManager, PassengerRepository passengerRepository, ClientRepository clientRepository, SDKLocationProvider sdkLocationProvider, com.solrazo.passenger.rest.PassengerRepository passengerHistoryRepository) {
        super(rxBinder);
        this.homeView = homeView;
        this.supplyPoolingView = supplyPoolingView;
        this.topNavMenuHolder = topNavMenuHolderView;
        this.bookingManagement = iBookingManagement;
        this.rewardsRepository = rewardsRepository;
        this.cancellationRepository = cancelsRepository;
        this.grabWalletApi = grabWalletAPI;
        this.bookingBundle = bookingBundle;
        this.resourcesProvider = resourcesProvider;
        this.topNavRepository = topNavRepository;
        this.watchTower = watchTower;
        this.bookingDao = bookingDao;
        this.preferenceUtils = preferenceUtils;
        this.cashlessManager = cashlessManager;
        this.passengerRepository = passengerRepository;
        this.sdkLocationProvider = sdkLocationProvider;
        this.passengerHistoryRepository = passengerHistoryRepository;
        // Pairs with removeListener in unsubscribeOnDestroy. Without that removal, CashlessManager
        // would keep calling this presenter after its screen is gone.
        this.cashlessManager.addListener(this);
        this.clientRepository = clientRepository;

        // Registers the destroy cleanup before loadBusinesses starts its first subscription.
        unsubscribeOnDestroy();
        loadBusinesses();
    }

    @Override
    public void resetState() {
        // Both preferences are boxed. A null auto-delete value would throw NullPointerException
        // when it is unboxed in the if below.
        Boolean autoDeleteDataEnabled = preferenceUtils.getAutoDelete();
        Integer clearMonthsLimit = preferenceUtils.getMonthsDeleteLimit();
        final Calendar hardLimitDate = DateTimeUtils.now();
        // Bookings older than 90 minutes before now count as stale, whichever branch runs.
        hardLimitDate.add(Calendar.MINUTE, -90);

        // The soft limit applies only when auto-delete is on and a month count is set. Otherwise
        // only stale bookings are completed.
        if (autoDeleteDataEnabled && clearMonthsLimit != null) {
            Calendar softLimitDate = DateTimeUtils.now();
            // Example: with a limit of 3 and a current time of 14:30, this moves back three
            // months, and the lines below then move that day to 00:00:00.000.
            softLimitDate.add(Calendar.MONTH, -1 * clearMonthsLimit);
            // HOUR is the 12-hour field, so AM_PM must also be set to AM. Otherwise a PM time would
            // land on 12:00 rather than midnight.
            softLimitDate.set(Calendar.HOUR, 0);
            softLimitDate.set(Calendar.MINUTE, 0);
            softLimitDate.set(Calendar.SECOND, 0);
            softLimitDate.set(Calendar.MILLISECOND, 0);
            softLimitDate.set(Calendar.AM_PM, Calendar.AM);

            // Deletes bookings before the soft limit, then completes stale ones before the hard
            // limit. Both counts are discarded, and errors go to the shared error consumer.
            bookingDao.deleteBookingsBefore(softLimitDate.getTimeInMillis())
                .flatMap(new Function<Integer, SingleSource<? extends Integer>>() {
                    @Override
                    public SingleSource<? extends Integer> apply(Integer integer) throws Exception {
                        // Runs only after the delete succeeds. If the delete fails, the error
                        // skips this step and goes to the error consumer.
                        return bookingDao.completeStaleBookings(hardLimitDate.getTimeInMillis());
                    }
                })
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer response) throws Exception {
                        // Do nothing
                    }
                }, RxUtils.errorConsumer());
        } else {
            // The same completion step on its own, with no prior deletion.
            bookingDao.completeStaleBookings(hardLimitDate.getTimeInMillis())
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<Integer>() {
                       @Override
                       public void accept(Integer response) throws Exception {
                           // Do nothing
                       }
                   }, RxUtils.errorConsumer()
                );
        }
    }

    private void loadBusinesses() {
        // When WatchTower is off, no request is made and businesses stays null.
        if (UIUtils.isWatchTowerEnabled(watchTower)) {
            topNavRepository.get().getAvailableBusinesses()
                .compose(asyncCallWithinLifecycle())
                .subscribe(new Consumer<List<Business>>() {
                    @Override
                    public void accept(List<Business> businessList) throws Exception {
                        businesses = businessList;
                    }
                }, RxUtils.errorConsumer());
        }
    }

    private void unsubscribeOnDestroy() {
        watchUntil(ActivityEvent.DESTROY, new Action() {
            @Override
            public void run() throws Exception {
                // The check avoids disposing a null handle or one that has already finished.
                if (hasPendingReward()) {
                    rewardDisposable.dispose();
                }

                cashlessManager.removeListener(HomePresenterImpl.this);
            }
        });
    }

    @Override
    public void selectTaxiType(TaxiType taxiType) {
        // Unlike clearBooking and showLoading, this uses the given type even if it differs from
        // the one stored in the bundle.
        updateForTaxiType(taxiType);
    }

    @Override
    public void clearBooking() {
        // Re-applies the view state for the type currently selected in the bundle.
        updateForTaxiType(getTaxiType());
    }

    private boolean isBookingAvailable(Booking booking, TaxiType taxiType) {
        return BookingUtils.isBookingReady(booking, taxiType);
    }

    @Override
    public void showLoading() {
        updateForTaxiType(getTaxiType());
    }

    @Override
    public void openTagBooking() {
        bookingManagement.openTagBooking(getBooking());
    }

    @Override
    public void showHome() {
        bookingManagement.onBookingUpdated();
    }

    public void openHomePage(boolean dayValidity, boolean isAdvance) {

        // Every call is tracked under the same "HOMEPAGE" label, whichever branch follows.
        BookingAnalytics.trackScheduleWidget("HOMEPAGE");

        // For advance bookings the flag only enables or disables the pickup time. Other bookings
        // reset the form and ignore the flag.
        if (isAdvance) {
            homeView.setPickupTimeEnabled(dayValidity);
        } else {
            homeView.resetBookingForm();
        }
    }

    @Override
    public void setLoadingState(boolean enable) {
        TaxiType taxiType = getTaxiType();
        // A null taxi type counts as not advance. Example: enable=true with a non-advance type
        // resets the form.
        boolean isAdvance = taxiType != null && taxiType.isAdvance();
        openHomePage(enable, isAdvance);
    }

    @Override
    public void openPaymentMethods() {
        bookingManagement.openPaymentMethods();
    }

    @Override
    public void cancelBooking() {
        bookingManagement.showNotesDialog(homeView.getPickupAddress());
    }

    @Override
    public void showBooking(Booking booking) {
        // Does nothing unless a reward is selected and a booking is given.
        if (userReward != null && booking != null) {
            homeView.clearBookingError();
            TaxiType taxiType = getTaxiType();

            // Hitch verification needs a scheduled booking, so the copy gets the hitch pickup time
            // and the advance flag before it is sent.
            if (taxiType != null && taxiType.isGrabHitch()) {
                long pickupTime = getPickUpTime();
                booking = booking.getNewCopy(); // Defensive copy so the current booking is not overridden
                booking.setPickUpTime(pickupTime);
                booking.setAdvanceBooking(true);
                redeemReward(userReward, booking);
            } else if (bookingBundle.isSupplyPoolingSelected()) {
                showPromo();
                homeView.showMessageWithCode(resourcesProvider.getString(R.string.home_presenter_impl_text), 5);
                homeView.showReward((IReward) userReward);
            } else if (taxiType != null) {
                redeemReward(userReward, booking);
            }
        }
    }

    private void redeemReward(UserReward userReward, Booking booking) {
        // Cleared first so that isRewardWarningShown and getRewardMessage never use the previous
        // result while the new one is pending.
        verifyRewardResponse = null;

        if (hasPendingReward()) {
            rewardDisposable.dispose();
        }

        // This uses asyncCall rather than the lifecycle-bound variant. Cancelling on destroy is
        // left to unsubscribeOnDestroy.
        rewardDisposable = rewardsRepository.verifyReward(userReward, booking)
            .compose(asyncCall())
            .subscribe(new Consumer<VerifyRewardResponse>() {
                @Override
                public void accept(VerifyRewardResponse verifyRewardResponse) throws Exception {
                    // Cleared before anything else so that hasPendingReward reports false while
                    // the result is processed.
                    rewardDisposable = null;
                    homeView.hideProgressDialog();
                    // Passes the bundle's current booking, not the booking sent for verification.
                    // For hitch, that is the original and not the copy with the pickup time.
                    onRewardVerified(verifyRewardResponse, getBooking());
                }
            }, new CancellationConsumer() {
                @Override
                public void onError(Exception throwable) throws Exception {
                    // A failed verification keeps the earlier state: verifyRewardResponse stays
                    // null and userReward stays selected.
                    homeView.hideProgressDialog();
                    homeView.showRewardVerificationFailed();
                }
            });
    }

    private boolean hasPendingReward() {
        return rewardDisposable != null && !rewardDisposable.isDisposed();
    }

    @Override
    public boolean isBookingValid(Booking booking) {
        // The && binds tighter than ||. The result is true for a booking reward, a promo booking,
        // or a selected reward that is marked as in use.
        return booking.hasReward() || booking.isPromo() || userReward != null && userReward.isUsing();
    }

    @Override
    public void applyReward(UserReward userReward) {
        this.userReward = userReward;

        // Passing null clears the selection. A non-null reward is also marked as in use, which
        // isBookingValid relies on.
        if (this.userReward != null) {
            this.userReward.setUsing(true);
        }
    }

    /**
     * Stores the response first, because showRewardMessage and showPromo below read shared state.
     */
    void onRewardVerified(VerifyRewardResponse response, Booking booking) {
        verifyRewardResponse = response;

        if (verifyRewardResponse.isValid()) {
            // The promo message is shown only when the booking has neither a reward name nor a
            // promo. This avoids repeating what the booking already carries.
            if ((booking.getRewardName() == null || booking.getRewardName().length() == 0) && !booking.isPromo()) {
                homeView.showPromoMessage(verifyRewardResponse.getLocalizedMessage());
            }
            showPromo();
            homeView.showRewardVerification(verifyRewardResponse);
        } else {
            // If the reward is invalid, show the reward message
            showRewardMessage(true);
            showPromo();
            homeView.showReward((IReward) verifyRewardResponse);
        }

        // Runs for both valid and invalid results.
        supplyPoolingView.showPoolingPrompt();
    }

    @Override
    public void refreshTaxiTypes() {
        homeView.showUserReward(userReward);
    }

    @Override
    public void refreshRewards() {
        // Clears the selection, the shown reward, the stored result and any pending verification
        // together, so no late result can restore the old reward.
        applyReward(null);
        homeView.hideReward();
        verifyRewardResponse = null;

        if (hasPendingReward()) {
            rewardDisposable.dispose();
            rewardDisposable = null;
        }
    }

    @Override
    public void refreshWallet() {
        // The location comes from the SDKLocationProvider singleton, not from the injected
        // sdkLocationProvider field.
        rewardsRepository.requestMembership(SDKLocationProvider.getInstance().getLastLocation());
        cashlessManager.refreshCashlessState();
    }

    @Override
    public void showPromo() {
        // Writes the selected reward's ids to PassengerStorage, keying the reward from
        // getRewardID() + promoCode(). Without a selected reward, nothing is written and earlier
        // values remain.
        if (userReward != null) {
            PassengerStorage.getInstance().setUsingRewardId(userReward.getRewardID() + userReward.promoCode());
            PassengerStorage.getInstance().setUsingUserRewardId(String.valueOf(userReward.getUserRewardID()));
        }
    }

    @Override
    public UserReward getSelectedReward() {
        return userReward;
    }

    @Override
    public boolean hasRewards(RewardsResponse response) {
        // A failed response, or a successful one whose list is null or empty, counts as having no
        // rewards.
        return response.isSuccess() && response.getRewards() != null && !response.getRewards().isEmpty();
    }

    @Override
    public void showBookingForTaxiType(Booking booking, TaxiType taxiType) {
        showBooking(booking);
        // This runs after showBooking, so availability is set even when showBooking returned
        // early.
        homeView.setBookingAvailable(isBookingAvailable(booking, taxiType));

    }

    private void updateForTaxiType(TaxiType taxiType) {
        // With no taxi type, only promo visibility and booking availability are set.
        if (taxiType == null) {
            homeView.setPromoVisible(true);
            homeView.setBookingAvailable(false);
        } else if (taxiType.doDelivery()) {
            homeView.setOneTapBookingVisible(false);
        } else {
            // Each of these helpers reads the bundle's booking, not the taxiType parameter.
            showExpenseTag();
            updatePaymentOptions();
            showScheduleTime();
            showPromoCode();
            showRemarks();
            showDetails();
            updateViewForType(taxiType, homeView);
        }
    }

    private void updateViewForType(TaxiType taxiType, IHomeView view) {
        // Food types only hide the promo. Fare, availability and one-tap booking are left
        // untouched.
        if (taxiType.isGrabFood()) {
            view.setPromoVisible(false);
        } else {
            // One-tap booking is hidden while a booking is in progress.
            view.setOneTapBookingVisible(!view.isBookingInProgress());

            boolean isBookingAvailable = isBookingAvailable(getBooking(), taxiType);

            // Types with an optional drop-off always show the fare, since they do not depend on a
            // destination.
            if (taxiType.isOptionalDropOff()) {
                view.setPromoVisible(true);
                view.setFareVisible(true);
                view.setBookingAvailable(isBookingAvailable);
            } else {
                // Hitch readiness is checked against the bundle's selected type, which can differ
                // from the taxiType parameter when called from selectTaxiType.
                boolean isHitchBookingAvailable = BookingUtils.isHitchBookingReady(getBooking(), getTaxiType());
                String dropOff = getDropOffAddress();
                // getDropOffAddress returns "" for a missing drop-off, and the address itself may
                // be null, so both count as having no destination.
                if (dropOff == null || "".equals(dropOff)) {
                    view.setPromoVisible(true);
                    view.setFareVisible(false);
                    view.setBookingAvailable(isBookingAvailable);
                    if (taxiType.isGrabHitch()) {
                        view.setPickupEnabled(false);
                        // For hitch, this second call overrides the generic booking availability set
                        // just above.
                        view.setBookingAvailable(isHitchBookingAvailable);
                    }
                } else {
                    // With a destination the fare is shown. A hitch booking also gets its pickup
                    // time shown and made editable.
                    view.setPromoVisible(true);
                    view.setFareVisible(true);
                    view.setBookingAvailable(isBookingAvailable);
                    if (taxiType.isGrabHitch()) {
                        view.showPickupTime();
                        view.setPickupEnabled(true);
                        view.setBookingAvailable(isHitchBookingAvailable);
                    }
                }
            }
        }
    }

    private void showRemarks() {
        String remarks = getRemarks();
        homeView.showRemarks(remarks);
    }

    private void showPromoCode() {
        String promoCode = getPromoCode();
        homeView.showPromoCode(promoCode);
    }

    private void showDetails() {
        homeView.showOneTapBooking();
    }

    private void showScheduleTime() {
        Calendar datetime = getDateTime();
        // The pick-up time shows as scheduled only for bookings that carry a date time.
        boolean isSchedule = datetime != null;
        homeView.setScheduled(isSchedule);
    }

    private void showExpenseTag() {
        Booking booking = getBooking();
        // Expense tag and the receipt setting are both taken from the same booking read.
        String expenseTag = booking.getExpenseTag();

        homeView.showExpenseTag(expenseTag);
        homeView.setConcurVisible(booking.isSendReceiptToConcur());
    }

    private void updatePaymentOptions() {
        TaxiType taxiType = getTaxiType();
        Booking booking = getBooking();

        // Without a booking, the payment view is left unchanged.
        if (booking != null) {
            boolean isCashAvailable = taxiType.isCashPaymentAvailable();
            // Cashless needs both card support on the type and a primary card. Example: card
            // support without a primary card gives false, so any cashless choice is dropped below.
            boolean isCashlessAvailable = taxiType.isCardPaymentAvailable() && CashlessManager.getInstance().hasPrimaryCard();

            // Cashless stays selected only if the booking asked for it and it is available.
            boolean isCashlessSelected = booking.isCashlessSelected() && isCashlessAvailable;

            homeView.setCashlessSelected(isCashlessSelected);
            homeView.showPaymentOptions(isCashlessSelected, isCashAvailable);

            // The booking asked for cashless but cannot use it, so a null payment type (cash) is passed on
            // to booking management.
            if (!isCashlessSelected && booking.isCashlessSelected()) {
                bookingManagement.setPaymentTypeId((String) null);
            }
        }
    }

    @Override
    public void fetchWalletInfo() {
        // The callback reads the current booking when the response arrives, not when the request
        // was made.
        grabWalletApi.getWalletInfo(sdkLocationProvider.getCountryCode(), PaymentsUtils.generateRequestId(), "GTPaxFunding",
            new com.solrazo.passenger.utils.Action<WalletInfoResponse>() {
                @Override
                public void accept(final WalletInfoResponse walletInfoResponse) {
                    handleWalletInfo(walletInfoResponse, getBooking());
                }
            }
        );
    }

    @Override
    public void handleWalletInfo(WalletInfoResponse walletInfoResponse, Booking booking) {
        // A failed call or any existing payment method means no card request. Tiers are loaded
        // only when the wallet has no payment methods and the booking has a pickup.
        if (!walletInfoResponse.isSuccess()) {
            bookingBundle.setRequestAddCard(false);
        } else if (walletInfoResponse.getFullPaymentList() != null && !walletInfoResponse.getFullPaymentList().isEmpty()) {
            bookingBundle.setRequestAddCard(false);
        } else if (booking.getPickUp() != null) {
            PointOfInterest pickUp = booking.getPickUp();
            cancellationRepository.loadTiers(pickUp.getSafeLatLng().latitude, pickUp.getSafeLatLng().longitude);
        }
    }

    @Override
    public void showCancellationTiers(String taxiTypeId, List<CancellationTier> cancellationTiers) {
        // A null or empty id or tier list leaves the add-card flag unchanged.
        if (taxiTypeId != null && taxiTypeId.length() != 0 && cancellationTiers != null && !cancellationTiers.isEmpty()) {
            // Reset first, so the flag ends true only if a matching tier 3 entry is found.
            // Example: tiers (2, tier 1) and (5, tier 3) with id "5" set the flag and disable the
            // button.
            bookingBundle.setRequestAddCard(false);

            // The loop does not stop at a match. Every matching tier 3 entry disables the button
            // again.
            for (CancellationTier tier : cancellationTiers) {
                if (tier.getUniqueId().equals(taxiTypeId) && tier.getTier() == 3) {
                    bookingBundle.setRequestAddCard(true);
                    homeView.disableBookButton();
                }
            }
        }
    }

    @Override
    public void setCancellationTiers(List<CancellationTier> cancellationTiers) {
        this.cancellationTiers = cancellationTiers;
    }

    @Override
    public void handleSupplyPooling(SupplyPoolingResponse response) {
        // While a card is requested, a tier 3 match on the pooled supply type only enables the
        // book button and skips the confirmation.
        if (bookingBundle.isRequestAddCard() && cancellationTiers != null && !cancellationTiers.isEmpty()) {
            for (CancellationTier tier : cancellationTiers) {
                if (tier.getUniqueId().equals(response.getSupplyTaxiTypeId()) && tier.getTier() == 3) {
                    homeView.enableBookButton();
                    return;
                }
            }
        }

        // Reached when no card is requested, no tiers are stored, or no stored tier matches.
        homeView.showBookingConfirmation();
    }

    @Override
    public void updateLocation(String address, double latitude, double longitude) {
        // A null or empty address skips the reward search, even with valid coordinates.
        if (address != null && address.length() != 0) {
            rewardsRepository.searchRewards(latitude, longitude, address);
        }
    }

    private Booking getBooking() {
        // Every getter below reads the bundle on each call, so it always reflects the booking held
        // there now.
        return bookingBundle.getBooking();
    }

    private TaxiType getTaxiType() {
        return bookingBundle.getSelectedTaxiType();
    }

    private PointOfInterest getDropOff() {
        return getBooking().getDropOff();
    }

    private String getDropOffAddress() {
        PointOfInterest dropoff = getDropOff();

        // Returns "" for a missing drop-off. A drop-off present with a null address still returns
        // null.
        if (dropoff == null) {
            return "";
        }

        return dropoff.getAddress();
    }

    private String getRemarks() {
        return getBooking().getRemarks();
    }

    private Calendar getDateTime() {
        return getBooking().getDateTime();
    }

    public String getPromoCode() {
        return getBooking().getPromoCode();
    }

    public long getPickUpTime() {
        return bookingBundle.getHitchPickUpTime();
    }

    @Override
    public void showPoolingOptions() {
        // Checks run in priority order: a pending card request enables the book button; a
        // verification in flight shows a progress dialog (promo or reward text); a stored invalid
        // result with the warning enabled shows the reward message; anything else shows map
        // loading.
        if (bookingBundle.isRequestAddCard()) {
            homeView.enableBookButton();
        } else if (userReward != null && hasPendingReward()) {
            homeView.showProgressDialog(userReward.isPromo() ? R.string.home_presenter_impl_text_2 : R.string.home_presenter_impl_text_3, false);
        } else if (isRewardWarningShown()) {
            showRewardMessage(false);
        } else {
            homeView.showMapLoading();
        }
    }

    @Override
    public boolean isCashlessSelected() {
        boolean isCashlessSelected = false;

        // Returns true only when the booking has no reward, no promo and no active selected
        // reward. A valid booking shows the reward message and returns false.
        if (isBookingValid(getBooking())) {
            showRewardMessage(false);
        } else {
            isCashlessSelected = true;
        }

        return isCashlessSelected;
    }

    @Override
    public void setBusinessEnabled(boolean enable, Business selectedBusiness) {
        // Enabled means the default state. Otherwise the given business is shown.
        if (enable) {
            topNavMenuHolder.showDefaultState();
        } else {
            topNavMenuHolder.showBusiness(selectedBusiness);
        }
    }

    @Override
    public void updateBusinesses(Business oldBusiness, List<Business> availableBusinesses, Business selectedBusiness) {
        // Always resets to the default state first, then adjusts it by the business being left.
        topNavMenuHolder.showDefaultState();

        // A null oldBusiness throws NullPointerException at this enum switch. Values without a
        // case do nothing after the reset.
        switch (oldBusiness) {
            case TRANSPORTATION:
                if (selectedBusiness != Business.TRANSPORTATION) {
                    topNavMenuHolder.hideLoading();
                }
                break;
            case DELIVERY:
                if (selectedBusiness != Business.DELIVERY) {
                    topNavMenuHolder.showLoading();
                }
                break;
            case FOOD:
                if (selectedBusiness != Business.FOOD) {
                    topNavMenuHolder.hideBusinesses(availableBusinesses);
                }
                break;
        }
    }

    @Override
    public void resumeBooking() {
        topNavMenuHolder.showDefaultState();
    }

    @Override
    public void showBookingForBusiness(Booking booking, Business selectedBusiness) {
        // The taxi type is resolved from the bundle's list by the booking's id before routing, so
        // the holder receives the booking with its type attached.
        booking.setTaxiType(TaxiTypeUtils.findTaxiTypeById(bookingBundle.getTaxiTypes(), booking.getTaxiTypeId()));

        if (UIUtils.isWatchTowerEnabled(watchTower)) {
            // Delivery bookings are cleared when Delivery is selected and shown otherwise. Food
            // bookings always go to the business list. Other bookings are cleared under
            // Transportation and hidden otherwise.
            if (booking.isDelivery()) {
                if (selectedBusiness == Business.DELIVERY) {
                    topNavMenuHolder.clearBooking(booking);
                } else {
                    topNavMenuHolder.showBooking(booking);
                }
            } else if (booking.isGrabFood()) {
                topNavMenuHolder.showBusinessesForBooking(businesses, booking);
            } else {
                if (selectedBusiness == Business.TRANSPORTATION) {
                    topNavMenuHolder.clearBooking(booking);
                } else {
                    topNavMenuHolder.hideBooking(booking);
                }
            }
        } else {
            // Without WatchTower, every booking is simply cleared.
            topNavMenuHolder.clearBooking(booking);
        }
    }

    private boolean isRewardWarningShown() {
        // A warning needs a finished, invalid verification and the Leanplum flag to be on.
        return verifyRewardResponse != null && !verifyRewardResponse.isValid() &&
            LeanplumSyncedVariables.isRewardWarningEnabled();
    }

    private void showRewardMessage(boolean 现在) {
        // True shows the message right away with code 5000. False attaches the message to the
        // selected reward.
        if (现在) {
            homeView.showMessageWithCode(getRewardMessage(), 5000);
        } else {
            homeView.showRewardForCode(getRewardMessage(), userReward);
        }
    }

    private String getRewardMessage() {
        // Falls back to a fixed string resource when there is no verification result.
        return verifyRewardResponse != null ? verifyRewardResponse.getLocalizedMessage() :
            resourcesProvider.getString(R.string.home_presenter_impl_text);
    }

    @Override
    public void onCashlessAvailable() {
        // Ignored until a taxi type is selected. This callback comes from CashlessManager and is
        // registered in the constructor.
        if (bookingBundle.getSelectedTaxiType() != null) {
            cashlessManager.applyPaymentForBooking(bookingBundle.isFromAndroidPay(), bookingBundle.getSelectedTaxiType(),
                bookingBundle.getBooking(), bookingManagement, false);

            // With WatchTower on, the booking panel is not shown here, but the booking is still
            // marked finished.
            if (!UIUtils.isWatchTowerEnabled(watchTower)) {
                homeView.showBookingPanel();
            }

            bookingManagement.onBookingFinished();
        }
    }

    @Override
    public void trackBooking() {
        // Nearby drivers are tracked only when WatchTower is off. A missing taxi type or pickup
        // stops it quietly.
        if (!UIUtils.isWatchTowerEnabled(watchTower)) {
            PointOfInterest pickup = getBooking().getPickUp();

            if (getTaxiType() == null || pickup == null) {
                return;
            }

            clientRepository.getNearbyTaxis(pickup.getSafeLatLng().latitude, pickup.getSafeLatLng().longitude,
                getTaxiType()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<NearbyTaxiResponse>() {
                @Override
                public void accept(NearbyTaxiResponse nearbyTaxiResponse) throws Exception {
                    if (nearbyTaxiResponse.getNearbyDriverList() != null && nearbyTaxiResponse.getTaxiType() != null) {
                        Booking booking = getBooking();
                        List<NearbyTaxiDriver> driversList = nearbyTaxiResponse.getNearbyDriverList();
                        String taxiType = String.valueOf(nearbyTaxiResponse.getTaxiType().getId());

                        // The map lives in the bundle, so the put below is visible to every other
                        // reader of the bundle.
                        Map<String, List<NearbyTaxiDriver>> nearbyDriversMap = getNearbyDriversMap();
                        List<NearbyTaxiDriver> savedDrivers = nearbyDriversMap.get(taxiType);
                        // Read before the put. Example: the first response for type "2" finds
                        // nothing saved, so drivers are shown; a later one finds the list and is
                        // not shown again.
                        boolean hasDrivers = savedDrivers != null && !savedDrivers.isEmpty();

                        nearbyDriversMap.put(taxiType, driversList);

                        // The drivers are shown only for the booking's own type, and only when no drivers
                        // were saved for it before.
                        if (taxiType.equals(booking.getTaxiTypeId()) && !hasDrivers) {
                            homeView.showNearbyDriversForService();
                        }
                    }
                }
            }, RxUtils.errorConsumer());
        }
    }

    private Map<String, List<NearbyTaxiDriver>> getNearbyDriversMap() {
        return bookingBundle.getDriverList();
    }

    public List<TaxiType> getTaxiTypes() {
        return bookingBundle.getTaxiTypes();
    }

    public TaxiType getDefaultTaxiType() {
        return GrabServicesUtil.findTaxiTypeById(getTaxiTypes(), preferenceUtils.getLastUsedTaxiTypeId());
    }

    @Override
    public void handleExtras(final HashMap<String, String> extras) {
        // If no last-used type is found, this line dereferences the lookup result.
        String taxiTypeId = getDefaultTaxiType().getId();
        // With null extras, both source fields are sent as empty strings. A missing key sends
        // null.
        DeepLinkingUtils.reportAppInfo(clientRepository, extras != null ? extras.get("sourceID") : "", extras != null ? extras.get("sourceCampaignName") : "", taxiTypeId);
    }

    @Override
    public void verifyPromoCode(String promoCode) {
        passengerRepository.verifyPromoCode(getBooking(), promoCode)
            .compose(asyncCallWithinLifecycle())
            .subscribe(new Consumer<VerifyPromoCodeResponse>() {
                @Override
                public void accept(VerifyPromoCodeResponse response) throws Exception {
                    homeView.hideProgressDialog();
                    // The flag and the permission hint are cleared only if the flag was set.
                    if (bookingBundle.isNeedToSubscribePromoCode()) {
                        bookingBundle.setNeedToSubscribePromoCode(false);
                        homeView.hideLocationPermissionHint();
                    }
                }
            }, new CancellationConsumer() {
                @Override
                public void onError(Exception throwable) throws Exception {
                    homeView.hideProgressDialog();
                    // On error, the flag is cleared unconditionally and the booking state is shown
                    // again.
                    bookingBundle.setNeedToSubscribePromoCode(false);
                    homeView.showBookingState(true, getBooking());
                }
            });
    }

    @Override
    public void waitForDriver() {
        // Called with both arguments null. The downloaded list is discarded, and failures go to
        // the shared error consumer.
        passengerHistoryRepository.downloadHistory(null, null)
            .compose(asyncCallWithinLifecycle())
            .subscribe(new Consumer<List<Booking>>() {
                @Override
                public void accept(List<Booking> bookings) throws Exception {
                    // Do nothing
                }
            }, RxUtils.errorConsumer());
    }

    @Override
    public boolean canApplyReward(UserReward reward) {
        // Only null is rejected. Any non-null reward is accepted without further checks.
        return reward != null;
    }

    @Override
    public boolean canAddDestination(PointOfInterest pointOfInterest) {
        // Any non-null point is accepted. Its address and coordinates are not inspected.
        return pointOfInterest != null;
    }
}
