/*
 * Runs the main booking screen around one Booking held by bookingBundleUtil. That booking is
 * edited by the place picker, the one-tap-booking row, dialogs, the presenters and the bottom
 * navigation, and after most edits the screen redraws through updateBookingViews and asks for a
 * new quote through requestFare. Data moves from the pick-up to the list of services
 * (loadTaxiTypesForPickup, then showTaxiTypes) to the chosen service (selectTaxiType) to the fare
 * (requestFare, then updateFare) and finally to confirmation (onBookingConfirmed, then
 * startLocating). onCreate reads the bound views and the injected fields right after
 * super.onCreate, so both must be set by then. The bookingInProgress flag blocks a second
 * confirmation until onResume or onBookingCancelled clears it.
 */
package com.zalnonia.passenger.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.richpoi.ReverseGeocodeResponse;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.HitchRollout;
import com.solrazo.passenger.rest.model.rewards.IReward;
import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.rest.model.rewards.VerifyRewardResponse;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.bottomNavigation.IBottomNavView;
import com.zalnonia.passenger.booking.eventListener.BookingActivityEventListener;
import com.zalnonia.passenger.booking.ftue.FtuePresenter;
import com.zalnonia.passenger.booking.logs.PromoLog;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.BookingUtils;
import com.zalnonia.passenger.booking.utils.TagUtils;
import com.zalnonia.passenger.booking.utils.TaxiTypeUtils;
import com.zalnonia.passenger.deeplink.DeepLinkingBookingParams;
import com.zalnonia.passenger.di.SubComponentBuildersProvider;
import com.zalnonia.passenger.di.component.SubComponentBuilder;
import com.zalnonia.passenger.di.component.booking.BookingComponent;
import com.zalnonia.passenger.di.component.booking.IBookingComponentProvider;
import com.zalnonia.passenger.di.module.GrabServicesModule;
import com.zalnonia.passenger.di.module.booking.BookingModule;
import com.zalnonia.passenger.di.module.booking.BookingTaxiActivityModule;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.grabnow.GrabNowActivity;
import com.zalnonia.passenger.grabnow.GrabNowIntroActivity;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.hitch.HitchLoadingDialogFragment;
import com.zalnonia.passenger.hitch.booking.HitchPromoDialogFragment;
import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchActivity;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.loyalty.membership.TierUpgradeDialogFragment;
import com.zalnonia.passenger.locate.locating.LocatingActivityData;
import com.zalnonia.passenger.locate.locating.LocatingActivityIntentCreator;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment;
import com.zalnonia.passenger.richpoi.RichPoiActivity;
import com.zalnonia.passenger.topNav.TopNavMenuFragment;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.decline.FailedPaymentDialogFragment;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivity;
import com.zalnonia.passenger.wallet.paymentmethod.PaymentMethodActivityStartData;
import com.zalnonia.passenger.widget.CustomToastWidget;
import com.zalnonia.passenger.widget.PickUpDropOffBookingWidget;
import com.zalnonia.passenger.widget.ScrollingTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.reactivex.functions.Consumer;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * The main booking screen: pick-up and drop-offs over a map, the service (taxi type) with its fare
 * in the bottom panel, and the one-tap-booking row (promo, notes, pick-up time, payment, expense
 * tag). Confirming hands the booking to the locating screen, which creates the ride.
 * <p>
 * The screen owns the booking through BookingBundleUtil and is the view and the booking manager
 * of the presenters the booking component builds around it. The view contracts it implements are
 * driven by callers whose method names do not always say what is shown, so each implementation
 * below notes what its callers use it for.
 */
public class BookingTaxiActivity extends AMapActivity implements PreBookingFlowView, IBookingManagement,
        ITaxiTypesListener, IBookingComponentProvider, SubComponentBuildersProvider,
        PickUpDropOffBookingWidget.CallBack, NavigationDrawerFragment.OnNavigationListener,
        TopNavMenuFragment.CallBack, NotesToDriverDialogFragment.OnNotesUpdateListener,
        ConfirmBookingDialog.IConfirmBookingCallBack, ILikeItFastDialogFragment.IOnClickBookNowListener,
        RewardInValidDialog.CallBack, FixedFareIntroDialogFragment.Callback, GrabShareIntroDialogFragment.Callback,
        FailedPaymentDialogFragment.IFailedPaymentCallback {

    private static final String TAG = BookingTaxiActivity.class.getSimpleName();

    private static final String EXTRA_REWARD = "DATA_REWARD";
    private static final String EXTRA_DROP_OFF = "EXTRA_DROP_OFF_PARCELABLE_POI";
    private static final String EXTRA_TIER_UPGRADED = "showTierUpgradedDialog";
    private static final String EXTRA_TOAST = "EXTRA_TOAST_MESSAGE";
    /**
     * Public so that other screens can put a DeepLinkingBookingParams under this key; handleIntent
     * applies it on a first delivery and then removes it.
     */
    public static final String EXTRA_BOOKING_LINK = "EXTRA_DEEP_LINKING_BOOKING_PARAMS";

    private static final String ADDRESS_TYPE_PICKUP = "pickup";

    /**
     * The place picker answers with the request code it was opened with; these are the codes the
     * pick-up and drop-off widget asks for.
     */
    private static final int REQUEST_PICKUP = 106;
    private static final int REQUEST_DROPOFF = 107;
    private static final int REQUEST_NEW_SECOND_DROPOFF = 108;
    private static final int REQUEST_SECOND_DROPOFF = 109;
    /**
     * These codes are for screens this activity starts itself. onActivityResult switches on every
     * code, so each one must differ from the others and from the place picker codes above.
     */
    private static final int REQUEST_FAVORITE = 1011;
    private static final int REQUEST_PAYMENT = 1012;
    private static final int REQUEST_TAG = 1013;
    private static final int REQUEST_HITCH_PRELAUNCH = 1014;

    // region - views (BookingTaxiActivity_ViewBinding)
    SlidingUpPanelLayout mPanelOneTapBooking;
    PickUpDropOffBookingWidget mPickUpDropOffBookingWidget;
    View mUnavailablePaymentView;
    ImageView mRewardIcon;
    TextView mOtbTxtPromo;
    TextView mOtbTxtPickupTime;
    TextView mOtbTxtNotes;
    TextView mUnavailablePaymentWarningText;
    View mOtbViewTag;
    View mOtbViewPayment;
    View mOtbViewPickupTime;
    View mOtbViewMoreOptions;
    ScrollingTextView mOtbPaymentText;
    ImageView mOtbPaymentIcon;
    ScrollingTextView mOtbTag;
    ImageView mConcurIcon;
    TextView mMoreOption;
    LinearLayout mLayoutOneTapBooking;
    DrawerLayout mDrawerLayout;
    LinearLayout mHitchDriverSignUpLayout;
    TextView mHitchDriverTextView;
    Toolbar mBookingToolbar;
    CustomToastWidget mToastWidget;
    ViewStub mBottomNavViewStub;
    View mBookingPoiLayout;
    /**
     * Pixel size from resources; setupPanel copies it into the map's bottom padding.
     */
    int mBookingGoogleMapPaddingBottom;
    int mBookingGoogleMapLogoPaddingBottomIncrease;
    int mBookingGoogleMapLocationPaddingBottomIncrease;
    // endregion

    // region - injected (BookingTaxiActivity_MembersInjector)
    int bottomNavLayoutId;
    IHomePresenter homePresenter;
    TagUtils tagUtils;
    BookingActivityEventListener eventListener;
    PreferenceUtils preferenceUtils;
    CashlessManager cashlessManager;
    ColorUtils colorUtils;
    SupplyPoolingPresenter supplyPoolingPresenter;
    /**
     * Owns the current Booking and the selected service. getBooking and getTaxiType both read
     * through it, so the whole screen and its presenters edit the same object.
     */
    BookingBundleUtil bookingBundleUtil;
    PlacesAPI placesApi;
    IntermediatePassengerAPI passengerApi;
    FtuePresenter ftuePresenter;
    PromoLog promoLog;
    WatchTower watchTower;
    SDKLocationProvider locationProvider;
    // endregion

    private BookingComponent bookingComponent;
    /**
     * Inflated in setupBottomNav. onSaveInstanceState checks it for null, but the other callers
     * assume setupBottomNav has already run.
     */
    private IBottomNavView bottomNavView;

    /**
     * Set while the confirmed booking is being handed over, so a second tap does not book twice.
     */
    private boolean bookingInProgress;
    /**
     * True while the pick-up is being looked up from the device location.
     */
    private boolean resolvingPickup;
    /**
     * Becomes true when loadTaxiTypesForPickup starts a request and false again when showTaxiTypes
     * runs; showMapLoading only shows the spinner while it is true.
     */
    private boolean taxiTypesLoading;
    /**
     * Holds the last value given to setSurge, which isTaxiTypeLoading returns.
     */
    private boolean surge;
    /**
     * Kept from the last openGrabNow or openGrabNowIntro call.
     */
    private HailingOptions hailingOptions;

    /**
     * Plain start with no flags. onBusinessChosen uses it to open this screen on top of whatever
     * is showing.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BookingTaxiActivity.class);
    }

    public static Intent getStartIntent(Context context) {
        Intent intent = createIntent(context);
        // Back on the booking screen from another flow: the screens above it are dropped.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * handleIntent shows the message in the toast widget, but only on a first delivery.
     */
    public static Intent createIntentWithToast(Context context, String message) {
        Intent intent = getStartIntent(context);
        intent.putExtra(EXTRA_TOAST, message);
        return intent;
    }

    // region - lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything below reads the bound views and injected fields, so they must be set by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);

        setupToolbar();
        // Must run before updateBookingViews and loadTaxiTypesForPickup below, which both call
        // bottomNavView.
        setupBottomNav();
        setupPanel();

        // On re-creation the saved booking is restored instead of creating a new one, and the
        // presenter keeps the state it already has.
        if (savedInstanceState != null) {
            bookingBundleUtil.loadFromBundle(savedInstanceState);
        } else {
            // A fresh booking carries the last expense tag the passenger used.
            bookingBundleUtil.setBooking(tagUtils.createBooking());
            // Only a fresh booking resets the presenter; otherwise the presenter's state would no
            // longer match the new booking.
            homePresenter.resetState();
        }

        // Draws the places of the booking that is current now, before the intent gets a chance to
        // change them.
        mPickUpDropOffBookingWidget.refresh();
        // firstDelivery is false on re-creation, because the restored booking already holds what
        // the extras gave it.
        handleIntent(getIntent(), savedInstanceState == null);

        updateBookingViews();
        // Returns at once while there is no pick-up with coordinates; in that case a later device
        // location fills the pick-up through resolvePickup, which then fetches the services.
        loadTaxiTypesForPickup();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent, for example after re-creation,
        // sees this intent and its removed extras rather than the first one.
        setIntent(intent);
        handleIntent(intent, true);
        updateBookingViews();
        loadTaxiTypesForPickup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any return to the foreground clears the guard set by onBookingStarted or startLocating,
        // so the passenger can book again.
        bookingInProgress = false;
        homePresenter.refreshWallet();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The selected reward lives in the presenter, so it is passed in to be saved together with
        // the booking.
        bookingBundleUtil.saveToBundle(outState, homePresenter.getSelectedReward());
        if (bottomNavView != null) {
            bottomNavView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then collapses an expanded panel, and only after that
        // leaves the screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mPanelOneTapBooking.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            setPanelExpanded(false);
            bottomNavView.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void injectDependencies() {
        // Read before the graph exists, so an override of getServiceBusiness must answer without
        // using any injected field.
        Business business = getServiceBusiness();
        // This screen is passed six times, once for each role BookingModule takes. The resulting
        // booking component is kept for getBookingComponent and getSubComponentBuilders.
        bookingComponent = PassengerApplication.from(this).getComponent()
                .createBookingComponent(new BookingModule(this, this, this, this, this, this, business),
                        new GrabServicesModule(business));
        // The activity's own subcomponent is built from the booking component just created and
        // fills the injected fields.
        bookingComponent.buildTaxiActivityComponent(new MapModule(this), new BookingTaxiActivityModule(this, this))
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_taxi;
    }

    @Override
    protected Object getEventListener() {
        return eventListener;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "BOOKING";
    }

    @Override
    public String getAnalyticsStateName() {
        return "BOOKING";
    }

    /**
     * The business this screen books; the delivery screen answers DELIVERY.
     */
    protected Business getServiceBusiness() {
        return Business.TRANSPORTATION;
    }

    /**
     * When on, a layer over the map takes its touches, so the map stays where the booking put it.
     */
    public boolean isMapOverlayEnabled() {
        return false;
    }

    @Override
    public BookingComponent getBookingComponent() {
        return bookingComponent;
    }

    @Override
    public Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders() {
        return bookingComponent.getSubComponentBuilders();
    }

    private void setupToolbar() {
        setSupportActionBar(mBookingToolbar);
        // The drawer's rows act once it has closed: the drawer fragment listens to the drawer.
        mDrawerLayout.addDrawerListener((NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.booking_navigation_drawer));
        mBookingToolbar.setNavigationIcon(R.drawable.ic_menu_white);
        mBookingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void setupBottomNav() {
        // The layout is injected, so the module decides which bottom navigation this screen shows.
        // The inflated root must implement IBottomNavView, or the cast throws.
        mBottomNavViewStub.setLayoutResource(bottomNavLayoutId);
        bottomNavView = (IBottomNavView) mBottomNavViewStub.inflate();
        // Hands the taxi-type list and the extras their listeners.
        bottomNavView.hideLoading();
        // The book buttons stay hidden until updateBookingViews finds the booking ready.
        bottomNavView.setButtonsVisible(false, false);
    }

    private void setupPanel() {
        mPanelOneTapBooking.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // slideOffset goes from 0 when collapsed to 1 when expanded, and the bottom
                // navigation gets the inverse. Example: a half-open panel gives 0.5 and 0.5.
                bottomNavView.setBottomOffset(1f - slideOffset);
            }

            @Override
            public void onPanelCollapsed(View panel) {
                // Records the panel state in bookingBundleUtil so it is saved with the booking;
                // showTripFare reads it back.
                bookingBundleUtil.setSlidingPanel(false);
                bottomNavView.collapse();
            }

            @Override
            public void onPanelExpanded(View panel) {
                bookingBundleUtil.setSlidingPanel(true);
                bottomNavView.expand();
            }

            @Override
            public void onPanelAnchored(View panel) {
            }

            @Override
            public void onPanelHidden(View panel) {
            }
        });
        // mapPaddingBottom belongs to the map base class; the booking screen gives it its own
        // padding value.
        mapPaddingBottom = mBookingGoogleMapPaddingBottom;
    }

    public void setPanelExpanded(boolean expanded) {
        mPanelOneTapBooking.setPanelState(expanded ? SlidingUpPanelLayout.PanelState.EXPANDED
                : SlidingUpPanelLayout.PanelState.COLLAPSED);
        // The state is recorded at once, without waiting for the slide listener to report the end
        // of the animation.
        bookingBundleUtil.setSlidingPanel(expanded);
    }

    /**
     * Extras from the screens that send the passenger here: a reward to use, a place to go to, a
     * tier upgrade to announce and a message to show.
     */
    private void handleIntent(Intent intent, boolean firstDelivery) {
        // Extras are applied only on a fresh start or a new intent.
        if (intent == null || !firstDelivery) {
            return;
        }

        Parcelable wrappedReward = intent.getParcelableExtra(EXTRA_REWARD);
        if (wrappedReward != null) {
            // Parceler unwraps the reward. A UserReward is the passenger's own and is applied to
            // the presenter and the booking, while any other IReward is only shown.
            Object reward = Parcels.unwrap(wrappedReward);
            if (reward instanceof UserReward) {
                homePresenter.applyReward((UserReward) reward);
                getBooking().setRewardID(((UserReward) reward).getRewardID());
                getBooking().setRewardName(((UserReward) reward).getName());
                showUserReward((UserReward) reward);
            } else if (reward instanceof IReward) {
                showReward((IReward) reward);
            }
            // Each extra is removed once it is used, so seeing the same intent again through
            // getIntent does not apply it twice.
            intent.removeExtra(EXTRA_REWARD);
        }

        PointOfInterest dropOff = intent.getParcelableExtra(EXTRA_DROP_OFF);
        if (dropOff != null) {
            // The place becomes the first drop-off, at index 0, and replaces any first drop-off
            // already set.
            bookingBundleUtil.setDropOffAt(0, dropOff);
            mPickUpDropOffBookingWidget.refresh();
            intent.removeExtra(EXTRA_DROP_OFF);
        }

        if (intent.getBooleanExtra(EXTRA_TIER_UPGRADED, false)) {
            TierUpgradeDialogFragment.show(getSupportFragmentManager());
            intent.removeExtra(EXTRA_TIER_UPGRADED);
        }

        String toast = intent.getStringExtra(EXTRA_TOAST);
        if (!TextUtils.isEmpty(toast)) {
            mToastWidget.showMessage(toast);
            intent.removeExtra(EXTRA_TOAST);
        }

        DeepLinkingBookingParams link = intent.getParcelableExtra(EXTRA_BOOKING_LINK);
        if (link != null) {
            fillFromLink(link);
            intent.removeExtra(EXTRA_BOOKING_LINK);
        }
    }

    /**
     * A booking link's places, service, promo code, remarks and pick-up time go into the booking.
     */
    private void fillFromLink(DeepLinkingBookingParams link) {
        Booking booking = getBooking();
        if (link.hasPickUpLocation()) {
            bookingBundleUtil.publishPickUp(link.getPickUpLocation());
            bookingBundleUtil.setDeeplinkPickUp(true);
        }
        if (link.hasDropOffLocation()) {
            bookingBundleUtil.setDropOffAt(0, link.getDropOffLocation());
            bookingBundleUtil.setDeeplinkDropOff(true);
        }
        // Stored for getDefaultTaxiType, which prefers this id when the list of services arrives.
        bookingBundleUtil.setDeeplinkTaxiTypeId(link.getTaxiTypeId());
        booking.setPromoCode(link.getPromotionCode());
        // The link's code and remarks always overwrite the booking's, so a link without them
        // clears any promo code and notes already entered.
        booking.setPromo(!TextUtils.isEmpty(link.getPromotionCode()));
        booking.setRemarks(link.getRemarks());
        // Only an advance link sets a time; otherwise the booking keeps the time it already has.
        if (link.isAdvance()) {
            setPickUpTime(link.getPickUpTime());
        }
        mPickUpDropOffBookingWidget.refresh();
    }

    // endregion

    // region - pick-up from the device location

    @Override
    public void onLocationUpdated(Location location) {
        super.onLocationUpdated(location);
        // Every location update may set the pick-up, but resolvePickup ignores updates once a
        // pick-up exists.
        resolvePickup(location);
    }

    /**
     * Without a pick-up, the place at the device location becomes the pick-up.
     */
    private void resolvePickup(Location location) {
        // resolvingPickup allows one lookup at a time; location updates that arrive while it runs
        // are dropped, not queued.
        if (location == null || resolvingPickup || !PointOfInterest.isEmptyOrNull(getBooking().getPickUp())) {
            return;
        }
        resolvingPickup = true;
        // Bound with asyncCallWithinLifecycle, so a lookup that finishes after the screen's
        // lifecycle has ended is not delivered.
        placesApi.reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()))
                .compose(this.<ReverseGeocodeResponse>asyncCallWithinLifecycle())
                .subscribe(new Consumer<ReverseGeocodeResponse>() {
                    @Override
                    public void accept(ReverseGeocodeResponse response) throws Exception {
                        resolvingPickup = false;
                        // Checked again because the passenger may have picked a place while the
                        // lookup was running, and the passenger's choice wins.
                        if (response.getResult() != null && PointOfInterest.isEmptyOrNull(getBooking().getPickUp())) {
                            onPickUpChosen(response.getResult().getPointOfInterest(response.getUuid()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resolvingPickup = false;
                        Logger.logException(throwable);
                    }
                });
    }

    private void onPickUpChosen(PointOfInterest pickUp) {
        bookingBundleUtil.publishPickUp(pickUp);
        // The widget gets the pick-up read back from the booking, so it shows what
        // bookingBundleUtil stored rather than the argument.
        mPickUpDropOffBookingWidget.setPickUp(getBooking().getPickUp());
        homePresenter.updateLocation(pickUp.getAddress(), pickUp.getLatitude(), pickUp.getLongitude());
        // A new pick-up can change which services are offered, so the list is fetched again.
        loadTaxiTypesForPickup();
        // The drop-off tip only appears while no drop-off is set.
        if (getBooking().isEmptyDropOff()) {
            ftuePresenter.showDropoffTip();
        }
    }

    /**
     * The services offered depend on where the ride starts.
     */
    private void loadTaxiTypesForPickup() {
        PointOfInterest pickUp = getBooking().getPickUp();
        // A pick-up without both coordinates cannot be sent, so nothing is fetched and the spinner
        // is not shown.
        if (PointOfInterest.isEmptyOrNull(pickUp) || pickUp.getLatitude() == null || pickUp.getLongitude() == null) {
            return;
        }
        taxiTypesLoading = true;
        bottomNavView.showLoading();
        passengerApi.fetchTaxiTypes(pickUp.getLatitude(), pickUp.getLongitude());
    }

    // endregion

    // region - fare

    /**
     * Asks for a quote once pick-up, drop-off and service are known; the answer comes back through
     * the event listener to showFareEstimate.
     */
    private void requestFare() {
        Booking booking = getBooking();
        TaxiType taxiType = getTaxiType();
        // A quote needs a service, a pick-up and a first drop-off. Without them the old fare is
        // dropped and the fare area is drawn as waiting with no numbers; with no service at all,
        // showTripFare returns and only the fare is cleared.
        if (taxiType == null || PointOfInterest.isEmptyOrNull(booking.getPickUp()) || booking.getMultiDropOff().getPoi(0) == null) {
            booking.clearFare();
            showTripFare(null, null, false, true);
            return;
        }
        // The booking takes the service just before the request, so the quote is for the current
        // choice.
        booking.setTaxiType(taxiType);
        showTripFare(null, null, false, true);
        // The quote is requested from the whole bundle, which holds the booking and its extra
        // state.
        passengerApi.fetchQuoteForBundle(bookingBundleUtil);
    }

    /**
     * The currency comes from the booking's own symbol, else the bundle's, else an empty string.
     * The estimate flag is set only while loading and only when a drop-off exists.
     */
    private void showTripFare(Float lower, Float upper, boolean fixed, boolean loading) {
        Booking booking = getBooking();
        String currency = booking.getCurrencySymbol() != null ? booking.getCurrencySymbol()
                : (bookingBundleUtil.getCurrencySymbol() != null ? bookingBundleUtil.getCurrencySymbol() : "");
        TaxiType taxiType = getTaxiType();
        if (taxiType == null) {
            return;
        }
        bottomNavView.setTripFare(TripFareData.builder()
                .setBooking(booking)
                .setTaxiType(taxiType)
                .setBaseFare(lower)
                .setSurgeFare(upper)
                .setSurgeApplied(fixed)
                .setPromoCode(currency)
                .setFareEstimate(loading && !PointOfInterest.isEmptyOrNull(booking.getDropOff()))
                .setHasPromo(bookingBundleUtil.isSlidingPanel())
                .build());
    }

    // endregion

    // region - PickUpDropOffBookingWidget.CallBack

    @Override
    public void updateMarker(int markerType, LatLng position) {
        // markerType 1 is the pick-up and 2 the first drop-off; any other value, not only 3, moves
        // the second drop-off.
        switch (markerType) {
            case 1:
                setPickupLocation(position);
                break;
            case 2:
                setFirstDropoffLocation(position);
                break;
            default:
                setSecondDropoffLocation(position);
                break;
        }
    }

    @Override
    public void removeMarker(int markerType) {
        // Here 2 and 3 clear the drop-offs, and any other value, 1 included, clears the pick-up.
        if (markerType == 2) {
            clearFirstDropoffMarker();
        } else if (markerType == 3) {
            clearSecondDropoffMarker();
        } else {
            clearPickupMarker();
        }
    }

    @Override
    public void onDropOffUpdated() {
        // The pooled-ride offer depends on there being a drop-off, so it is shown or hidden on
        // every change of the drop-offs.
        supplyPoolingPresenter.updatePoolingView(!getBooking().isEmptyDropOff());
    }

    @Override
    public void onDropOffsSwitched() {
        // Swapping the stops changes the route, so a new fare is requested.
        requestFare();
    }

    @Override
    public void onPickUpUpdated() {
        ftuePresenter.showPickupTip();
    }

    @Override
    public void onSecondDropOffShown() {
    }

    @Override
    public void onAddDropOffShown() {
    }

    @Override
    public void startPoiSelection(String addressType, int requestCode) {
        // The picker gets the booking and the service for context, and answers through
        // onActivityResult with the same requestCode.
        Intent intent = RichPoiActivity.createIntent(this, RichPoiActivity.buildBookingData(this, getBooking(),
                getTaxiType(), addressType, false, requestCode));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public PointOfInterest getCurrentPickUp() {
        return getBooking().getPickUp();
    }

    @Override
    public PointOfInterest getCurrentDropOff() {
        return getBooking().getDropOff();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the booking unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICKUP:
            case REQUEST_DROPOFF:
            case REQUEST_NEW_SECOND_DROPOFF:
            case REQUEST_SECOND_DROPOFF:
                onPlaceChosen(requestCode, data);
                break;
            case REQUEST_FAVORITE:
                Booking favorite = data.getParcelableExtra("FavoriteActivity.FavBooking");
                if (favorite != null) {
                    rebook(favorite);
                }
                break;
            case REQUEST_PAYMENT:
                // The payment screen hands back the payment id it kept; onBookingFinished then
                // redraws and requests a new fare.
                setPaymentTypeId(data.getStringExtra("keep_payment"));
                onBookingFinished();
                break;
            case REQUEST_TAG:
                Booking booking = getBooking();
                // The group id keeps its current value when the extra is missing. The tag, code
                // and description are replaced even when missing, and become null.
                booking.setUserGroupId(data.getIntExtra("EXTRA_GROUP_ID", booking.getUserGroupId()));
                booking.setExpenseTag(data.getStringExtra("EXTRA_TAG"));
                booking.setExpenseCode(data.getStringExtra("EXTRA_CODE"));
                booking.setExpenseDescription(data.getStringExtra("EXTRA_DESCRIPTION"));
                updateBookingViews();
                break;
        }
    }

    private void onPlaceChosen(int requestCode, Intent data) {
        PointOfInterest poi = Parcels.unwrap(data.getParcelableExtra(RichPoiActivity.EXTRA_POI_JSON));
        // The rank defaults to -1 when the picker sends none.
        int rank = data.getIntExtra(RichPoiActivity.EXTRA_POI_RANK, -1);
        if (requestCode == REQUEST_PICKUP) {
            if (poi != null) {
                // The rank is stored on the bundle and in selectedPoiManager, whose log
                // startLocating writes.
                bookingBundleUtil.setPickUpRank(rank);
                selectedPoiManager.setPickUpInfo(rank, true);
                onPickUpChosen(poi);
            }
        } else {
            // A cleared place (no POI) removes the second stop; the first drop-off is only
            // replaced.
            int index = requestCode == REQUEST_DROPOFF ? 0 : 1;
            // Example: REQUEST_SECOND_DROPOFF with no place gives index 1 and sets the second stop
            // to null. REQUEST_DROPOFF with no place changes nothing but still requests a fare
            // below.
            if (poi != null || index == 1) {
                bookingBundleUtil.setDropOffAt(index, poi);
                if (index == 0) {
                    bookingBundleUtil.setDropOffRank(rank);
                    selectedPoiManager.setDropOffInfo(rank, true);
                }
                mPickUpDropOffBookingWidget.refresh();
            }
        }
        // Runs for every picker result, the pick-up included.
        requestFare();
        updateBookingViews();
    }

    /**
     * A favourite trip comes back as a booking: its places and service are booked again, now.
     */
    private void rebook(Booking favorite) {
        Booking booking = getBooking();
        bookingBundleUtil.setBookingFromFavorite(true);
        booking.setTaxiTypeId(favorite.getTaxiTypeId());
        booking.setTaxiType(TaxiTypeUtils.findTaxiTypeById(bookingBundleUtil.getTaxiTypes(), favorite.getTaxiTypeId()));
        booking.setRemarks(favorite.getRemarks());
        booking.setPickUpTime(null);
        booking.setAdvanceBooking(false);
        if (favorite.isShowReverse() && favorite.getDropOff() != null) {
            // The favourite is shown the other way round: the trip back is booked.
            bookingBundleUtil.publishPickUp(favorite.getDropOff());
            // For the trip back, the favourite's drop-off becomes the pick-up and its pick-up
            // becomes the only drop-off, so further stops of the favourite are not carried over.
            bookingBundleUtil.publishMultiDropOff(com.solrazo.passenger.model.MultiPoi.builder()
                    .setDropOffs(java.util.Collections.singletonList(favorite.getPickUp())).build());
        } else {
            bookingBundleUtil.publishPickUp(favorite.getPickUp());
            bookingBundleUtil.publishMultiDropOff(favorite.getMultiDropOff());
        }
        mPickUpDropOffBookingWidget.refresh();
        // Services are fetched again for the new pick-up, and a fare is requested for the
        // favourite's service.
        loadTaxiTypesForPickup();
        requestFare();
        updateBookingViews();
    }

    // endregion

    // region - one-tap-booking row (BookingTaxiActivity_ViewBinding handlers)

    void onOtbTagClick() {
        openTagBooking(getBooking());
    }

    void onOtbViewPaymentClick() {
        openPaymentMethods();
    }

    void onOtbPickUpClick() {
        // false opens the ordinary pick-up time picker; confirmHitchBooking passes true instead.
        bottomNavView.getBookingExtrasWidget().showDatePicker(false);
    }

    void onOtbViewMoreOptionsClick() {
        setPanelExpanded(true);
    }

    void onOtbPromoClick() {
        onPromoCodeClick();
    }

    void onOtbNotesClick() {
        showNotesDialog(getBooking().getRemarks());
    }

    void onHitchDriverSignUpClick() {
        HitchLoadingDialogFragment.showForDriver(getSupportFragmentManager(), getBooking().getTaxiTypeId());
    }

    void onHitchPreLaunchClick() {
        openHitchPrelaunch();
    }

    void onHitchPreLaunchCDriverSignUpClick() {
        openHitchPrelaunch();
    }

    private void openHitchPrelaunch() {
        HitchPrelaunchActivity.launch(this, getBooking().getTaxiTypeId(), REQUEST_HITCH_PRELAUNCH);
    }

    void onCloseWarningClick() {
        mUnavailablePaymentView.setVisibility(View.GONE);
        // Closing the warning also forgets the card type, so openPaymentMethods no longer passes
        // it as disabled.
        bookingBundleUtil.setUnavailablePayment(null);
    }

    boolean onMapErrorTouch() {
        // Returning true consumes the touch; with the overlay off, which is the default here, the
        // touch goes through to the map.
        return isMapOverlayEnabled();
    }

    /**
     * Refreshes every view that shows the booking: the rows of the one-tap-booking bar, the
     * extras panel and the pick-up and drop-off fields.
     */
    private void updateBookingViews() {
        Booking booking = getBooking();
        TaxiType taxiType = getTaxiType();

        String promo = booking.getPromoCode();
        // A reward counts when the booking holds one or the presenter has one selected.
        boolean hasReward = booking.hasReward() || homePresenter.getSelectedReward() != null;
        // The promo row shows the code if there is one, else the reward's name, else the hint.
        // Example: no code and a selected reward with a name shows that name.
        mOtbTxtPromo.setText(!TextUtils.isEmpty(promo) ? promo
                : hasReward ? rewardName() : getString(R.string.otb_promo_hint));
        mRewardIcon.setVisibility(hasReward ? View.VISIBLE : View.GONE);

        mOtbTxtNotes.setText(TextUtils.isEmpty(booking.getRemarks()) ? getString(R.string.otb_notes_hint) : booking.getRemarks());

        Long pickUpTime = booking.getPickUpTime();
        // A null, zero or negative time shows as "now".
        mOtbTxtPickupTime.setText(pickUpTime == null || pickUpTime <= 0 ? getString(R.string.otb_pick_up_now)
                : com.solrazo.passenger.utils.DateTimeUtils.formatDayMonthTime(booking.getDateTime()));
        // The time row is only offered for services that take advance or Hitch bookings.
        mOtbViewPickupTime.setVisibility(taxiType != null && (taxiType.isAdvance() || taxiType.isGrabHitch()) ? View.VISIBLE : View.GONE);

        mOtbTag.setText(TextUtils.isEmpty(booking.getExpenseTag()) ? getString(R.string.otb_tag_personal) : booking.getExpenseTag());
        mConcurIcon.setVisibility(booking.isSendReceiptToConcur() ? View.VISIBLE : View.GONE);

        updatePaymentRow();

        if (taxiType != null) {
            // The presenter is told the current service on every redraw.
            homePresenter.selectTaxiType(taxiType);
        }
        bottomNavView.getBookingExtrasWidget().updateBookingViews();
        // Book buttons show only when BookingUtils finds the booking ready for this service.
        bottomNavView.setButtonsVisible(BookingUtils.isBookingReady(booking, taxiType), false);
    }

    private String rewardName() {
        // The name of the presenter's selected reward wins; otherwise the name stored on the
        // booking is used, for example one set by handleIntent.
        UserReward reward = homePresenter.getSelectedReward();
        if (reward != null && !TextUtils.isEmpty(reward.getName())) {
            return reward.getName();
        }
        return getBooking().getRewardName();
    }

    private void updatePaymentRow() {
        Booking booking = getBooking();
        String paymentTypeId = booking.getPaymentTypeId();
        // Shown as a card only when an id is set and the wallet can still use it; anything else
        // shows as cash, even if an id is stored.
        boolean card = !TextUtils.isEmpty(paymentTypeId) && cashlessManager.isPaymentTypeUsable(paymentTypeId);
        mOtbPaymentText.setText(card ? cashlessManager.getPaymentDisplayValue(paymentTypeId) : getString(R.string.book_paymenttype_cash));
        mOtbPaymentIcon.setImageResource(card ? R.drawable.ic_credit_card_gray_stroke_about : R.drawable.ic_cash_light);
    }

    // endregion

    // region - IBookingManagement

    @Override
    public void onBookingStarted() {
        // Blocks onBookingConfirmed until onResume or onBookingCancelled clears it.
        bookingInProgress = true;
    }

    /**
     * The pick-up time or the payment changed: views and fare follow.
     */
    @Override
    public void onBookingFinished() {
        updateBookingViews();
        requestFare();
    }

    @Override
    public void onBookingUpdated() {
        updateBookingViews();
    }

    @Override
    public void onBookingCancelled() {
        bookingInProgress = false;
        setPanelExpanded(false);
    }

    /**
     * The book buttons of the panel and of the extras confirm here.
     */
    @Override
    public void onBookingConfirmed() {
        if (bookingInProgress) {
            return;
        }
        Booking booking = getBooking();
        TaxiType taxiType = getTaxiType();

        // Example: an empty drop-off with a service whose drop-off is optional goes on. An empty
        // drop-off with no service selected opens the drop-off picker.
        if (booking.isEmptyDropOff() && (taxiType == null || !taxiType.isOptionalDropOff())) {
            requestDropOff();
            return;
        }
        // The code below reads taxiType, so it relies on isBookingReady being false whenever
        // taxiType is null.
        if (!BookingUtils.isBookingReady(booking, taxiType)) {
            showErrorToast(getString(R.string.booking_not_ready));
            return;
        }
        // Hitch bookings go to their own flow here and never reach the locating screen.
        if (taxiType.isGrabHitch()) {
            confirmHitchBooking(booking, taxiType);
            return;
        }
        // The first fixed-fare confirmation stops for the intro. The flag is saved first, so when
        // the intro's try button calls onTryFixedFare, this check passes on the second run.
        if (taxiType.isFixedFare() && !preferenceUtils.isSeenFixedFareIntro()) {
            preferenceUtils.setSeenFixedFareIntro(true);
            FixedFareIntroDialogFragment.showFixedFareIntro(this);
            return;
        }
        // A selected reward that the presenter says cannot be applied stops the booking here.
        if (homePresenter.getSelectedReward() != null && homePresenter.isBookingValid(booking)
                && !homePresenter.canApplyReward(homePresenter.getSelectedReward())) {
            return;
        }
        // A booking confirmed this way is never pooled; pooled bookings come through
        // onClickConfirmBooking or onBookNow.
        startLocating(false);
    }

    /**
     * The payment row of the extras opens the payment methods.
     */
    @Override
    public void openPaymentMethods() {
        // A card type that the wallet refused earlier is passed as disabled, so the payment list
        // can mark it.
        PaymentMethodActivity.start(this, REQUEST_PAYMENT, PaymentMethodActivityStartData.builder()
                .setBooking(getBooking())
                .setTaxiType(getTaxiType())
                .setDisabledPaymentMethodTypeId(bookingBundleUtil.getUnavailablePayment())
                .build());
    }

    /**
     * A hitch time was set from a notice asking for one: the booking goes on.
     */
    @Override
    public void onBookingReset() {
        // Runs the whole confirmation again, so every check in onBookingConfirmed is repeated with
        // the new time.
        onBookingConfirmed();
    }

    /**
     * The promo or delivery details were edited and handed back.
     */
    @Override
    public void onBookingResumed() {
        updateBookingViews();
        requestFare();
    }

    /**
     * A pick-up time was chosen.
     */
    @Override
    public void onBookingPaused() {
        ftuePresenter.setTipShowing(false);
    }

    /**
     * The hail button once its intro was seen: the booking goes to the pairing screen.
     */
    @Override
    public void openGrabNow(HailingOptions hailingOptions) {
        this.hailingOptions = hailingOptions;
        GrabNowActivity.start(this, getBooking(), hailingOptions);
    }

    /**
     * The hail button the first time: its intro opens with the booking.
     */
    @Override
    public void openGrabNowIntro(HailingOptions hailingOptions) {
        this.hailingOptions = hailingOptions;
        GrabNowIntroActivity.start(this, getBooking(), hailingOptions);
    }

    @Override
    public void setPoolingResponse(SupplyPoolingResponse response) {
        bookingBundleUtil.setSupplyPoolingResponse(response);
        // A non-null response counts as the passenger choosing the pooled ride; null clears both
        // the response and the choice.
        bookingBundleUtil.setSupplyPoolingSelected(response != null);
    }

    /**
     * The hitch promo dialog hands its code here.
     */
    @Override
    public void setHitchPromoCode(String promoCode) {
        getBooking().setPromoCode(promoCode);
        updateBookingViews();
    }

    /**
     * The notes row opens the notes dialog with the current notes.
     */
    @Override
    public void showNotesDialog(String notes) {
        NotesToDriverDialogFragment.show(this, notes);
    }

    /**
     * The wallet could not use the chosen card type: the booking falls back to cash.
     */
    @Override
    public void setUnavailablePayment(String cardType) {
        // Both the id and the type are cleared, and updatePaymentRow then shows cash.
        getBooking().setPaymentTypeID(null);
        getBooking().setPaymentType(null);
        bookingBundleUtil.setUnavailablePayment(cardType);
        mUnavailablePaymentWarningText.setText(getString(R.string.unavailable_payment_warning, cardType));
        mUnavailablePaymentView.setVisibility(View.VISIBLE);
        updatePaymentRow();
    }

    @Override
    public void setTaxiType(TaxiType taxiType, boolean force) {
        if (taxiType == null) {
            return;
        }
        TaxiType current = getTaxiType();
        // The service is selected again only when its id differs, unless force is set. force runs
        // selectTaxiType even for the same service, which applies the payment again and requests a
        // new fare.
        if (force || current == null || !taxiType.getId().equals(current.getId())) {
            selectTaxiType(taxiType);
        }
    }

    @Override
    public void updateTaxiType(TaxiType taxiType, boolean fromUser) {
        // fromUser becomes force, so a passenger who picks the current service still selects it
        // again.
        setTaxiType(taxiType, fromUser);
    }

    /**
     * The promo dialog hands the code here; null clears it.
     */
    @Override
    public void setPromoCode(String promoCode) {
        String old = getBooking().getPromoCode();
        getBooking().setPromoCode(promoCode);
        getBooking().setPromo(!TextUtils.isEmpty(promoCode));
        // Empty and null both count as clearing the code.
        if (TextUtils.isEmpty(promoCode)) {
            promoLog.onPromoCodeCleared(old);
        } else {
            promoLog.onPromoCodeSet(old, promoCode);
        }
        updateBookingViews();
    }

    @Override
    public BookingBundleUtil getBookingBundleUtil() {
        return bookingBundleUtil;
    }

    @Override
    public Booking getBooking() {
        return bookingBundleUtil.getBooking();
    }

    @Override
    public TaxiType getTaxiType() {
        return bookingBundleUtil.getSelectedTaxiType();
    }

    /**
     * Read by the fare area as "the fare is under surge".
     */
    @Override
    public boolean isTaxiTypeLoading() {
        return surge;
    }

    @Override
    public boolean isBookingInProgress() {
        return bookingInProgress;
    }

    @Override
    public boolean isPoolingEnabled() {
        return bookingBundleUtil.isSupplyPoolingSelected();
    }

    @Override
    public boolean isTaxiTypeSelectable(TaxiType taxiType) {
        // Java reads this as (non-null and not Hitch) or not in Hitch pre-launch. Outside
        // pre-launch every type, null included, is selectable; during pre-launch only non-null,
        // non-Hitch types are.
        return taxiType != null && !taxiType.isGrabHitch() || !bookingBundleUtil.isHitchPrelaunch();
    }

    /**
     * The wallet hands the payment type id it picked for the booking; null means cash.
     */
    @Override
    public void setPaymentTypeId(String paymentTypeId) {
        Booking booking = getBooking();
        booking.setPaymentTypeID(paymentTypeId);
        // The card type is looked up from the id; an empty id leaves the booking on cash.
        booking.setPaymentType(TextUtils.isEmpty(paymentTypeId) ? null : cashlessManager.getCardType(paymentTypeId));
        updatePaymentRow();
    }

    /**
     * A dialog hands back the booking it edited. (The top navigation's showBooking shares this
     * method; this screen does not ask it to show bookings of other businesses.)
     */
    @Override
    public void showBooking(Booking booking) {
        // When the dialog hands back the current booking object itself, only a redraw is needed.
        // Otherwise only the promo, delivery fields and remarks are copied, never the places,
        // service or payment.
        if (booking != null && booking != getBooking()) {
            Booking current = getBooking();
            current.setPromoCode(booking.getPromoCode());
            current.setPromo(booking.isPromo());
            current.setDeliveryName(booking.getDeliveryName());
            current.setDeliveryPhoneNum(booking.getDeliveryPhoneNum());
            current.setDeliveryPhoneNumCountryCode(booking.getDeliveryPhoneNumCountryCode());
            current.setDeliveryAddress(booking.getDeliveryAddress());
            current.setRemarks(booking.getRemarks());
        }
        updateBookingViews();
    }

    /**
     * The tag row opens the expense tags.
     */
    @Override
    public void openTagBooking(Booking booking) {
        TagBookingActivity.start(this, REQUEST_TAG, booking.getUserGroupId(), booking.getExpenseTag(),
                booking.getExpenseCode(), booking.getExpenseDescription(), true, false);
    }

    @Override
    public void updateFare(Float lowerBound, Float upperBound, boolean isFixedFare, String fareNotice,
                           Float compareFare, Long expiryTime) {
        Booking booking = getBooking();
        // Both bounds null means there is no quote, so the stored fare is cleared. When only one
        // bound is null, it is stored as null.
        if (lowerBound == null && upperBound == null) {
            booking.clearFare();
        } else {
            booking.setLowerFare(lowerBound);
            booking.setUpperFare(upperBound);
        }
        // A missing expiry keeps the previous expiry time.
        if (expiryTime != null) {
            booking.setFareExpiryTime(expiryTime);
        }
        // An empty notice leaves the last notice on screen.
        if (!TextUtils.isEmpty(fareNotice)) {
            bottomNavView.setFareNoticeMessage(fareNotice);
        }
        // Its callers refresh the booking views after it; refreshing them here loops with the new
        // navigation's book button, which clears the fare while they are refreshed.
        showTripFare(lowerBound, upperBound, isFixedFare, false);
    }

    /**
     * Follows the surge state of the fare area.
     */
    @Override
    public void setSurge(boolean isSurge) {
        surge = isSurge;
        // Copied into the bundle so the surge state is kept with the booking.
        bookingBundleUtil.setCurrentSurge(isSurge);
    }

    @Override
    public void refreshBookingState() {
        updateBookingViews();
    }

    @Override
    public void requestDropOff() {
        showErrorToast(getString(R.string.booking_drop_off_required));
        // Uses the drop-off row's code, so the picker's answer lands as the first drop-off.
        startPoiSelection("dropoff", REQUEST_DROPOFF);
    }

    @Override
    public void onPromoCodeClick() {
        PromoDialogFragment.show(this, false, getBooking());
    }

    @Override
    public boolean isPriorityBooking() {
        return !TextUtils.isEmpty(getBooking().getPriorityAllocation());
    }

    @Override
    public void confirmPriorityBooking() {
        onBookingConfirmed();
    }

    /**
     * The pooled ride offered for this trip is explained before it is booked.
     */
    @Override
    public void confirmPoolBooking() {
        SupplyPoolingResponse response = bookingBundleUtil.getSupplyPoolingResponse();
        // When there is an offer, the dialog asks the passenger, and its book-now button comes
        // back through onBookNow.
        if (response != null) {
            ILikeItFastDialogFragment.show(this, response, getBooking());
        } else {
            onBookingConfirmed();
        }
    }

    /**
     * A hitch pick-up time.
     */
    @Override
    public void setHitchPickUpTime(long pickUpTime) {
        bookingBundleUtil.setHitchPickUpTime(pickUpTime);
    }

    /**
     * The pick-up time of an advance booking; null books now.
     */
    @Override
    public void setPickUpTime(Long pickUpTime) {
        Booking booking = getBooking();
        booking.setPickUpTime(pickUpTime);
        // Null books now; any other value, 0 included, marks an advance booking, even though
        // updateBookingViews shows 0 or less as "now".
        booking.setAdvanceBooking(pickUpTime != null);
    }

    @Override
    public void resetBooking() {
        Booking booking = getBooking();
        // The places, service, payment and expense tag are kept.
        booking.clearReward();
        booking.setPromoCode(null);
        booking.setPromo(false);
        booking.setRemarks(null);
        booking.setPickUpTime(null);
        booking.setAdvanceBooking(false);
        homePresenter.refreshRewards();
        updateBookingViews();
    }

    // endregion

    // region - confirming

    private void confirmHitchBooking(Booking booking, TaxiType taxiType) {
        long pickUpTime = bookingBundleUtil.getHitchPickUpTime();
        // With no Hitch time yet, the date picker opens in its Hitch mode and confirmation stops
        // here.
        if (pickUpTime <= 0) {
            bottomNavView.getBookingExtrasWidget().showDatePicker(true);
            return;
        }
        HitchLoadingDialogFragment.showForPassenger(getSupportFragmentManager(), pickUpTime, booking.getRemarks(),
                bookingBundleUtil.getHitchPassengerCount(), taxiType.getId(), booking.getPaymentTypeId(),
                booking.getPaymentType(), bookingBundleUtil.getHitchBookingFare(), bookingBundleUtil.isHitchSameGender(),
                booking.getExpenseTag(), booking.getExpenseCode(), booking.getExpenseDescription(),
                booking.getUserGroupId(), booking.getPromoCode());
    }

    /**
     * The booking goes to the locating screen, which creates the ride and waits for a driver.
     */
    private void startLocating(boolean supplyPooling) {
        // Set first, so a second confirmation during this call or after it is ignored until
        // onResume clears it.
        bookingInProgress = true;
        Booking booking = getBooking();
        // Remembered so that getDefaultTaxiType picks this service next time.
        preferenceUtils.setLastUsedTaxiTypeId(booking.getTaxiTypeId());
        selectedPoiManager.logSelectedPois(booking);

        Intent intent = LocatingActivityIntentCreator.createIntent(this, LocatingActivityData.builder()
                .setBooking(booking.getNewCopy())
                .setAvailableTaxiTypes(bookingBundleUtil.getTaxiTypes())
                .setSupplyPooling(supplyPooling)
                .setSupplyPoolingResponse(bookingBundleUtil.getSupplyPoolingResponse())
                .setFareNoticeType(bookingBundleUtil.getFareSurgeType())
                .setFareCurrencySymbol(bookingBundleUtil.getCurrencySymbol())
                .setAdditionalFare(bookingBundleUtil.getAdditionalBookingFare())
                .setNearByDriversMap(bookingBundleUtil.getDriverList())
                .setHasFixedFare(booking.isFixedFare())
                .build());
        startActivity(intent);

        // The next booking starts from the same places, without the one-off extras.
        resetBooking();
    }

    @Override
    public void onClickTryTaxi(TaxiType car) {
        selectTaxiType(car);
    }

    @Override
    public void onClickConfirmBooking() {
        // The confirm dialog books pooled only if the passenger chose the pooled ride.
        startLocating(bookingBundleUtil.isSupplyPoolingSelected());
    }

    @Override
    public void onBookNow(Booking booking) {
        // Book now from the pooled-ride dialog always books with pooling on.
        startLocating(true);
    }

    @Override
    public void onRewardDialogClosed() {
        ftuePresenter.setTipShowing(false);
    }

    @Override
    public void onTermsClicked() {
        UserReward reward = homePresenter.getSelectedReward();
        if (reward != null && reward.getTermsAndConditions() != null && reward.getTermsAndConditions().details() != null) {
            new AlertDialog.Builder(this)
                    .setMessage(TextUtils.join("\n", reward.getTermsAndConditions().details()))
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    @Override
    public void onBookWithoutPromo() {
        // Booking without the reward reloads the rewards, drops the reward from the booking and
        // goes straight to locating, skipping the checks in onBookingConfirmed.
        homePresenter.refreshRewards();
        getBooking().clearReward();
        updateBookingViews();
        startLocating(false);
    }

    @Override
    public void onTryFixedFare() {
        // The intro flag was saved before the intro opened, so this second confirmation passes the
        // fixed-fare check.
        onBookingConfirmed();
    }

    @Override
    public void onTryGrabShare() {
        // Picks the first shared-ride service in the list; if there is none, the selection stays
        // as it is.
        for (TaxiType taxiType : bookingBundleUtil.getTaxiTypes()) {
            if (taxiType.isGrabShare()) {
                selectTaxiType(taxiType);
                break;
            }
        }
    }

    @Override
    public void onNotesUpdated(String notes) {
        getBooking().setRemarks(notes);
        updateBookingViews();
    }

    // Called by the promo dialog once a code is accepted: the payment for it is chosen next.
    public void requestPaymentFlow() {
        // Payment methods open only when the service takes cards and the wallet has no primary
        // card.
        if (getTaxiType() != null && getTaxiType().isCardPaymentAvailable() && !cashlessManager.hasPrimaryCard()) {
            openPaymentMethods();
        }
    }

    // Hitch: the booking was created; the passenger is told before the screen moves on.
    public void showHitchConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.hitch_booking_created)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        resetBooking();
    }

    // Hitch: the promo code was refused when the booking was created; it is asked for again.
    public void validateHitchPromo() {
        // true asks openHitchForType to show the Hitch promo dialog again for the current service.
        openHitchForType(getBooking().getTaxiTypeId(), true);
    }

    public void showMessageDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void openHitchForType(String taxiTypeId, boolean promoInvalid) {
        // An id that is not in the list leaves the selection unchanged but still goes on to the
        // promo check.
        TaxiType taxiType = TaxiTypeUtils.findTaxiTypeById(bookingBundleUtil.getTaxiTypes(), taxiTypeId);
        if (taxiType != null) {
            selectTaxiType(taxiType);
        }
        Booking booking = getBooking();
        PointOfInterest pickUp = booking.getPickUp();
        PointOfInterest dropOff = booking.getDropOff();
        // The promo dialog needs the coordinates of both places; without promoInvalid this method
        // only selects the service.
        if (!promoInvalid || PointOfInterest.isEmptyOrNull(pickUp) || PointOfInterest.isEmptyOrNull(dropOff)) {
            return;
        }
        HitchPromoDialogFragment.newInstance(true, booking.getPromoCode(), taxiTypeId,
                pickUp.getLatitude(), pickUp.getLongitude(), dropOff.getLatitude(), dropOff.getLongitude(),
                booking.getUserGroupId(), booking.getPaymentTypeId(), bookingBundleUtil.getHitchPickUpTime())
                .show(getSupportFragmentManager(), HitchPromoDialogFragment.TAG);
    }

    // endregion

    // region - ITaxiTypesListener

    @Override
    public void onTaxiTypeSelected(TaxiType taxiType, boolean fromUser) {
        selectTaxiType(taxiType);
    }

    /**
     * The service button of the top navigation: the list is offered again.
     */
    @Override
    public void onTaxiTypesLoaded(String serviceId, List<TaxiType> taxiTypes) {
        // The arguments are not used here.
        bottomNavView.showTaxiPicker();
    }

    @Override
    public void onRetryClicked() {
        loadTaxiTypesForPickup();
    }

    /**
     * A tap on the selected service shows what it is.
     */
    @Override
    public void onSameTaxiTypeClicked() {
        TaxiType taxiType = getTaxiType();
        List<TaxiType> taxiTypes = getTaxiTypes();
        if (taxiType != null && taxiTypes != null) {
            // Opens the info of the selected service at its position in a copy of the list.
            // indexOf returns -1 when the service is absent, and max turns that into 0.
            new com.zalnonia.passenger.Navigator(this).openTaxiInfo(taxiType.getName(),
                    new ArrayList<>(taxiTypes), Math.max(0, taxiTypes.indexOf(taxiType)));
        }
    }

    @Override
    public void onTaxiTypeChanged(TaxiType taxiType, boolean fromUser) {
        // The fare of the previous service does not apply to the new one.
        getBooking().clearFare();
        // Pooling is deselected as well, because its offer was made for the previous service.
        bookingBundleUtil.setSupplyPoolingSelected(false);
    }

    @Override
    public List<TaxiType> getTaxiTypes() {
        return ofThisBusiness(bookingBundleUtil.getTaxiTypes());
    }

    /**
     * The services this screen offers. The server lists every business's services together: the
     * booking screen offers them all (a food service opens the food screen, a delivery one books a
     * parcel), the delivery screen only the delivery ones.
     */
    private List<TaxiType> ofThisBusiness(List<TaxiType> taxiTypes) {
        // Example: for TRANSPORTATION the list is returned as is, the same object; for DELIVERY a
        // new list holds only the types for which doDelivery is true.
        if (taxiTypes == null || getServiceBusiness() != Business.DELIVERY) {
            return taxiTypes;
        }
        List<TaxiType> deliveries = new ArrayList<>();
        for (TaxiType taxiType : taxiTypes) {
            if (taxiType.doDelivery()) {
                deliveries.add(taxiType);
            }
        }
        return deliveries;
    }

    @Override
    public TaxiType getSelectedTaxiType() {
        return bookingBundleUtil.getSelectedTaxiType();
    }

    /**
     * The service of a deep link, else the last one booked, else the first offered.
     */
    @Override
    public TaxiType getDefaultTaxiType() {
        List<TaxiType> taxiTypes = getTaxiTypes();
        // A missing or empty list gives no default.
        if (taxiTypes == null || taxiTypes.isEmpty()) {
            return null;
        }
        TaxiType taxiType = null;
        if (!TextUtils.isEmpty(bookingBundleUtil.getDeeplinkTaxiTypeId())) {
            taxiType = TaxiTypeUtils.findTaxiTypeById(taxiTypes, bookingBundleUtil.getDeeplinkTaxiTypeId());
        }
        if (taxiType == null && !TextUtils.isEmpty(preferenceUtils.getLastUsedTaxiTypeId())) {
            taxiType = TaxiTypeUtils.findTaxiTypeById(taxiTypes, preferenceUtils.getLastUsedTaxiTypeId());
        }
        // Example: a link id that is not in the list, with a last-used id that is, gives the
        // last-used service. When neither is found, the first service in the list is used.
        return taxiType != null ? taxiType : taxiTypes.get(0);
    }

    private void selectTaxiType(TaxiType taxiType) {
        Booking booking = getBooking();
        TaxiType previous = getTaxiType();
        bookingBundleUtil.setTaxiType(taxiType);
        // The fare is cleared only when the id changes; selecting the same service again keeps the
        // fare until the new quote arrives.
        if (previous == null || !previous.getId().equals(taxiType.getId())) {
            booking.clearFare();
        }
        // The wallet picks the payment the service takes.
        cashlessManager.applyPaymentForBooking(bookingBundleUtil.isFromAndroidPay(), taxiType, booking, this, false);
        // Whether a second drop-off can be added depends on the service, so the button is updated.
        mPickUpDropOffBookingWidget.updateAddDropOffButton();
        homePresenter.trackBooking();
        // Redraw first, then request the fare; requestFare reads the booking that was just
        // updated.
        updateBookingViews();
        requestFare();
        // This is the same one-time intro as in onBookingConfirmed. Whichever runs first saves the
        // flag, so the intro shows once in all.
        if (taxiType.isFixedFare() && !preferenceUtils.isSeenFixedFareIntro()) {
            preferenceUtils.setSeenFixedFareIntro(true);
            FixedFareIntroDialogFragment.showFixedFareIntro(this);
        }
        showHitchEntries(taxiType);
    }

    /**
     * The Hitch entries follow the server's Hitch rollout for the chosen Hitch service: before the
     * launch, pre-booking (with driver sign-up); once launched, driver sign-up.
     */
    private void showHitchEntries(TaxiType taxiType) {
        // Services that are not Hitch get a null rollout, which hides both entries.
        String rollout = taxiType.isGrabHitch() ? HitchRolloutUtils.getRollout(taxiType.getId(), this) : null;
        findViewById(R.id.hitch_pre_booking_layout).setVisibility(
                HitchRollout.HITCH_ROLLOUT_TYPE_PRELAUNCH.equals(rollout) ? View.VISIBLE : View.GONE);
        mHitchDriverSignUpLayout.setVisibility(HitchRollout.HITCH_ROLLOUT_TYPE_FULL.equals(rollout) ? View.VISIBLE : View.GONE);
    }

    // endregion

    // region - IHomeView

    /**
     * A new quote arrived.
     */
    @Override
    public void refreshView() {
        updateBookingViews();
        // A new quote may change the pooled-ride offer, so it is loaded again.
        supplyPoolingPresenter.loadSupplyPooling();
    }

    @Override
    public void showBookingPanel() {
        setPanelExpanded(true);
    }

    /**
     * Nothing else is pending: the services are shown as loading until they answer.
     */
    @Override
    public void showMapLoading() {
        // Only while services are being fetched; at any other time the call does nothing.
        if (taxiTypesLoading) {
            bottomNavView.showLoading();
        }
    }

    /**
     * The fare area asks for the panel to be open (1) or closed (0).
     */
    @Override
    public void setMapZoom(float offset) {
        // Example: an offset of 1 expands the panel, while 0.5 or 0 collapses it.
        setPanelExpanded(offset >= 1f);
    }

    /**
     * Device locations posted on the bus; the first one without a pick-up sets it.
     */
    @Override
    public void moveMapToLocation(Location location) {
        resolvePickup(location);
    }

    @Override
    public void showSurgeInfo(FareSurgeType fareSurgeType, String currencySymbol, double additionalFee) {
        bottomNavView.setFareSurge(fareSurgeType, currencySymbol, additionalFee);
        // The surge tip only shows when the fare really is under surge.
        if (fareSurgeType != null && fareSurgeType.isSurge()) {
            ftuePresenter.showSurgeTip();
        }
    }

    @Override
    public void showReward(IReward reward) {
        mRewardIcon.setVisibility(reward != null ? View.VISIBLE : View.GONE);
        // A reward without a name leaves the promo text as it was, but the icon still shows.
        if (reward != null && !TextUtils.isEmpty(reward.name())) {
            mOtbTxtPromo.setText(reward.name());
        }
    }

    @Override
    public void showUserReward(UserReward userReward) {
        showReward(userReward);
    }

    @Override
    public void showRewardVerification(VerifyRewardResponse response) {
        Booking booking = getBooking();
        // The discounted bounds are only replaced when the response carries a new fare.
        if (response.getUpdatedFare() != null) {
            booking.setFareDiscountedLowerBound(response.getUpdatedFare().getFareLowerBound());
            booking.setFareDiscountedUpperBound(response.getUpdatedFare().getFareUpperBound());
        }
        updateBookingViews();
        // Drawn from the booking's own bounds and not as loading.
        showTripFare(booking.getActualLowerFare(), booking.getActualUpperFare(), booking.isFixedFare(), false);
    }

    @Override
    public void showFareEstimate(Float fareMin, Float fareMax, boolean fixedFare, String notice, Float compareFare, Long expiryTime) {
        updateFare(fareMin, fareMax, fixedFare, notice, compareFare, expiryTime);
    }

    @Override
    public void showRewardForCode(String message, Reward selectedReward) {
        // Without a selected reward, the dialog gets only the message.
        RewardInValidDialog.show(getSupportFragmentManager(), selectedReward != null
                ? RewardInValidDialog.createArguments(message, selectedReward)
                : RewardInValidDialog.createArguments(message));
    }

    /**
     * The promo code could not be checked: the booking is shown as it stands and quoted again.
     */
    @Override
    public void showBookingState(boolean requote, Booking booking) {
        updateBookingViews();
        if (requote) {
            requestFare();
        }
    }

    @Override
    public void showPickupPin() {
        // pickupLatLng belongs to the map base class; when it is null, nothing is drawn.
        if (pickupLatLng != null) {
            setPickupLocation(pickupLatLng);
        }
    }

    @Override
    public void showOneTapBooking() {
        // The one-tap-booking rows stand for the details once a service is chosen.
        mLayoutOneTapBooking.setVisibility(View.VISIBLE);
    }

    /**
     * Hitch with a destination: the pick-up time is asked for.
     */
    @Override
    public void showPickupTime() {
        mOtbViewPickupTime.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPickupAddress() {
        PointOfInterest pickUp = getBooking().getPickUp();
        // With no pick-up the address is null.
        return pickUp == null ? null : pickUp.getAddress();
    }

    @Override
    public void resetBookingForm() {
        // Only the pick-up time is cleared, and the other fields keep their values.
        setPickUpTime(null);
        updateBookingViews();
    }

    @Override
    public void showRewardVerificationFailed() {
        showErrorToast(getString(R.string.reward_verification_failed));
    }

    /**
     * The reward was dropped.
     */
    @Override
    public void hideReward() {
        mRewardIcon.setVisibility(View.GONE);
        updateBookingViews();
    }

    @Override
    public void clearBookingError() {
        mUnavailablePaymentView.setVisibility(View.GONE);
    }

    /**
     * Nearby drivers arrived for the booked service: they are drawn on the map.
     */
    @Override
    public void showNearbyDriversForService() {
        TaxiType taxiType = getTaxiType();
        if (taxiType == null) {
            return;
        }
        // Drivers are kept per service id. A service with no drivers listed draws nothing, and so
        // does a map that is not ready yet.
        List<com.solrazo.passenger.rest.model.NearbyTaxiDriver> drivers = bookingBundleUtil.getDriverList().get(taxiType.getId());
        if (drivers != null && getGoogleMap() != null) {
            showNearbyDrivers(drivers, TaxiType.ServiceTypePinEnum.DEFAULT);
        }
    }

    @Override
    public void hideLocationPermissionHint() {
        mToastWidget.hide();
    }

    @Override
    public void showServiceUnavailable() {
        showErrorToast(getString(R.string.service_unavailable));
    }

    @Override
    public void enableBookButton() {
        bottomNavView.setBookNowEnabled(true);
    }

    @Override
    public void disableBookButton() {
        bottomNavView.setBookNowEnabled(false);
    }

    /**
     * The server offers another service for this trip; the passenger chooses.
     */
    @Override
    public void showBookingConfirmation() {
        SupplyPoolingResponse response = bookingBundleUtil.getSupplyPoolingResponse();
        Booking booking = getBooking();
        ConfirmBookingDialog.showConfirmBookingDialog(this, response, getTaxiType(), bookingBundleUtil.getFareSurgeType(),
                bookingBundleUtil.getCurrencySymbol(), bookingBundleUtil.getAdditionalBookingFare(), booking.getFareSignature());
    }

    @Override
    public void showMessageWithCode(String message, int seconds) {
        mToastWidget.showToast(message, color(R.color.taxi_black), ContextCompat.getColor(this, android.R.color.white), seconds);
    }

    /**
     * Which payments the service takes right now: the card one is chosen, or cash is possible.
     */
    @Override
    public void showPaymentOptions(boolean cashlessSelected, boolean cashAvailable) {
        updatePaymentRow();
        // The warning only shows when neither a card is chosen nor cash is allowed; otherwise an
        // earlier warning is left as it was.
        if (!cashlessSelected && !cashAvailable) {
            mUnavailablePaymentWarningText.setText(R.string.no_payment_available_warning);
            mUnavailablePaymentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTaxiTypes(List<TaxiType> taxiTypes) {
        taxiTypesLoading = false;
        // The list is filtered for this screen's business first. An empty result shows the
        // unavailable message and keeps the old selection.
        taxiTypes = ofThisBusiness(taxiTypes);
        if (taxiTypes == null || taxiTypes.isEmpty()) {
            showServiceUnavailable();
            return;
        }
        TaxiType selected = getTaxiType();
        // Example: a selected service whose id is missing from the new list falls back to
        // getDefaultTaxiType.
        if (selected == null || TaxiTypeUtils.findTaxiTypeById(taxiTypes, selected.getId()) == null) {
            selectTaxiType(getDefaultTaxiType());
        } else {
            // The service keeps its choice, with the details of the new list.
            selectTaxiType(TaxiTypeUtils.findTaxiTypeById(taxiTypes, selected.getId()));
        }
        // Refreshed after the selection, so the bottom navigation draws the list with the new
        // choice.
        bottomNavView.refreshTaxiTypes();
        ftuePresenter.showWalletTip();
    }

    /**
     * Whether the booking can be made as it stands.
     */
    @Override
    public void setBookingAvailable(boolean bookingReady) {
        bottomNavView.setButtonsVisible(bookingReady, false);
    }

    @Override
    public void setPromoVisible(boolean visible) {
        findViewById(R.id.otb_txt_promo_clickable).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFareVisible(boolean visible) {
        if (!visible) {
            // A hidden fare puts the wait-time label in the fare slot; true leaves the slot to the
            // next fare update.
            bottomNavView.setFare(getString(R.string.estimated_wait_time_btn));
        }
    }

    /**
     * The one-tap-booking rows are offered while nothing is being booked.
     */
    @Override
    public void setOneTapBookingVisible(boolean visible) {
        mLayoutOneTapBooking.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setConcurVisible(boolean concur) {
        mConcurIcon.setVisibility(concur ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCashlessSelected(boolean cashlessSelected) {
        mOtbPaymentIcon.setImageResource(cashlessSelected ? R.drawable.ic_credit_card_gray_stroke_about : R.drawable.ic_cash_light);
    }

    /**
     * A pick-up time is set.
     */
    @Override
    public void setScheduled(boolean scheduled) {
        // The activated state lets the time text be styled differently when a pick-up time is set.
        mOtbTxtPickupTime.setActivated(scheduled);
    }

    @Override
    public void setPickupEnabled(boolean enabled) {
        mPickUpDropOffBookingWidget.setEnabled(enabled);
    }

    /**
     * The expense tag of the booking.
     */
    @Override
    public void showExpenseTag(String expenseTag) {
        mOtbTag.setText(TextUtils.isEmpty(expenseTag) ? getString(R.string.otb_tag_personal) : expenseTag);
    }

    /**
     * Whether the scheduled day can still be booked.
     */
    @Override
    public void setPickupTimeEnabled(boolean enabled) {
        mOtbTxtPickupTime.setEnabled(enabled);
    }

    /**
     * The promo code of the booking.
     */
    @Override
    public void showPromoCode(String promoCode) {
        // An empty code leaves whatever text the promo row already shows.
        if (!TextUtils.isEmpty(promoCode)) {
            mOtbTxtPromo.setText(promoCode);
        }
    }

    /**
     * The notes to the driver.
     */
    @Override
    public void showRemarks(String remarks) {
        mOtbTxtNotes.setText(TextUtils.isEmpty(remarks) ? getString(R.string.otb_notes_hint) : remarks);
    }

    @Override
    public void showPromoMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            mToastWidget.showMessage(message);
        }
    }

    /**
     * The fare notice (fixed fare, shared ride).
     */
    @Override
    public void showNotice(String message) {
        bottomNavView.setFareNoticeMessage(message);
    }

    @Override
    public void goToNextStep() {
        setPanelExpanded(true);
    }

    @Override
    public void showGrabShareIntro() {
        if (!preferenceUtils.isSeenGrabShareIntroDialog()) {
            preferenceUtils.setSeenGrabShareIntroDialog(true);
            GrabShareIntroDialogFragment.showGrabShareIntro(this);
        }
    }

    private void showErrorToast(String message) {
        mToastWidget.showToastWithColors(message, color(R.color.standard_red), ContextCompat.getColor(this, android.R.color.white));
    }

    // endregion

    // region - IFtueView: one tip at a time, in the toast bar; showing it frees the slot.

    private void showTip(int textRes) {
        mToastWidget.showMessage(getString(textRes));
        ftuePresenter.setTipShowing(false);
    }

    @Override
    public void showWalletTip() {
        showTip(R.string.ftue_wallet_tip);
    }

    @Override
    public void showExpenseTip(boolean isCorp, boolean isNewUser) {
        // isCorp and isNewUser do not change the text.
        showTip(R.string.ftue_expense_tip);
    }

    @Override
    public void showNewUserTip() {
        showTip(R.string.ftue_new_user_tip);
    }

    @Override
    public void showTollTip() {
        showTip(R.string.ftue_toll_tip);
    }

    @Override
    public void showConcurTip() {
        showTip(R.string.ftue_concur_tip);
    }

    @Override
    public void showUserGroupTip() {
        showTip(R.string.ftue_user_group_tip);
    }

    @Override
    public void showHitchTip() {
        showTip(R.string.ftue_hitch_tip);
    }

    @Override
    public void showDropoffTip() {
        showTip(R.string.ftue_dropoff_tip);
    }

    @Override
    public void showCashlessTip() {
        showTip(R.string.ftue_cashless_tip);
    }

    @Override
    public void showSurgeTip() {
        showTip(R.string.ftue_surge_tip);
    }

    @Override
    public void showWelcomeTip() {
        showTip(R.string.ftue_welcome_tip);
    }

    @Override
    public void showPickupTip() {
        showTip(R.string.ftue_pickup_tip);
    }

    @Override
    public void showPromoTip() {
        showTip(R.string.ftue_promo_tip);
    }

    @Override
    public void showPaymentTip(String title) {
        // The tip text comes from the caller, not from a string resource.
        mToastWidget.showMessage(title);
        ftuePresenter.setTipShowing(false);
    }

    // endregion

    // region - ISupplyPoolingView

    @Override
    public void showPoolingPrompt() {
        bottomNavView.showPoolingButton(true);
    }

    @Override
    public void hidePoolingPrompt() {
        bottomNavView.hidePoolingButton();
    }

    /**
     * The first time a pooled ride is offered, the panel covers point at it.
     */
    @Override
    public void showPoolingDetails() {
        bottomNavView.hideBottomNav();
    }

    @Override
    public void hidePoolingDetails() {
        bottomNavView.showPoolingButton(true);
    }

    @Override
    public void setPoolingEnabled(boolean enabled) {
        if (enabled) {
            bottomNavView.showPoolingButton(true);
        } else {
            bottomNavView.hidePoolingButton();
        }
    }

    @Override
    public boolean isPoolingSelected() {
        return bookingBundleUtil.isSupplyPoolingSelected();
    }

    // endregion

    // region - TopNavMenuHolderView and TopNavMenuFragment.CallBack (top navigation)

    @Override
    public void showLoading() {
        mPickUpDropOffBookingWidget.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        mPickUpDropOffBookingWidget.setEnabled(true);
    }

    @Override
    public void showDefaultState() {
        // The menu is found by its class's simple name, the same tag that showBusiness adds it
        // with. commitAllowingStateLoss lets this run after the state is saved, but the change may
        // then be lost on restore.
        Fragment menu = getSupportFragmentManager().findFragmentByTag(TopNavMenuFragment.class.getSimpleName());
        if (menu != null) {
            getSupportFragmentManager().beginTransaction().remove(menu).commitAllowingStateLoss();
        }
    }

    @Override
    public void showBusiness(Business business) {
        // Only one menu at a time: it is added only when none is present.
        if (getSupportFragmentManager().findFragmentByTag(TopNavMenuFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.top_nav_menu_fragment_container, TopNavMenuFragment.newInstance(business),
                            TopNavMenuFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showBusinessesForBooking(List<Business> businesses, Booking booking) {
        mToastWidget.showMessage(getString(R.string.booking_in_progress_elsewhere));
    }

    @Override
    public void hideBooking(Booking booking) {
        mToastWidget.showMessage(getString(R.string.booking_in_progress_elsewhere));
    }

    @Override
    public void clearBooking(Booking booking) {
        mToastWidget.hide();
    }

    @Override
    public void hideBusinesses(List<Business> businesses) {
        showDefaultState();
    }

    @Override
    public void onBusinessChosen(Business business, List<Business> availableBusinesses) {
        showDefaultState();
        // Choosing this screen's own business only closes the menu.
        if (business == getServiceBusiness()) {
            return;
        }
        // TRANSPORTATION is reached only from a subclass whose business differs, and it opens a
        // plain booking screen. Every business not listed here opens food with the current
        // pick-up, booking and service.
        switch (business) {
            case DELIVERY:
                startActivity(DeliveryActivity.newIntent(this));
                break;
            case TRANSPORTATION:
                startActivity(createIntent(this));
                break;
            default:
                new com.zalnonia.passenger.Navigator(this).openGrabFood(getBooking().getPickUp(), getBooking(), getTaxiType());
                break;
        }
    }

    @Override
    public void onRootClicked() {
        showDefaultState();
    }

    @Override
    public void onMenuShown() {
    }

    @Override
    public void onMenuHidden() {
    }

    // endregion

    // region - ProcessFailedPaymentContract.View

    @Override
    public void showRetrying(String label, String amount) {
        // The label and the amount are joined with a single space.
        showProgressDialog(label + " " + amount, false);
    }

    @Override
    public void showOptions() {
        FailedPaymentDialogFragment.showWithOption(this, true);
    }

    @Override
    public void showResult(boolean success) {
        hideProgressDialog();
        if (!success) {
            showErrorToast(getString(R.string.failed_payment_retry_failed));
        }
    }

    // endregion

    // region - FailedPaymentDialogFragment.IFailedPaymentCallback

    @Override
    public void onPrimaryClicked() {
        // The primary button opens the payment methods in debt-paying mode.
        PaymentMethodActivity.startForPayingDebt(this);
    }

    @Override
    public void onSecondaryClicked() {
        // empty: the dialog closes
    }

    // endregion

    // region - NavigationDrawerFragment.OnNavigationListener

    @Override
    public DrawerLayout getDrawer() {
        return mDrawerLayout;
    }

    @Override
    public boolean isGuest() {
        // The passenger counts as a guest when no session id is stored.
        return !PassengerStorage.getInstance().hasSessionId();
    }

    @Override
    public void onUnreadMessageCountChanged(int unreadCount) {
        // no-op: the drawer shows its own unread count
    }

    @Override
    public void onInviteVisibilityChanged(boolean visible) {
        // no-op
    }

    @Override
    public void onRefreshNavigation() {
        // no-op
    }

    // endregion

}
