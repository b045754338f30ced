/*
 * Drives the screen that searches for a driver for one booking. It runs a six-second countdown,
 * then asks the server for a pending booking and either creates the booking or loads the one the
 * server already has. Once the booking has an id, loader 2 loads it and the drivers handler is
 * scheduled. A bus listener handles each LocateDriverResponse: it fills the nearby-driver list,
 * retries an unallocated booking on a timer while the retry budget lasts, or moves to the
 * tracking, located or unallocated screens. The booking, the current timer and the flags
 * hasCountedDown, isRetrying and isResultPending are shared by every step, and onCreate restores
 * them so a recreated activity resumes at the same step.
 */
package com.zalnonia.passenger.locate.locating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.solrazo.passenger.PassengerConstants;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.GrabFoodAPI;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.DefaultResponse;
import com.solrazo.passenger.rest.model.DriverPlan;
import com.solrazo.passenger.rest.model.FareSurgeType;
import com.solrazo.passenger.rest.model.LocateDriverResponse;
import com.solrazo.passenger.rest.model.PendingBookingResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.grabfood.deliveryData.DeliveryData;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.deeplink.DeepLinkingUtils;
import com.zalnonia.passenger.di.component.locating.LocatingActivityComponent;
import com.zalnonia.passenger.di.module.locating.LocatingActivityModule;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.gcm.GCMManager;
import com.zalnonia.passenger.locate.located.LocatedWidget;
import com.zalnonia.passenger.locate.locating.presenter.ILocatingPresenter;
import com.zalnonia.passenger.locate.locating.view.ILocatingView;
import com.zalnonia.passenger.locate.unallocated.UnallocatedActivity;
import com.zalnonia.passenger.register.simplifiedregistration.SimplifiedRegisterActivity;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.support.SupportActivity;
import com.zalnonia.passenger.tracking.TrackingActivity;
import com.zalnonia.passenger.utils.DefaultHttpError;
import com.zalnonia.passenger.utils.DeliveryDetailsUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.utils.loader.AbstractObservingLoader;
import com.zalnonia.passenger.utils.loader.BookingLoaderManager;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.widget.PickupDropoffWidget;
import com.zalnonia.passenger.widget.TripFareWidget;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Acts as its own booking loader callback, click listener, located-widget listener and presenter
 * view, so the presenter and both loaders report straight back into this activity's state.
 */
public class LocatingActivity extends ATrackedActivity implements LoaderManager.LoaderCallbacks<Booking>, View.OnClickListener,
    LocatedWidget.OnClickLocatedWidgetListener, ILocatingView {

    private static final String           TAG                  = "LocatingActivity";
    /**
     * Length of the first countdown before the pending-booking check runs; each tick shows whole
     * seconds left.
     */
    private static final long             searchTimeoutMillis  = TimeUnit.SECONDS.toMillis(6);
    /**
     * Tick period shared by the search timer and the retry timer, so both refresh their text once
     * per second.
     */
    private static final long             tickIntervalMillis   = TimeUnit.SECONDS.toMillis(1);
    /**
     * Final and shared by every path that stops or restarts polling; it is pointed at the current
     * booking id only in onLoadFinished, before scheduleNextUpdate.
     */
    private final        LocatingDriversHandler driversHandler  = new LocatingDriversHandler();
    @BindView(R.id.locating_sonar)
    SonarView mSonarView;
    @BindView(R.id.tv_count_down)
    TextView mTxtCountDown;
    @BindView(R.id.lac_footer)
    LinearLayout mllFooter;
    @BindView(R.id.lamv_locating_list)
    ListView mListView;
    @BindView(R.id.tv_cancel)
    View     mCancelBooking;
    @BindView(R.id.pick_drop_off_widget)
    PickupDropoffWidget mPickUpDropoffWidget;
    @BindView(R.id.trip_fare_widget)
    TripFareWidget mTripFareWidget;
    @BindView(R.id.rl_booking_info)
    View           mViewBookingInfo;
    @BindView(R.id.txt_warning)
    TextView       mTxtWarning;
    @BindView(R.id.lac_tv_no_driver)
    TextView mtvNoDriverFound;
    @BindView(R.id.lac_tv_next_search)
    TextView mtvNextSearch;
    /**
     * Adapter over the drivers list; updateDriverList and the cancel paths change that list in
     * place and then call notifyDataSetChanged.
     */
    private LocatingAdapter             adapter;
    /**
     * Capped at maxDriverCount entries by updateDriverList and saved across recreation under
     * "drivers".
     */
    private ArrayList<Driver>           drivers;
    private Booking                     booking;
    /**
     * Set only from the winner in a LocateDriverResponse; showDriverAssigned does nothing while it
     * is null.
     */
    private Driver                      assignedDriver;
    /**
     * True once the first countdown has finished; a recreated activity with this set and no
     * booking id skips the timer and goes straight to the pending-booking request.
     */
    private boolean                     hasCountedDown;
    /**
     * Set when the unallocated screen returns a new booking, and then passed back to that screen
     * as setHasRetriedBooking on the next unallocation.
     */
    private boolean                     isNewBookingCreated;
    private CountDownTimer              countDownTimer;
    /**
     * True only when onCreate ran without saved state, so the advance-booking notification is
     * scheduled once and not again after recreation.
     */
    private boolean                     isFreshStart;
    /**
     * Incremented by each openUnallocated call and passed to the unallocated screen.
     */
    private int                         retryCount;
    private int                         maxDriverCount;
    /**
     * True while the retry timer runs, so further unallocated or cancelled responses in that
     * window neither use up a retry nor open the unallocated screen.
     */
    private boolean                     isRetrying;
    /**
     * True from openUnallocated until onActivityResult handles request code 1; while true,
     * createBooking does nothing and onCreate starts no timer or loader.
     */
    private boolean                     isResultPending;
    /**
     * Handed to the unallocated screen once and then zeroed, so a second unallocation passes 0.
     */
    private int                         fareGroupCode;
    private boolean                     isLifEnabled;
    private SparseArray<TaxiType>       taxiTypes;
    private String                      currencySymbol;
    private double                      additionalFare;
    private FareSurgeType               fareSurgeType;
    private SupplyPoolingResponse       supplyPoolingResponse;
    private boolean                     isGrabFood;
    /**
     * The analytics state name, also returned by getAnalyticsStateName; setAnalyticsState switches
     * it between searching and waiting to retry.
     */
    private String                      analyticsState       = "FINDING_DRIVER";
    /**
     * Retry budget. With a maximum of 3, three unallocated responses each start a retry (the
     * budget goes 2, 1, 0) and the fourth takes it to -1 and opens the unallocated screen; with a
     * maximum of 0, the first one opens it.
     */
    private int                         remainingRetries;
    /**
     * Length of the retry timer, read from the feature settings together with the retry budget.
     */
    private long                        retryIntervalMillis;
    @Inject
    ILocatingPresenter presenter;
    @Inject
    SelectedPoiManager selectedPoiManager;
    @Inject
    IBookingDao        bookingDao;
    @Inject
    PassengerRepository passengerRepository;

    /**
     * Packs the launch arguments under the keys that onCreate reads back, so a key renamed here
     * must also be renamed there.
     */
    static Intent createIntent(Context context, Booking booking, SparseArray<TaxiType> taxiTypes, boolean isLif, FareSurgeType fareSurgeType,
        String currencySymbol, double additionalFare, SupplyPoolingResponse spServices, int aGrabCarDistance, boolean isGrabFood) {
        Intent intent = new Intent(context, LocatingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking", booking);
        bundle.putBoolean("iLIF", isLif);
        bundle.putString("currencySymbol", currencySymbol);
        bundle.putDouble("additionalFare", additionalFare);
        bundle.putSerializable("fareNoticeType", fareSurgeType);
        bundle.putParcelable("spServices", spServices);
        bundle.putBoolean("grabFood", isGrabFood);
        // The int passed as aGrabCarDistance goes under "aGCD", and onCreate reads that key into
        // fareGroupCode.
        bundle.putInt("aGCD", aGrabCarDistance);
        bundle.putSparseParcelableArray("aTT", taxiTypes);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "LOCATE_DRIVER";
    }

    @Override
    public String getAnalyticsStateName() {
        return analyticsState;
    }

    /**
     * Keeps the local name and the GeneralAnalytics state in step, so getAnalyticsStateName and
     * the tracked state always agree.
     */
    private void setAnalyticsState(String stateName) {
        analyticsState = stateName;
        GeneralAnalytics.setState(stateName);
    }

    /**
     * The returned listener holds the activity only weakly; its handlers check that the activity
     * is still alive and isSafe before they touch it.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * The empty override does not call super, so the back key never closes this screen; it closes
     * through cancel, a dialog or a result.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stops polling and any running timer before teardown, so no tick, onFinish or scheduled
     * update reaches views after destroy.
     */
    @Override
    protected void onDestroy() {
        stopLocatingHandler();
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Saves the booking, the drivers and the step flags. The retry budget under "retry" is read
     * back in onCreate only after loadRetrySettings, so the saved count wins over the configured
     * maximum.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("booking", booking);
        outState.putParcelableArrayList("drivers", drivers);
        outState.putParcelable("driver", assignedDriver);
        outState.putBoolean("countedDown", hasCountedDown);
        outState.putInt("fCount", retryCount);
        outState.putBoolean("wResult", isResultPending);
        outState.putInt("aGCD", fareGroupCode);
        outState.putDouble("additionalFare", additionalFare);
        outState.putString("currencySymbol", currencySymbol);
        outState.putSerializable("fareNoticeType", fareSurgeType);
        outState.putInt("retry", remainingRetries);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each return from a child screen starts with a full retry budget and a fresh retry
        // interval before any new booking attempt.
        loadRetrySettings();

        switch (requestCode) {
            case 1:
                // Clears the flag that blocked createBooking, so the pending-booking request below
                // can create the returned booking.
                isResultPending = false;
                if (RESULT_OK == resultCode) {
                    // create booking again
                    Logger.debug(TAG, "onActivityResult request to create new booking");
                    isNewBookingCreated = true;
                    booking = data.getParcelableExtra("booking");
                    // A returned booking whose requested type is "TAXI+CAR" turns the LIF path on
                    // for the create call and for later unallocated handling.
                    if (booking != null && "TAXI+CAR".equalsIgnoreCase(booking.getRequestedTaxiTypeName())) {
                        isLifEnabled = true;
                    }

                    // Hides the countdown footer and booking info, since the first countdown is
                    // skipped and the server check runs at once.
                    mllFooter.setVisibility(View.INVISIBLE);
                    mViewBookingInfo.setVisibility(View.GONE);
                    mTxtCountDown.setVisibility(View.GONE);
                    requestPendingBooking();
                } else {
                    finish();
                }

                break;
            // Request code 2 comes from TrackingActivity, started in showDriverAssigned; the
            // activity always finishes, and reports RESULT_OK upward only for a food booking that
            // tracking ended with OK.
            case 2:
                if (RESULT_OK == resultCode && booking.isGrabFood()) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            default:
                break;
        }

    }

    private void injectDependencies() {
        LocatingActivityComponent component = ((LocatingActivityComponent.Builder) ((Provider) PassengerApplication.from(this)
            .getComponent()
            .getSubComponentBuilders()
            .get(LocatingActivityComponent.Builder.class))
            .get())
            .setLocatingActivityModule(new LocatingActivityModule(this))
            .setMapModule(new MapModule(this))
            .build();

        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_locating);
        injectDependencies();

        // An activity started without extras closes at once, since the booking and fare details
        // come only from them.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            // Records whether this is a first launch before any saved state is applied;
            // showDriverAssigned reads this flag later.
            isFreshStart = (savedInstanceState == null);

            // The capacity comes from resources and also caps how many drivers updateDriverList
            // keeps.
            maxDriverCount = getResources().getInteger(R.integer.lf_max_driver_count);
            drivers = new ArrayList<>(maxDriverCount);
            mtvNoDriverFound.setVisibility(View.GONE);
            mtvNextSearch.setVisibility(View.GONE);

            isLifEnabled = bundle.getBoolean("iLIF", false);
            currencySymbol = bundle.getString("currencySymbol", "");
            additionalFare = bundle.getDouble("additionalFare", 0.0);
            fareSurgeType = (FareSurgeType) bundle.getSerializable("fareNoticeType");
            supplyPoolingResponse = bundle.getParcelable("spServices");

            booking = bundle.getParcelable("booking");
            taxiTypes = bundle.getSparseParcelableArray("aTT");
            fareGroupCode = bundle.getInt("aGCD", 0);
            isGrabFood = bundle.getBoolean("grabFood");

            // Saved values override the intent extras: the saved booking replaces the one in the
            // intent only when it is non-null, while the drivers, flags and fare code are taken
            // from the bundle as they are.
            if (savedInstanceState != null) {
                hasCountedDown = savedInstanceState.getBoolean("countedDown", false);

                Booking savedState = savedInstanceState.getParcelable("booking");
                booking = savedState != null ? savedState : booking;

                drivers = savedInstanceState.getParcelableArrayList("drivers");
                assignedDriver = savedInstanceState.getParcelable("driver");

                retryCount = savedInstanceState.getInt("fCount");
                isResultPending = savedInstanceState.getBoolean("wResult");
                fareGroupCode = savedInstanceState.getInt("aGCD");
            }

            // This sets the retry budget to the configured maximum, so a saved budget is read
            // back after it.
            loadRetrySettings();
            if (savedInstanceState != null) {
                remainingRetries = savedInstanceState.getInt("retry", remainingRetries);
            }
            // setupFareWidget calls methods on fareSurgeType and booking, so both extras must be
            // present at this point.
            setupFareWidget();
            showError(getTaxiWarning());
            // The presenter fills the pickup and dropoff, fare and payment views through the
            // ILocatingView callbacks further down.
            locateDrivers(booking);
            adapter = new LocatingAdapter(this);
            adapter.setDrivers(drivers);
            mListView.setAdapter(adapter);

            // Picks the resume step. If a child result is pending, nothing is started. If the
            // booking already has an id, it is loaded. If the countdown already ran, the server is
            // asked again. Otherwise the first countdown starts.
            if (isResultPending) {
                Logger.debug(TAG, "Getting results from onActivityResult");
            } else if (!TextUtils.isEmpty(booking.getBookingId())) {
                Logger.debug(TAG, "BookingId is not null, load " + booking.getBookingId() + " from BookingLoaderManager");
                LoaderManager manager = getSupportLoaderManager();
                // initLoader, unlike restartLoader, reuses a loader that survived recreation, so a
                // restored booking is not requested again.
                manager.initLoader(2, null, this);
                mllFooter.setVisibility(View.INVISIBLE);
            } else if (hasCountedDown) {
                Logger.debug(TAG, "Create new booking as it has already count down");
                mllFooter.setVisibility(View.INVISIBLE);
                requestPendingBooking();
            } else {
                // Food bookings hide the booking info card during the first countdown.
                if (isGrabFood) {
                    mViewBookingInfo.setVisibility(View.GONE);
                }
                // Cancels any timer before it is started; on a fresh create the field is null, so
                // a new search timer is built.
                cancelCountDown();
                countDownTimer = createSearchTimer();
                countDownTimer.start();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        BookingAnalytics.trackScreenShown(getAnalyticsStateName(), booking.getBookingId());
    }

    /**
     * Returns "" when the booking or taxi types are missing or the taxi type id is not a number,
     * and null when no type has that id; otherwise it returns that type's warning message.
     */
    private String getTaxiWarning() {
        String warning = "";

        if (booking != null && taxiTypes != null && taxiTypes.size() > 0) {
            try {
                // taxiTypes is keyed by the numeric taxi type id, so the booking's string id is
                // parsed before the lookup.
                TaxiType taxiType = taxiTypes.get(Integer.parseInt(booking.getTaxiTypeId()));
                warning = taxiType != null ? taxiType.getWarningMessage() : null;
            } catch (NumberFormatException ex) {
                // Do nothing as booking taxi type id is invalid.
            }
        }

        return warning;
    }

    /**
     * Resets both the retry budget and the retry interval from the stored feature settings. Every
     * caller that needs a full budget, such as onCreate or onActivityResult, calls this method.
     */
    private void loadRetrySettings() {
        FeatureResponse.ApiAutoRetrySettings apiAutoRetrySettings =
            FeatureResponse.getApiAutoRetrySettings(this);
        remainingRetries = apiAutoRetrySettings.getMaxApiCallsNumber();
        retryIntervalMillis = apiAutoRetrySettings.getTimeBetweenAttemptsInMillis();
    }

    /**
     * Returns the existing timer when there is one; CountDownTimer.start restarts a reused
     * instance from its full duration.
     */
    private CountDownTimer createSearchTimer() {
        return countDownTimer != null ? countDownTimer : new CountDownTimer(searchTimeoutMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 5400 ms left is shown as 5.
                final int secondsLeft = (int) (millisUntilFinished / 1000);
                mTxtCountDown.setText(String.valueOf(secondsLeft));
            }

            @Override
            public void onFinish() {
                // The flag is set before the check below, so even when the footer is unbound or
                // already invisible the countdown counts as done. In that case no pending-booking
                // request is made here.
                hasCountedDown = true;
                if (mllFooter != null && View.INVISIBLE != mllFooter.getVisibility()) {
                    mllFooter.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(LocatingActivity.this, R.anim.fade_out);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The footer and booking info are hidden only after the fade ends, and
                            // the pending-booking request then runs from this callback.
                            mllFooter.setVisibility(View.INVISIBLE);
                            mViewBookingInfo.setVisibility(View.GONE);
                            mTxtCountDown.setVisibility(View.GONE);
                            // Shows the share-specific title or the default one for the searching
                            // card, based on booking.isGrabShare().
                            boolean isGrabShare = booking.isGrabShare();
                            View grabShareTitle = findViewById(R.id.card_grab_share_title);
                            View defaultTitle = findViewById(R.id.card_default_title);
                            grabShareTitle.setVisibility(isGrabShare ? View.VISIBLE : View.GONE);
                            defaultTitle.setVisibility(isGrabShare ? View.GONE : View.VISIBLE);
                            requestPendingBooking();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    mllFooter.startAnimation(animation);
                }
            }
        };
    }

    /**
     * Switches the screen to the waiting-to-retry layout and returns a timer that is not yet
     * started; the caller stores it in countDownTimer and starts it.
     */
    private CountDownTimer createRetryTimer() {
        mListView.setVisibility(View.GONE);
        mSonarView.stopSonar();
        mllFooter.setVisibility(View.VISIBLE);
        mtvNoDriverFound.setVisibility(View.VISIBLE);
        mtvNextSearch.setVisibility(View.VISIBLE);
        mCancelBooking.setVisibility(View.VISIBLE);
        setAnalyticsState("FINDING_DRIVER_TRY_AGAIN");
        return new CountDownTimer(retryIntervalMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                final int secondsLeft = (int) (millisUntilFinished / 1000);
                // The plural resource picks its form from secondsLeft, which is also the format
                // argument; the HTML markup in the string is rendered with fromHtml.
                String nextSearchMessage = getResources().getQuantityString(R.plurals.txt_prompt_next_drive_search, secondsLeft, secondsLeft);
                mtvNextSearch.setText(Html.fromHtml(nextSearchMessage));
            }

            @Override
            public void onFinish() {
                // Reopens the retry window before asking the server again. The booking was marked
                // UNALLOCATED with a null id, so handlePendingBooking creates a new booking unless
                // the server reports one.
                isRetrying = false;
                mllFooter.setVisibility(View.INVISIBLE);
                mSonarView.startSonar();
                mListView.setVisibility(View.VISIBLE);
                requestPendingBooking();
                setAnalyticsState("FINDING_DRIVER");
            }
        };
    }

    /**
     * Runs only while the activity is usable, a booking exists, no child result is pending and the
     * booking is UNKNOWN or UNALLOCATED. Because the booking is set to BROADCAST at the end, a
     * second call does nothing until a retry or the unallocated screen resets the state.
     */
    private void createBooking() {
        if (isSafe() && booking != null && !isResultPending &&
            (booking.getState() == BookingStateEnum.UNKNOWN || booking.getState() == BookingStateEnum.UNALLOCATED)) {
            // For express bookings, the delivery details text is written into the remarks,
            // followed by any earlier remark on a new line, and the structured details are
            // cleared.
            if (booking.isGrabExpress()) {
                String preBookingRemark = booking.getRemarks();
                String deliveryDetails = DeliveryDetailsUtils.buildDeliveryDetails(this, booking);
                booking.clearDeliveryDetails();

                deliveryDetails = deliveryDetails + ((!TextUtils.isEmpty(preBookingRemark)) ? "\n" + preBookingRemark : "");
                booking.setRemarks(deliveryDetails);
            }

            Logger.debug(TAG, "Create booking is LIF " + isLifEnabled);
            Logger.debug(TAG, "Try to Book with this info: " + booking.toJsonString());
            // Food bookings parse their stored delivery-data JSON and go through GrabFoodAPI; all
            // other bookings go through the presenter. The createBooking call's outcome is handled
            // in onCreateBooking.
            if (booking.isGrabFood()) {
                DeliveryData deliveryData = GsonUtils.getAutoValueGson().fromJson(booking.getDeliveryData(), DeliveryData.class);
                booking.setDeliveryDataGrabFood(deliveryData);
                GrabFoodAPI.getInstance().createGrabFoodBooking(booking);
            } else {
                // Campaign name and source id come from the deep-link info, or "" for both when
                // there is none.
                HashMap<String, String> deeplinkInfo = DeepLinkingUtils.getCampaignInfo(this);
                presenter.createBooking(booking, isLifEnabled,
                    (deeplinkInfo != null) ? deeplinkInfo.get("sourceCampaignName") : "",
                    (deeplinkInfo != null) ? deeplinkInfo.get("sourceID") : "");
            }
            // The state is set right after the create call is sent and before any response
            // arrives, so repeated countdown or pending callbacks cannot send a second create.
            booking.setState(BookingStateEnum.BROADCAST);
            saveTaxiTypePreference();
        }
    }

    /**
     * Stores the taxi type id as last used, but only when it is non-empty.
     */
    private void saveTaxiTypePreference() {
        String taxiTypeId = booking.getTaxiTypeId();
        if (!TextUtils.isEmpty(taxiTypeId)) {
            PreferenceUtils.setLastUsedTaxiTypeId(this, taxiTypeId);
        }
    }

    /**
     * Asks the repository for the passenger's pending booking, inside the activity lifecycle; the
     * result goes to handlePendingBooking and an error goes to handleError.
     */
    private void requestPendingBooking() {
        if (isSafe()) {
            Logger.debug(TAG, "Calling pending booking api");
            passengerRepository.getPendingBooking().compose(this.<PendingBookingResponse>asyncCallWithinLifecycle()).subscribe(new Consumer<PendingBookingResponse>() {
                @Override
                public void accept(PendingBookingResponse response) throws Exception {
                    handleResponse(response);
                }

                public void handleResponse(PendingBookingResponse response) throws Exception {
                    handlePendingBooking(response);
                }
            }, new CancellationConsumer() {
                @Override
                public void onError(Exception e) throws Exception {
                    handleError(e);
                }
            });
        }
    }

    /**
     * Creates the booking only when the server reports no pending booking id and the local booking
     * is still UNKNOWN or UNALLOCATED. In every other case the server id is adopted, even when it
     * is empty, and loader 2 is restarted.
     */
    private void handlePendingBooking(PendingBookingResponse response) {
        final String bookingId = response.getBookingId();
        final BookingStateEnum state = booking.getState();

        if (TextUtils.isEmpty(bookingId) && (state == BookingStateEnum.UNKNOWN || state == BookingStateEnum.UNALLOCATED)) {
            // booking not created
            createBooking();
        } else {
            // booking created, load it
            Logger.debug(TAG, "Pending booking code: " + bookingId);

            // The id is set before restartLoader because onCreateLoader reads booking.getBookingId
            // when it builds loader 2.
            booking.setBookingId(bookingId);
            getSupportLoaderManager().restartLoader(2, null, this);
        }
    }

    /**
     * A DefaultHttpError with its specific code clears cashless state and offers support. Any
     * other error shows a toast with the error message, falling back to the branded booking-failed
     * text, and closes the screen.
     */
    private void handleError(Exception e) {
        if (e instanceof DefaultHttpError && ((DefaultHttpError) e).isSpecificErrorCode()) {
            CashlessManager.getInstance().clearCashless();
            showSupportDialog();
        } else {
            Toast.makeText(this, UIUtils.getErrorMessage(e, getString(R.string.toast_booking_failed, BrandingUtils.getBranding().getNewName())),
                Toast.LENGTH_LONG)
                .show();
            finish();
        }
    }

    /**
     * Stops polling and syncs the taxi type before it branches. Advance bookings stay here on the
     * located widget; other bookings are saved as PICKING_UP and passed to tracking.
     */
    private void showDriverAssigned(String tripShareTitle) {
        if (assignedDriver != null) {
            stopLocatingHandler();
            updateBookingTaxiType();
            if (booking.isAdvanceBooking()) {
                LocatedWidget locatedWidget = (LocatedWidget) findViewById(R.id.widgetLocated);
                locatedWidget.setOnClickLocatedWidgetListener(this);
                locatedWidget.show(this, assignedDriver, booking.getRequestedTaxiTypeName(), booking.getBookingId());

                // The advance notification is scheduled only on a first launch, so recreating the
                // activity does not schedule it twice.
                if (isFreshStart) {
                    GCMManager.getInstance().scheduleAdvanceNotification(this, booking);
                }

                PreferenceUtils.setHasAdvanceBooking(this, true);
            } else {
                booking.setState(BookingStateEnum.PICKING_UP);
                // blockingGet makes the save finish before TrackingActivity starts, so the
                // tracking screen finds the PICKING_UP state stored.
                bookingDao.saveBooking(booking).blockingGet();

                // request code 2 is handled in onActivityResult
                TrackingActivity.start(this, booking.getBookingId(), assignedDriver, tripShareTitle, 2);
            }
        }
    }

    /**
     * Only on the LIF path: when the assigned driver's taxi type name differs from the requested
     * one, the stored copy of the booking replaces the in-memory one, gets the driver's type name
     * and is saved.
     */
    private void updateBookingTaxiType() {
        if (isLifEnabled && taxiTypes != null && taxiTypes.size() > 0 && !TextUtils.isEmpty(assignedDriver.getTaxiTypeId())) {
            // Reads the stored booking synchronously on the calling thread.
            Optional<Booking> bookingOptional = bookingDao.getBookingById(booking.getBookingId()).blockingGet();
            TaxiType driverTaxiType = taxiTypes.get(Integer.parseInt(assignedDriver.getTaxiTypeId()));

            if (bookingOptional.isPresent() && driverTaxiType != null &&
                !TextUtils.isEmpty(driverTaxiType.getName()) && !driverTaxiType.getName().equals(booking.getRequestedTaxiTypeName())) {
                booking = bookingOptional.get();
                booking.setRequestedTaxiTypeName(driverTaxiType.getName());
                bookingDao.saveBooking(booking).blockingGet();
            }
        }
    }

    /**
     * Hands the booking to the unallocated screen. It clears the driver list, stops polling, saves
     * the booking as UNALLOCATED and sets isResultPending, so nothing creates or resumes a booking
     * until onActivityResult handles request code 1.
     */
    private void openUnallocated() {
        if (isSafe()) {
            if (drivers != null && !drivers.isEmpty() && adapter != null) {
                drivers.clear();
                adapter.notifyDataSetChanged();
            }

            retryCount++;
            stopLocatingHandler();
            isResultPending = true;
            // The current fare group code is captured for the intent before the field is zeroed,
            // so only the first unallocation passes a non-zero value.
            final int grabFareGroupCode = fareGroupCode;

            fareGroupCode = 0;

            if (booking != null) {
                booking.setState(BookingStateEnum.UNALLOCATED);
                bookingDao.saveBooking(booking).blockingGet();
            }

            Intent intent = UnallocatedActivity
                .buildIntent(new UnallocatedActivity.Builder()
                    .setContext(this)
                    .setBooking(booking)
                    .setTaxiTypes(taxiTypes)
                    .setFareCount(grabFareGroupCode)
                    .setGrabCarDistance(retryCount)
                    .setIlifEnabled(isLifEnabled)
                    .setPoolingResponse(supplyPoolingResponse)
                    .setHasRetriedBooking(isNewBookingCreated)
                    .setGrabFood(isGrabFood));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Rebuilds the visible list from scratch. It sorts by LocatingUtils.driverComparator, keeps
     * only drivers in the listed states and stops at maxDriverCount. An empty or null input only
     * clears the list and leaves the footer as it is.
     */
    private void updateDriverList(List<Driver> driverList) {
        if (isSafe()) {
            drivers.clear();
            if (driverList == null || driverList.isEmpty()) {
                Logger.debug(TAG, "Driver list is empty");
                adapter.notifyDataSetChanged();
            } else {
                // The sort happens before filtering, so the cap keeps the first drivers in
                // comparator order; with a cap of 5, a sixth qualifying driver is dropped.
                Collections.sort(driverList, LocatingUtils.driverComparator());
                int tempSize = 0;
                for (Driver d : driverList) {
                    switch (d.getState()) {
                        case COMPLETED:
                        case PICKING_UP:
                        case DROPPING_OFF:
                        case ADVANCE_AWARDED:
                        case ADVANCEAWARDED:
                        case AWARDED:
                        case READY:
                        case READY_ADVANCE:
                        case BID:
                        case BROADCAST:
                        case BROADCASTED:
                        case LOADED:
                        case SURFACED: {
                            drivers.add(d);
                            tempSize++;
                            // When the cap is reached, the method returns early after the same
                            // footer and refresh steps that run after the loop.
                            if (tempSize >= maxDriverCount) {
                                mllFooter.setVisibility(View.INVISIBLE);
                                adapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        break;
                    }
                }
                mllFooter.setVisibility(View.INVISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Cancels only the pending update; a later onLoadFinished sets the booking id and schedules
     * the handler again.
     */
    private void stopLocatingHandler() {
        Logger.debug(TAG, "Stop locating driver handler");
        driversHandler.cancelPendingUpdate();
    }

    /**
     * Persists UNALLOCATED for the current booking; the callers then open the unallocated screen.
     */
    private void unallocateBookingOnTimeout() {
        Logger.debug(TAG, "unallocateCurrentBookingDueToTimeout");
        if (booking != null) {
            booking.setState(BookingStateEnum.UNALLOCATED);
            bookingDao.saveBooking(booking).blockingGet();
        }
    }

    /**
     * Closes the screen when the located widget for an advance booking is tapped.
     */
    @Override
    public void onWidgetClicked() {
        if (isSafe()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (isSafe()) {
            switch (v.getId()) {
                // Tracks the cancel with the stored session id, then stops the timer and polling
                // before finishing, so no countdown callback fires after the user cancels.
                case R.id.btnCancel:
                    final String bookingId = PassengerStorage.getInstance().getSessionId();
                    AnalyticsManager.getInstance().trackBookingCancelled(bookingId);
                    cancelCountDown();
                    stopLocatingHandler();
                    finish();
                    BookingAnalytics.trackCancel(getAnalyticsStateName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Id 2 builds a loader for the current booking id, which must already be set; any other id
     * builds the current-booking loader.
     */
    @Override
    public Loader<Booking> onCreateLoader(int id, Bundle bundle) {
        AbstractObservingLoader<Booking> loader;
        switch (id) {
            case 2:
                loader = BookingLoaderManager.create(this, booking.getBookingId(), false);
                break;
            default:
                loader = CurrentBookingLoaderManager.create(this);
        }
        return loader;
    }

    /**
     * Copies only the pickup time, rating and state from the loaded booking into the in-memory
     * one. A null result or null loader ends the screen with a toast.
     */
    @Override
    public void onLoadFinished(Loader<Booking> loader, Booking data) {
        if (data != null && loader != null) {
            booking.setPickUpTime(data.getPickUpTime());
            booking.setRating(data.getRating());
            booking.setState(data.getState());

            // For loader ids 1 and 2, polling is stopped and scheduled again for the current
            // booking id, so only one pending update exists at a time.
            switch (loader.getId()) {
                case 1:
                case 2: {
                    stopLocatingHandler();
                    driversHandler.setBookingId(booking.getBookingId());
                    driversHandler.scheduleNextUpdate();
                }
                break;
            }
        } else {
            Logger.debug("LocatingActivity", "LocatingActivity:Failed to load booking from Loader");
            Toast.makeText(this, getString(R.string.toast_failed_to_load_booking), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onLoaderReset(Loader<Booking> loader) {
    }

    /**
     * Called after each successful create; the selected points of interest are logged only when a
     * session id exists.
     */
    @Override
    public void showRetryPrompt() {
        if (isSafe() && PassengerStorage.getInstance().hasSessionId()) {
            selectedPoiManager.logSelectedPois(booking);
        }
    }

    /**
     * A banned user gets the support dialog. HTTP 401 or 403 clears the stored user and profile
     * data and opens registration. Any other error shows the booking error toast and closes the
     * screen.
     */
    @Override
    public void showResponseError(final DefaultResponse defaultResponse) {
        if (isSafe()) {
            if (defaultResponse.isUserBanned()) {
                CashlessManager.getInstance().clearCashless();
                showSupportDialog();
            } else if (defaultResponse.getHttpStatus() != null && (defaultResponse.getHttpStatus() == 401 || defaultResponse.getHttpStatus() == 403)) {
                PassengerStorage.getInstance().clearUserData();
                HitchDriverProfileStorage.getInstance().clear();
                HitchUserStorage.getInstance().clear();
                Toast.makeText(this, getString(R.string.error_hitch_401_403), Toast.LENGTH_LONG).show();
                SimplifiedRegisterActivity.start(this);
                finish();
            } else {
                showBookingError(defaultResponse);
                finish();
            }
        }
    }

    @Override
    public void showBookingError(DefaultResponse defaultResponse) {
        if (isSafe()) {
            if (defaultResponse != null && !TextUtils.isEmpty(defaultResponse.getMessage())) {
                Toast.makeText(this, defaultResponse.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getString(R.string.toast_booking_failed, BrandingUtils.getBranding().getNewName()), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the cancelled layout as a dialog; its OK button and a cancel of the dialog both finish
     * the activity.
     */
    @Override
    public void showCancelled() {
        if (isSafe()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View cancelledLayout = getLayoutInflater().inflate(R.layout.cancel_layout, null);
            Button btnOkCancelled = (Button) cancelledLayout.findViewById(R.id.btnOk_cancelled);
            builder.setView(cancelledLayout);
            AlertDialog cancelledDialog = builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            }).create();

            btnOkCancelled.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            cancelledDialog.show();
        }
    }

    /**
     * Returns RESULT_OK to the caller and closes this screen.
     */
    @Override
    public void showNoDriver() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reloads the booking through loader 2, which also restarts polling in onLoadFinished.
     */
    @Override
    public void showDriverArriving() {
        getSupportLoaderManager().restartLoader(2, null, this);
    }

    @Override
    public void showTripStarted() {
        finish();
    }

    /**
     * Every choice in this dialog, including cancelling it, finishes the activity; contacting
     * support opens the support screen first.
     */
    private void showSupportDialog() {
        if (isSafe()) {
            new AlertDialog.Builder(this)
                .setTitle(R.string.custom_error_title)
                .setMessage(R.string.payment_error_details)
                .setPositiveButton(R.string.dialog_contact_us, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SupportActivity.start(LocatingActivity.this, null);
                        LocatingActivity.this.finish();
                    }
                })
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LocatingActivity.this.finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LocatingActivity.this.finish();
                    }
                })
                .create()
                .show();
        }
    }

    /**
     * The try-again button has no click handler of its own; dismissing the dialog by any means
     * opens the unallocated screen.
     */
    private void showCancelledDialog() {
        if (isSafe()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.taxi_locating_cancelled_title)
                .setPositiveButton(R.string.dialog_try_again, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        openUnallocated();
                    }
                }).setMessage(R.string.taxi_locating_cancelled_body);
            builder.show();
        }
    }

    /**
     * Full fare mode only for a surge fare on a booking that is not shared; otherwise the widget
     * shows fare with payment. The pickup and dropoff cards are made non-clickable on this screen.
     */
    private void setupFareWidget() {
        mTripFareWidget.setFareSurgeType(fareSurgeType);
        TripFareWidget.Mode mode = (fareSurgeType.isSurge() && !booking.isGrabShare()) ? TripFareWidget.Mode.ALL : TripFareWidget.Mode.FARE_WITH_PAYMENT;
        mTripFareWidget.setMode(mode);

        findViewById(R.id.layout_pickup_card).setClickable(false);
        findViewById(R.id.dropoff_location_layout).setClickable(false);
    }

    /**
     * Gives the presenter the booking and the fare context from the launch extras, and the
     * presenter fills the view through the callbacks below.
     */
    public void locateDrivers(Booking aCurrentBooking) {
        presenter.updateLocatingView(aCurrentBooking, isLifEnabled, fareSurgeType, currencySymbol, additionalFare);
    }

    @Override
    public void showDriverInfo(String aPickupName, String aPickupPostalCode, String aDropoffName) {
        if (isSafe()) {
            mPickUpDropoffWidget.setPickupDropoffLocalized(aPickupName, aPickupPostalCode, aDropoffName);
        }
    }

    @Override
    public void setProgressVisible(boolean aVisibility) {
        if (isSafe()) {
            mTripFareWidget.setPaymentIcon(aVisibility, booking.getPaymentTypeId());
        }
    }

    @Override
    public void setButtonEnabled(boolean isEnabled) {
        if (isSafe()) {
            mTripFareWidget.setPaymentMethod(isEnabled, booking.getPaymentTypeId());
        }
    }

    @Override
    public void showError(String aMessage) {
        if (isSafe()) {
            mTxtWarning.setText(aMessage);
        }
    }

    @Override
    public void showTripEnded() {
        if (isSafe()) {
            mTripFareWidget.setFareSurge(fareSurgeType, currencySymbol, additionalFare);
        }
    }

    /**
     * A booking with a reward shows the discounted fare text; any other booking shows the plain
     * fare text.
     */
    @Override
    public void showBooking(Booking aBooking) {
        if (!aBooking.hasReward()) {
            mTripFareWidget.setTripFare(SupportUtils.getFareText(aBooking));
        } else {
            mTripFareWidget.setTripFare(SupportUtils.getDiscountedFareText(aBooking));
        }
    }

    /**
     * The fare widget is hidden while cancel is enabled and shown while it is disabled.
     */
    @Override
    public void setCancelEnabled(boolean enabled) {
        if (isSafe()) {
            mTripFareWidget.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Static so that it holds no implicit reference to the activity; the activity is reached
     * through a weak reference and may already be collected when an event arrives.
     */
    private static final class EventListener {
        private final WeakReference<LocatingActivity> activityRef;

        public EventListener(LocatingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Handles one locate-driver response. Only responses for the current booking id may change
         * the booking state. The stop check at the end runs for any response that carries an HTTP
         * status and reaches it, even when it was not a success.
         */
        @Subscribe
        public void onGetLocateDriver(LocateDriverResponse response) {
            final LocatingActivity activity = activityRef.get();
            if (activity != null && response != null && activity.isSafe() && activity.booking != null &&
                !TextUtils.isEmpty(activity.booking.getBookingId())) {
                if (response.isSuccess() && activity.booking != null && TextUtils.equals(activity.booking.getBookingId(), response.getCode())) {

                    final BookingStateEnum bookingState = response.getState();
                    // A matching success with no state is reported as a crash log with the HTTP
                    // code and the response JSON, and the response is then ignored.
                    if (bookingState == null) {
                        Logger.logCrash(new IllegalStateException("http_code=" + response.getHttpStatus() + "; response=\n"
                            + GsonUtils.getAutoValueGson().toJson(response)));
                        return;
                    }

                    switch (bookingState) {
                        // Clears the list and asks the user to try again; dismissing that dialog
                        // opens the unallocated screen.
                        case CANCELLED_DRIVER: {
                            if (activity.drivers != null && !activity.drivers.isEmpty() && activity.adapter != null) {
                                activity.drivers.clear();
                                activity.adapter.notifyDataSetChanged();
                            }
                            activity.showCancelledDialog();
                        }
                        return;
                        case UNALLOCATED:
                        case CANCELLED_OPERATOR:
                        case CANCELLED_PASSENGER: {
                            // "TAXI+CAR" requests go straight to the unallocated screen without
                            // using the retry budget.
                            if ("TAXI+CAR".equals(activity.booking.getRequestedTaxiTypeName())) {
                                activity.openUnallocated();
                                return;
                            } else if (!activity.isRetrying) {
                                activity.remainingRetries--;
                                // While the budget stays at or above zero, the booking is saved as
                                // UNALLOCATED and its id is cleared, so the retry's
                                // pending-booking request creates a fresh booking.
                                if (activity.remainingRetries >= 0) {
                                    activity.booking.setState(BookingStateEnum.UNALLOCATED);
                                    activity.bookingDao.saveBooking(activity.booking).blockingGet();
                                    activity.booking.setBookingId(null);
                                    activity.cancelCountDown();
                                    activity.countDownTimer = activity.createRetryTimer();
                                    activity.countDownTimer.start();
                                    activity.isRetrying = true;
                                    // The flag is cleared, so a recreated activity resumes through
                                    // the countdown path and not through a direct pending-booking
                                    // request.
                                    activity.hasCountedDown = false;
                                    return;
                                } else {
                                    activity.openUnallocated();
                                }
                            }
                        }
                        return;
                        case AWARDED:
                        case ADVANCE_AWARDED:
                        case COMPLETED:
                        case COMPLETED_CUSTOMER:
                        case CONFIRMED:
                        case DROPPING_OFF:
                        case PICKING_UP: {
                            // booking taken, go to Awarded view
                            final Driver driver = response.getWinner();
                            // A state in this group with no winner falls out of the switch and
                            // only refreshes the driver list.
                            if (driver != null) {
                                activity.assignedDriver = driver;
                                // When the driver record has no taxi type, the response's taxi
                                // type is used, so updateBookingTaxiType can compare it.
                                if (TextUtils.isEmpty(activity.assignedDriver.getTaxiTypeId())) {
                                    activity.assignedDriver.setTaxiTypeId(response.getTaxiTypeId());
                                }

                                activity.booking.setPriorityAllocation(response.getPriorityAllocation());
                                // The fare range is replaced only when both bounds are positive.
                                if (response.getFareLowerBound() > 0 && response.getFareUpperBound() > 0) {
                                    activity.booking.setLowerFare(response.getFareLowerBound());
                                    activity.booking.setUpperFare(response.getFareUpperBound());
                                }
                                AnalyticsManager.getInstance().trackDriverFound();
                                // A single active booking also counts as a repeat booking in
                                // analytics.
                                if (activity.bookingDao.hasSingleActiveBooking()) {
                                    AnalyticsManager.getInstance().trackRepeatBooking();
                                    AnalyticsManager.getInstance().trackBookingAllocated();
                                } else {
                                    AnalyticsManager.getInstance().trackBookingAllocated();
                                }

                                // Shared bookings get a title for the tracking screen: the matched
                                // text when the driver plan has another rider, otherwise the share
                                // tag. With no plan, no title is passed.
                                if (activity.booking.isGrabShare()) {
                                    DriverPlan driverPlan = response.getDriverPlan();
                                    if (driverPlan == null) {
                                        activity.showDriverAssigned(null);
                                        return;
                                    }
                                    String tripShareTitle = driverPlan.hasOtherRider(activity.booking.getBookingId())
                                        ? activity.getString(R.string.txt_grab_share_matched)
                                        : activity.getString(R.string.txt_grab_share_tag);
                                    activity.showDriverAssigned(tripShareTitle);
                                } else {
                                    activity.showDriverAssigned(null);
                                }
                                return;
                            }
                        }
                    }

                    // update driver list
                    activity.updateDriverList(response.getDrivers());
                }

                // check if booking should be stopped
                if (response.getHttpStatus() != null) {
                    // Uses the response's pickup time only when the booking has none yet and the
                    // response has a positive one. For example, a booking time of 0 and a response
                    // time of 1000 give 1000, while a booking time of 500 stays 500.
                    long pickupTime = (response.getPickUpTime() != null && response.getPickUpTime() > 0
                        && activity.booking.getPickUpTime() == 0) ?
                        response.getPickUpTime() : activity.booking.getPickUpTime();
                    // A 404 ends the search only after the short timeout has passed since pickup
                    // time; a 400 ends it at once.
                    if ((System.currentTimeMillis() - pickupTime) > PassengerConstants.shortTimeoutMillis && response.isNotFound()) {
                        // timeout condition satisfied and failed due to 404, go to Unallocated view
                        Logger.debug(TAG, "Stop locating driver, setting unallocated due to 404");
                        activity.unallocateBookingOnTimeout();
                        activity.openUnallocated();
                    } else if (response.getHttpStatus() == 400) {
                        Logger.debug(TAG, "Stop locating driver, setting unallocated due to 400");
                        activity.unallocateBookingOnTimeout();
                        activity.openUnallocated();
                    }
                }
            }
        }

        /**
         * Handles the result of the create call. Success adopts the new id, marks the booking
         * BROADCAST and reloads it, which starts polling. Each failure kind has its own exit.
         */
        @Subscribe
        public void onCreateBooking(CreateBookingResponse response) {
            final LocatingActivity activity = activityRef.get();
            if (activity != null && activity.isSafe() && response != null) {
                if (response.isSuccess()) {
                    Integer recentLimit = PreferenceUtils.getRecentLimit(activity);
                    // Trims the stored points of interest to the recent limit from preferences.
                    PointOfInterestDAO.getInstance().trimPois(recentLimit);
                    activity.booking.setBookingId(response.getBookingId());
                    activity.booking.setState(BookingStateEnum.BROADCAST);
                    // The id is set before the loader restarts, so loader 2 is built for the new
                    // booking.
                    activity.getSupportLoaderManager().restartLoader(2, null, activity);
                    // Clears the deep-link campaign and source, so they are sent with only the
                    // first booking they led to.
                    PreferenceUtils.setDeepLinkingSourceCampaign(activity, "");
                    PreferenceUtils.setDeepLinkingSourceId(activity, "");
                    activity.showRetryPrompt();
                } else if (response.isPaymentFailed() || response.isPaymentMethodUnsupported()) {
                    activity.showBookingError(response);
                    CashlessManager.getInstance().refreshCashlessState();
                    activity.finish();
                } else if (response.isFareMismatch()) {
                    activity.showCancelled();
                } else if (response.violateRidePolicy()) {
                    activity.setResult(RESULT_OK);
                    activity.finish();
                } else {
                    activity.showResponseError(response);
                }
            }
        }
    }

}
