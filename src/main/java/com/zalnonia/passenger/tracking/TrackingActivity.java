/*
 * Tracks a booked ride or food order on a map. It loads the booking through the DAO using the id
 * in the launching intent, then binds the driver, fare and chat views. EventListener receives
 * polled driver and ETA results and pushed ETA messages. It maps the driver's state onto the
 * booking and passes distance and driver plan to computeDriverState, whose int constant
 * updateDriverState turns into panel, toolbar and marker changes. Food bookings also go through a
 * presenter that calls back into the ITrackingView methods to fill the order summary and delivery
 * countdown. Driver tracking runs from onStart to onStop, and the booking status poller from
 * onResume to onPause.
 */
package com.zalnonia.passenger.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.MultipleAgentTracking;
import com.solrazo.passenger.analytics.booking.AfterBookingAnalytics;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.db.entities.ChatMessageTable;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.db.utils.ChatMessageConstants;
import com.solrazo.passenger.db.utils.ChatMsgDbAsyncHelper;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.DriverStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.model.eta.ETAMessage;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.DriverPlan;
import com.solrazo.passenger.rest.model.DriverStep;
import com.solrazo.passenger.rest.model.ETAResponse;
import com.solrazo.passenger.rest.model.EditBookingTagResponse;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.TrackDriverResponse;
import com.solrazo.passenger.rest.model.chat.GrabChatInitResponseEvent;
import com.solrazo.passenger.rest.model.features.DriverStateDistances;
import com.solrazo.passenger.rest.model.features.ETAAnimation;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.utils.DistanceUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.DriverInfoDialogFragment;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.grabfood.orderDetail.adapter.GfConfirmOrderAdapter;
import com.zalnonia.passenger.grabwork.PreferenceGrabworkRepository;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.navigation.NavigationDrawerFragment;
import com.zalnonia.passenger.rating.RateTripActivity;
import com.zalnonia.passenger.referral.PRFActivity;
import com.zalnonia.passenger.services.locationtracker.SendPaxLocService;
import com.zalnonia.passenger.support.CustomerSupportFragment;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.tracking.presenter.ITrackingPresenter;
import com.zalnonia.passenger.tracking.presenter.TrackingPresenterImpl;
import com.zalnonia.passenger.tracking.view.ContactDriverOptionsDialog;
import com.zalnonia.passenger.tracking.view.ITrackingView;
import com.zalnonia.passenger.utils.Sounds;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.decline.FailedPaymentDialogFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Map, markers, mapPaddingTop/mapPaddingBottom, mErrorText, mMyLocationIcon, pickupMarker,
 * pickupLatLng and the isSafe guard are inherited from AMapActivity or above; nearly every UI
 * callback here returns early when isSafe fails.
 */
public class TrackingActivity extends AMapActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        View.OnClickListener, NavigationDrawerFragment.OnNavigationListener, FareAddressWidget.OnItemClickListener,
        GfCancelOrderDialog.IDialogCallback, ContactDriverOptionsDialog.OptionsSelectedListener, ITrackingView,
        FailedPaymentDialogFragment.IFailedPaymentCallback {

    private static final String TAG = "TrackingActivity";
    /**
     * Intent extra keys; a missing or empty EXTRA_BOOKING_ID makes onCreate show an error toast
     * and finish.
     */
    private static final String EXTRA_BOOKING_ID = "bookingId";
    private static final String EXTRA_BOOKING_INFO = "bookingInfo";
    /**
     * Saved-state keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String CHAT_ID_KEY = "chat_id";
    private static final String CHAT_STARTED_BEFORE_KEY = "chat_started_before";
    private static final String DRIVER_KEY = "driver";
    private static final String DRIVER_PLAN_KEY = "driverPlan";
    private static final String PREV_PAX_DROPOFF_LAT_LONG = "prevPaxDropoff";
    private static final String DRIVER_STATE = "state";
    /**
     * Stored in chatId when chat init answers with no id. Because it is non-empty, onCreate skips
     * the chat loader after a restore, while updateChatButton still treats it as "no chat".
     */
    private static final String NO_CHAT_ID = "no_chat";

    /**
     * State constants chosen by computeDriverState and applied by updateDriverState; they are also
     * saved across recreation through currentState.
     */
    private static final int DRIVER_ON_THE_WAY = 0;
    private static final int DRIVER_NEARBY = 1;
    private static final int DRIVER_ARRIVED = 2;
    private static final int GRABCAR_INSTANT_BOOKING_DRIVER_ON_THE_WAY = 3;
    private static final int INSTANT_BOOKING_DRIVER_ACCEPTED = 4;
    private static final int GRABSHARE_FOUND_RIDER = 5;
    private static final int DROPPING_PREV_PAX_DRIVER_ON_THE_WAY = 6;

    /**
     * Loader ids dispatched in onCreateLoader and onLoadFinished.
     */
    private static final int LOADER_ID_NEW_CHAT_MSG = 1;
    private static final int LOADER_ID_CHAT = 2;
    private static final int LOADER_ID_BOOKING = 3;

    /**
     * Request codes checked in onActivityResult, which ignores every result other than RESULT_OK.
     */
    private static final int REQUEST_TAG_UPDATE = 1;
    private static final int REQUEST_RATE_TRIP = 2;

    /**
     * Milliseconds (3 s) the found-rider state stays up before the notification timer recomputes
     * the state.
     */
    private static final int NOTIFICATION_TIMELAPSE = 3000;

    /**
     * Written only by onUnreadMessageCountChanged and read by updateToolbarState.
     */
    private int unreadMessageCount;

    @BindView(R.id.tagging_btn_complete)
    View mCompleteBookingButton;

    @BindView(R.id.text_tracking_map_control)
    View mMapControlView;

    @BindView(R.id.text_grab_tracking_driver_state_nearby)
    TextView mDriverStatusTextView;

    @BindView(R.id.layout_tracking_sliding)
    SlidingUpPanelLayout mSlidingUpPanel;

    @BindView(R.id.layout_tracking_driver_details)
    View mDriverDetailsView;

    @BindView(R.id.rating_tracking_driver_collapsed)
    RatingBar mCollapsedDriverRatingBar;

    @BindView(R.id.layout_tracking_driver_state_on_the_way)
    View mDriverOnTheWayView;

    @BindView(R.id.text_tracking_status_title)
    TextView mStatusTitleTextView;

    @BindView(R.id.text_tracking_status_body)
    TextView mStatusBodyTextView;

    @BindView(R.id.lScrollView)
    LockableScrollView lScrollView;

    @BindView(R.id.layout_tracking_driver_state_nearby)
    View mDriverNearbyView;

    @BindView(R.id.toolbar_tracking)
    Toolbar mToolbar;

    @BindView(R.id.rating_tracking_driver_expanded)
    RatingBar mExpandedDriverRatingBar;

    @BindView(R.id.textview_tracking_vehicle_inf)
    TextView mExpandedVehicleInfoTextView;

    @BindView(R.id.text_grab_tracking_driver_vehicle_info)
    TextView mVehicleInfoTextView;

    @BindView(R.id.text_eta)
    TextView mEtaTextView;

    @BindView(R.id.drawer_layout_tracking)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.text_grab_tracking_driver_state_transit)
    TextView mGrabShareStatusTextView;

    @BindView(R.id.layout_tracking_driver_state_transit)
    View mGrabShareTransitView;

    @BindView(R.id.layout_fare_address_widget)
    FareAddressWidget mFareAddressWidget;

    @BindView(R.id.layout_tracking_found_driver)
    View mGrabShareFoundRiderView;

    @BindView(R.id.separator_transit)
    View mSeparatorLine;

    @BindView(R.id.drop_off_text_found_driver)
    TextView mVehicleInfoShareTextView;

    @BindView(R.id.text_grab_tracking_driver_name)
    TextView tvCollapsedName;
    @BindView(R.id.text_tracking_driver_name)
    TextView tvExpandedName;
    @BindView(R.id.text_tracking_driver_service_type)
    TextView tvExpandedServiceType;
    @BindView(R.id.text_tracking_driver_vehicle_case_number)
    TextView tvExpandedVehicleCaseNumber;

    @BindView(R.id.view_prf_container)
    View referralContainer;

    @BindView(R.id.text_refer_friend_body)
    TextView mPrfBodyTextView;

    @BindView(R.id.text_grab_tracking_driver_vehicle_plate)
    TextView mVehiclePlateTextView;

    @BindView(R.id.text_grab_tracking_driver_vehicle_model)
    TextView mVehicleModelTextView;

    @BindView(R.id.text_grab_tracking_driver_vehicle_model_in_transit)
    TextView mVehicleInfoTransitTextView;

    @BindView(R.id.rivCollapsedDriverImage)
    RoundedImageView rivCollapsedDriverImage;

    @BindView(R.id.rivExpandedDriverImage)
    RoundedImageView rivExpandedDriverImage;

    @BindView(R.id.button_text_driver)
    ImageView mTextDriverImageView;

    @BindView(R.id.button_cancel)
    View mCancelBookingButton;

    @BindView(R.id.new_chat_msg_icon)
    View mNewChatMsgIcon;

    @BindView(R.id.image_traffic)
    ImageView mTrafficIcon;

    /**
     * Filled by the component built in injectDependencies.
     */
    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    SDKLocationProvider locationProvider;

    @BindView(R.id.view_grab_food)
    View mGrabFoodView;

    @BindView(R.id.layout_order_progress)
    View mOrderProgressView;

    @BindView(R.id.image_gf_order_progress)
    ImageView mImageGfOrderProgress;

    @BindView(R.id.text_gf_order_progress_txt)
    TextView mTxtGfTxtOrderProgress;

    @BindView(R.id.text_estimated_arrival_time)
    TextView mTxtGfEstimatedTime;

    @BindView(R.id.text_order_from)
    TextView mTxtOrderFrom;

    @BindView(R.id.text_delivery_location)
    TextView mTxtDeliveryLocation;

    @BindView(R.id.text_delivery_location_details)
    TextView mTxtDeliveryLocationDetails;

    @BindView(R.id.text_subtotal)
    TextView mTxtSubtotal;

    @BindView(R.id.text_fees)
    TextView mTxtFees;

    @BindView(R.id.view_tax)
    View mTaxView;

    @BindView(R.id.text_tax)
    TextView mTxtTax;

    @BindView(R.id.text_total)
    TextView mTxtTotal;

    @Inject
    IBookingDao bookingDao;

    @Inject
    ISupportNavigator supportNavigator;

    /**
     * Loaded once in onCreate and then mutated in place by EventListener (state, driver id,
     * expense fields); many methods dereference it without a null check.
     */
    private Booking booking;
    /**
     * Comes from the intent extra or is assembled from booking fields, is replaced by the saved
     * copy on recreation, and is then replaced by the driver in every track-driver response.
     */
    private Driver driver;
    private GfConfirmOrderAdapter gfOrderAdapter;
    private CountDownTimer gfCountDownTimer;
    private TextView toolbarTitleView;
    private View toolbarErrorView;
    private Marker otherPickupMarker;
    private Marker otherDropoffMarker;
    /**
     * Previous passenger's dropoff, non-null only while the last track response reported
     * droppingPreviousPax; on restore droppingPreviousPax is rebuilt from whether this is null.
     */
    private LatLng prevPaxDropoff;
    /**
     * driverState is what getAnalyticsStateName reports and is changed only by the cases of
     * updateDriverState that assign it; currentState records every state passed in and is what
     * computeDriverState consults and what gets saved.
     */
    private int driverState = DRIVER_ON_THE_WAY;
    private int currentState = DRIVER_ON_THE_WAY;
    private DriverPlan driverPlan;
    /**
     * Null until the first found-rider state; its active flag makes computeDriverState hold that
     * state.
     */
    private NotificationTimer notificationTimer;
    private boolean droppingPreviousPax = false;
    /**
     * Set the first time the driver-cancelled dialog is shown, so onShareDismissed never shows it
     * twice.
     */
    private AlertDialog cancelDialog;
    private List<Dish> dishes = new ArrayList<>();
    /**
     * Intervals in milliseconds with defaults of 5 s and 15 s; loadEtaFrequency overwrites both
     * from the per-city config, given in seconds.
     */
    private long trackDriverFrequencyMs = 5000;
    private long etaFrequencyMs = 15000;
    /**
     * Null or empty means not yet known; NO_CHAT_ID means chat init answered without an id; any
     * other value enables the chat button.
     */
    private String chatId;
    /**
     * Set through setButtonVisible by the presenter and read back through isCancellable; it
     * changes no view here.
     */
    private boolean cancellable = false;
    private boolean chatStartedBefore;
    /**
     * Static, so the count keeps increasing across every TrackingActivity instance in the process;
     * each ETA update passes the incremented value to trackEta.
     */
    private static int etaUpdateCount = 0;
    /**
     * Set to true by the first pushed ETAMessage and never reset by this class; afterwards
     * onGetETA ignores polled results and onResume no longer starts the status poller.
     */
    private boolean etaPushReceived = false;

    private ITrackingPresenter trackingPresenter;
    private TrackDriverHandler trackDriverHandler;
    private ChatInitHandler chatInitHandler;
    private ContactDriverOptionsDialog contactDriverDialog;
    private BookingStatusHandler bookingStatusHandler;

    /**
     * Launches tracking for a result. The driver extra is shown in the driver info dialog on first
     * creation, and bookingInfo is the text for that dialog.
     */
    public static void start(Activity activity, String bookingId, Driver driver, String bookingInfo, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_BOOKING_ID, bookingId);
        bundle.putParcelable(DRIVER_KEY, driver);
        bundle.putString(EXTRA_BOOKING_INFO, bookingInfo);

        Intent intent = new Intent(activity, TrackingActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts only the booking id in the intent, so onCreate assembles the driver from booking fields
     * and shows no driver info dialog.
     */
    static Intent createIntent(Context context, String bookingId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_BOOKING_ID, bookingId);

        Intent intent = new Intent(context, TrackingActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tracking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because setupViews, setupToolbar and bindBookingViews
        // dereference the bound views.
        ButterKnife.bind(this);
        restoreState(savedInstanceState);

        // getExtras() is dereferenced directly; both start and createIntent always attach extras.
        String bookingId = getIntent().getExtras().getString(EXTRA_BOOKING_ID);

        if (TextUtils.isEmpty(bookingId)) {
            toast(R.string.error_did_not_load_driver, Toast.LENGTH_LONG);
            Logger.logMessage("TrackingActivity:Failed to load booking bookingId is not in bundle");

            finish();
            return;
        }

        // blockingGet runs the DAO query synchronously on the main thread; an absent booking shows
        // an error toast and finishes.
        Optional<Booking> optionalBooking = bookingDao.getBookingById(bookingId).blockingGet();

        if (!optionalBooking.isPresent()) {
            Toast.makeText(this, R.string.error_did_not_load_driver, Toast.LENGTH_LONG).show();
            Logger.logMessage("TrackingActivity:Failed to load booking from DB");

            finish();
            return;
        }

        booking = optionalBooking.get();
        // Created only after the booking has loaded; onStart and onStop use it without a null
        // check.
        trackDriverHandler = new TrackDriverHandler(this);

        new ChatMsgDbAsyncHelper().deleteAllExceptBookingCode(this, bookingId);

        if (savedInstanceState != null) {
            chatId = savedInstanceState.getString(CHAT_ID_KEY, null);
            chatStartedBefore = savedInstanceState.getBoolean(CHAT_STARTED_BEFORE_KEY, false);
        }

        showMapError(R.color.gf_more_info_fragment_play_services_container_color, R.drawable.ic_error_black_36dp, booking.getBookingId());
        setupViews();
        setupToolbar();

        // Read even on recreation, but a saved driver restored further down replaces it.
        driver = getIntent().getParcelableExtra(DRIVER_KEY);

        // The driver info dialog appears only on a fresh launch that passed a driver, not after
        // rotation.
        if (savedInstanceState == null && driver != null) {
            showDriverInfo(driver, getIntent().getStringExtra(EXTRA_BOOKING_INFO));
        }

        // Fallback for launches without a driver extra: a Driver holding the booking's stored
        // driver fields. This is the object that bindBookingViews and the initial state
        // computation below read.
        if (driver == null) {
            driver = new Driver();
            driver.setId(booking.getDriverId());
            driver.setName(booking.getDriverName());
            driver.setVehicleModel(booking.getDriverVehicleModel());
            driver.setVehiclePlateNumber(booking.getDriverPlateNum());
            driver.setVehicleCaseNumber(booking.getDriverVehicleCaseNumber());
            driver.setPersonalPhoneNumber(booking.getDriverPhoneNum());
            driver.setFleetName(booking.getDriverFleetName());
            driver.setVirtualPhoneNumber(booking.getDriverVirtualPhoneNumber());
            driver.setImageUrl(booking.getDriverImageUrl());
        }

        // bindBookingViews calls bindDriverInfo, which dereferences driver, so driver must already
        // be non-null here.
        bindBookingViews();
        loadDriverImage();
        bindReferral();

        // The passenger location service keeps running until a COMPLETED driver state stops it in
        // onGetTrackDriver.
        SendPaxLocService.startService(this, booking);

        // Both read cached feature JSON from preferences; when any piece of config is missing, the
        // defaults are kept.
        loadEtaFrequency();
        loadDriverStateDistances();

        // The presenter drives the food-order views through the ITrackingView callbacks below.
        trackingPresenter = new TrackingPresenterImpl(this);
        trackingPresenter.showEstimatedDeliveryTime();

        // unread messages from the driver
        getSupportLoaderManager().initLoader(LOADER_ID_NEW_CHAT_MSG, null, this);

        // load latest booking to refresh booking status
        getSupportLoaderManager().initLoader(LOADER_ID_BOOKING, null, this);

        // chat id
        if (TextUtils.isEmpty(chatId)) {
            // Only when no chat id was restored; onLoadFinished then starts ChatInitHandler if the
            // database holds none.
            getSupportLoaderManager().initLoader(LOADER_ID_CHAT, null, this);
        }

        if (savedInstanceState != null) {
            // Restored after the loaders are set up, so the saved driver and state replace the
            // ones built above. droppingPreviousPax is true exactly when a previous dropoff was
            // saved.
            driverPlan = Parcels.unwrap(savedInstanceState.getParcelable(DRIVER_PLAN_KEY));
            driver = savedInstanceState.getParcelable(DRIVER_KEY);
            currentState = savedInstanceState.getInt(DRIVER_STATE, DRIVER_ON_THE_WAY);
            prevPaxDropoff = Parcels.unwrap(savedInstanceState.getParcelable(PREV_PAX_DROPOFF_LAT_LONG));
            droppingPreviousPax = prevPaxDropoff != null;
        }

        // trigger initial update of driver state so that UI shows correct data immediately
        if (driver != null && driver.getLatLng() != null && getPickupLatLng() != null) {
            // Passes null as the old plan, so a restored plan with another rider yields
            // GRABSHARE_FOUND_RIDER. Otherwise the distance decides: with thresholds of 500 and
            // 100, a driver 300 m from pickup gives DRIVER_NEARBY, and a restored DRIVER_ARRIVED
            // stays arrived.
            updateDriverState(computeDriverState(DistanceUtils.distanceMeters(driver.getLatLng(), getPickupLatLng()),
                    null, driverPlan));
        } else {
            // Without a driver position or pickup, the panel starts in the on-the-way layout.
            updateDriverState(DRIVER_ON_THE_WAY);
        }
    }

    @Override
    protected void injectDependencies() {
        PassengerApplication.from(this)
                .getComponent()
                .createTrackingActivityComponent(new MapModule(this), new SupportNavigatorModule(this, null, false, null))
                .injectTrackingActivity(this);
    }

    /**
     * Loads the booking's stored image URL, not driver.getImageUrl(), into both the collapsed and
     * expanded avatars, fitted and centre-cropped with a placeholder. It is called again when a
     * track response first supplies the driver id.
     */
    private void loadDriverImage() {
        String url = booking.getDriverImageUrl();
        ImageDownloader.getPicasso(this).load(url).fit().placeholder(R.drawable.ic_driver_no_pic_240).centerCrop()
                .into(rivCollapsedDriverImage);
        ImageDownloader.getPicasso(this).load(url).fit().placeholder(R.drawable.ic_driver_no_pic_240).centerCrop()
                .into(rivExpandedDriverImage);
    }

    /**
     * driverPlan and prevPaxDropoff are wrapped with Parcels so their types can go into the
     * Bundle; onCreate unwraps them. currentState, not driverState, is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle out) {
        out.putString(CHAT_ID_KEY, chatId);
        out.putBoolean(CHAT_STARTED_BEFORE_KEY, chatStartedBefore);
        out.putParcelable(DRIVER_KEY, driver);
        out.putParcelable(DRIVER_PLAN_KEY, Parcels.wrap(driverPlan));
        out.putParcelable(PREV_PAX_DROPOFF_LAT_LONG, Parcels.wrap(prevPaxDropoff));
        out.putInt(DRIVER_STATE, currentState);
        super.onSaveInstanceState(out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Driver polling restarts on every onStart and stops in onStop.
        trackDriverHandler.startTracking(booking.getBookingId());
    }

    private void showDriverInfo(Driver driver, String bookingInfo) {
        // VIP when the priority allocation is "VIP" or "platinum", ignoring case; calling
        // equalsIgnoreCase on the literal makes a null allocation just false.
        boolean isVipBooking = "VIP".equalsIgnoreCase(booking.getPriorityAllocation()) || "platinum".equalsIgnoreCase(booking.getPriorityAllocation());
        DriverInfoDialogFragment.showDriverInfo(this, driver, booking.getRequestedTaxiTypeName(), booking.getBookingId(), bookingInfo, isVipBooking);
    }

    /**
     * Picks the frequency for the passenger's country and city from the Android ETA animation
     * config. Any missing response, Android section or animation block returns early with the
     * defaults.
     */
    private void loadEtaFrequency() {
        FeatureResponse featureResponse = FeatureResponse.fromJsonString(PreferenceUtils.getFeatureApiResponse(this));
        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(this));

        if (passengerFeatureResponse == null || featureResponse == null ||
                featureResponse.getAndroid() == null || featureResponse.getAndroid().getEtaAnimation() == null) {
            return;
        }

        ETAAnimation.Frequency freq = featureResponse.getAndroid().getEtaAnimation()
                .getFrequency(passengerFeatureResponse.getCountryCode(), passengerFeatureResponse.getCityName());

        Logger.debug(TAG, "track driver freq: " + trackDriverFrequencyMs + " eta freq: " + etaFrequencyMs);

        if (freq != null) {
            // Config values are seconds; multiplying by 1000L does the arithmetic in long, so for
            // example 10 becomes 10000 ms.
            trackDriverFrequencyMs = freq.getTrackDriverFrequency() * 1000L;
            etaFrequencyMs = freq.getEtaFrequency() * 1000L;
            Logger.debug(TAG, "track driver freq: " + trackDriverFrequencyMs + " eta freq: " + etaFrequencyMs);
        }
    }

    /**
     * Makes bottom the shared mapPaddingBottom. It becomes the collapsed panel height, the bottom
     * padding of the error text, map controls and map, and the offset of the scroll content. Map
     * padding applies only once the map exists, with 18 dp at the top.
     */
    private void updatePanelPadding(int bottom) {
        mapPaddingBottom = bottom;
        // Matches onPanelSlide: an expanded panel puts the content at 0, any other state pushes it
        // down by the full panel height.
        lScrollView.setTranslationY(mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ? 0 : (float) mapPaddingBottom);
        mSlidingUpPanel.setPanelHeight(mapPaddingBottom);
        mErrorText.setPadding(0, 0, 0, mapPaddingBottom);
        mMapControlView.setPadding(0, 0, 0, mapPaddingBottom);
        if (getGoogleMap() != null) {
            mapPaddingTop = UIUtils.dpToPx(18, getResources().getDisplayMetrics());
            getGoogleMap().setPadding(0, mapPaddingTop, 0, mapPaddingBottom);
        }
    }

    /**
     * Hides the referral card when the country has no referral entry or the user has no referral
     * code. When the country code or the referral feature is missing, the card is left untouched.
     */
    private void bindReferral() {
        String countryCode = locationProvider.getCountryCode();
        FeatureReferral referral = FeatureResponse.getFeatureReferral(PreferenceUtils.getFeatureApiResponse(this));
        if (!TextUtils.isEmpty(countryCode) && referral != null) {
            FeatureReferral.FeatureReferralCountry referralCountry = referral.getCountryReferralCountry(countryCode);
            String referralCode = PreferenceUtils.getReferralCode(this);

            if (referralCountry == null || TextUtils.isEmpty(referralCode)) {
                referralContainer.setVisibility(View.GONE);
            } else {
                // The country's amount is inserted into the localized body template.
                mPrfBodyTextView.setText(String.format(getString(R.string.refer_friend_body), referralCountry.amount));
            }
        }
    }

    /**
     * Walks the config from country to city; a missing level at any step returns early and leaves
     * TrackingConstants unchanged.
     */
    private void loadDriverStateDistances() {
        DriverStateDistances driverStateDistances = FeatureResponse.getDriverStateDistances(PreferenceUtils.getFeatureApiResponse(this));
        PassengerFeatureResponse passengerFeatureResponse = PassengerFeatureResponse.fromJsonString(PreferenceUtils.getPaxFeatureApiResponse(this));

        if (driverStateDistances == null || passengerFeatureResponse == null) {
            return;
        }

        DriverStateDistances.CountryDriverDistances countryDriverDistances = driverStateDistances.getCountryDriverDistances(passengerFeatureResponse.getCountryCode());

        if (countryDriverDistances == null) {
            return;
        }

        DriverStateDistances.DriverDistances driverDistances = countryDriverDistances.getDriverDistances(passengerFeatureResponse.getCityName());

        if (driverDistances == null) {
            return;
        }

        // computeDriverState compares the driver-to-pickup distance in meters against these
        // statics: the arriving distance goes into maxLabelWidthPx and the arrived distance into
        // maxLabelHeightPx. Being static, they stay set for later instances.
        TrackingConstants.maxLabelWidthPx = driverDistances.getArriving();
        TrackingConstants.maxLabelHeightPx = driverDistances.getArrived();
    }

    private void openReferral() {
        if (isSafe()) {
            PRFActivity.start(this);
        }
    }

    @OnClick(R.id.button_text_driver)
    protected void onTextDriverClick() {
        contactDriver();
    }

    @OnClick(R.id.driver_phone_number)
    protected void onCallClick() {
        callDriver();
    }

    @OnClick(R.id.ivTrafficButton)
    protected void onTrafficClick() {
        toggleTraffic();
    }

    @OnClick(R.id.ivLocationButton) @Override
    public void onLocationClick() {
        super.moveCameraToMyLocation();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "TRACKING_DRIVER";
    }

    /**
     * Reports driverState, not currentState. DRIVER_NEARBY is named DRIVER_ARRIVING, and any state
     * without a case, including the found-rider and food states, reports DRIVER_ON_THE_WAY. An
     * expanded or anchored panel appends _EXPANDED, for example DRIVER_ARRIVED_EXPANDED.
     */
    @Override
    public String getAnalyticsStateName() {
        String stateName;

        switch (driverState) {
            case DRIVER_ON_THE_WAY:
                stateName = "DRIVER_ON_THE_WAY";
                break;
            case DRIVER_NEARBY:
                stateName = "DRIVER_ARRIVING";
                break;
            case DRIVER_ARRIVED:
                stateName = "DRIVER_ARRIVED";
                break;
            case GRABCAR_INSTANT_BOOKING_DRIVER_ON_THE_WAY:
                stateName = "IN_TRANSIT";
                break;
            case DROPPING_PREV_PAX_DRIVER_ON_THE_WAY:
                stateName = "DRIVER_DROPPING_PREVIOUS_PAX";
                break;
            default:
                stateName = "DRIVER_ON_THE_WAY";
                break;
        }

        return isPanelExpanded() ? stateName + "_EXPANDED" : stateName;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the pickup and dropoff markers and lets the presenter refresh the food-order
        // views on each resume.
        updateMapLocations();
        trackingPresenter.updateGrabFood();

        if (getGoogleMap() != null) {
            // The my-location icon is hidden once the map is ready.
            mMyLocationIcon.setVisibility(View.GONE);
        }

        // A fresh handler on each resume, using the configured ETA interval. It is started only
        // before any ETA push; onPause stops and drops it, which is why refreshBookingStatus
        // checks it for null.
        bookingStatusHandler = new BookingStatusHandler(booking.getBookingId(), etaFrequencyMs);
        if (!isEtaPushReceived()) {
            bookingStatusHandler.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (bookingStatusHandler != null) {
            bookingStatusHandler.stop();
            bookingStatusHandler = null;
        }
    }

    @Override
    protected void onStop() {
        // Chat init polling and the contact dialog end with the visible lifetime; driver tracking
        // stops after them, just before the superclass's onStop.
        if (chatInitHandler != null) {
            chatInitHandler.stop();
            chatInitHandler = null;
        }

        if (contactDriverDialog != null) {
            contactDriverDialog.dismiss();
            contactDriverDialog = null;
        }

        trackDriverHandler.stopTracking();
        super.onStop();
    }

    /**
     * Back only collapses an expanded or anchored panel; it never calls super and never finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        collapsePanel();
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    /**
     * Does nothing until the map is ready; the icon is switched to match the new traffic setting.
     */
    private void toggleTraffic() {
        GoogleMap map = getGoogleMap();
        if (map == null) {
            return;
        }

        boolean isTrafficEnabled = map.isTrafficEnabled();
        isTrafficEnabled = !isTrafficEnabled;

        map.setTrafficEnabled(isTrafficEnabled);
        mTrafficIcon.setImageResource(isTrafficEnabled ?
                R.drawable.icon_map_overlay_gj_on_48dp : R.drawable.icon_map_overlay_gj_normal_48dp);
    }

    /**
     * The chat button's tag must hold a Boolean; updateChatButton and internetConnectionChange set
     * it. With a chat id, a chat already started opens directly, otherwise the canned-message
     * dialog appears first. Without one, the passenger falls back to SMS.
     */
    private void contactDriver() {
        if (driver == null || booking == null) {
            return;
        }

        final boolean hasChatId = (boolean) mTextDriverImageView.getTag();

        if (hasChatId) {
            if (chatStartedBefore) {
                openChat();
            } else {
                ContactDriverOptionsDialog.showDialog(this);
            }
        } else {
            sendSmsToDriver();
        }
    }

    /**
     * Without a driver it shows a toast; a missing booking id or plate number does nothing.
     * commitAllowingStateLoss lets the dialog be added even after the state has been saved.
     */
    private void openShare() {
        if (driver == null) {
            toast(R.string.fare_number_alert, Toast.LENGTH_SHORT);
        } else if (booking == null || TextUtils.isEmpty(booking.getBookingId()) || TextUtils.isEmpty(driver.getVehiclePlateNumber())) {
            return;
        } else {
            ShareTripDialogFragment dialogFragment = ShareTripDialogFragment.newInstance(booking.getBookingId(),
                    driver.getVehiclePlateNumber(), booking.isGrabFood(), booking.getRequestedTaxiTypeName());
            getSupportFragmentManager().beginTransaction().add(dialogFragment, ShareTripDialogFragment.TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Needs a driver latitude and a pickup; otherwise it shows a toast. Food bookings go through
     * the presenter's togglePanel. Rides compare the km distance with the synced cancellation
     * radius: with a 1.0 km radius, a driver 1.5 km away (or exactly 1.0) gets
     * CANCEL_BOOKING_CONFIRM_DIALOG in mode 2, and one 0.4 km away gets
     * CANCEL_BOOKING_DRIVER_NEARBY in mode 0.
     */
    private void cancelBooking() {
        if (!isSafe()) return;

        if (driver == null || driver.getLatitude() == null || getPickupLatLng() == null) {
            toast(R.string.fare_number_alert, Toast.LENGTH_SHORT);
            return;
        }

        if (booking.isGrabFood()) {
            //go to grab food presenter
            trackingPresenter.togglePanel();
        } else {
            double radiusInKm = LeanplumSyncedVariables.getLpCancellationRadiusInKm();
            if (DistanceUtils.distanceKm(driver.getLatLng(), getPickupLatLng()) >= radiusInKm) {
                WarningDialogFragment.show(getSupportFragmentManager(),
                        WarningDialogData.builder()
                                .bookingId(booking.getBookingId())
                                .taxiTypeId(booking.getTaxiTypeId())
                                .latitude(booking.getPickUp().getSafeLatLng().latitude)
                                .longitude(booking.getPickUp().getSafeLatLng().longitude)
                                .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_CONFIRM_DIALOG)
                                .mode(2)
                                .cancelable(false)
                                .build());
            } else {
                WarningDialogFragment.show(getSupportFragmentManager(),
                        WarningDialogData.builder()
                                .bookingId(booking.getBookingId())
                                .taxiTypeId(booking.getTaxiTypeId())
                                .latitude(booking.getPickUp().getSafeLatLng().latitude)
                                .longitude(booking.getPickUp().getSafeLatLng().longitude)
                                .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_DRIVER_NEARBY)
                                .mode(0)
                                .cancelable(false)
                                .build());
            }
        }
    }

    /**
     * Dials the virtual number when present, otherwise the personal one.
     */
    private void callDriver() {
        if (driver == null) {
            return;
        }
        AnalyticsManager.getInstance().trackCallDriver();
        AfterBookingAnalytics.trackCallDriver(getAnalyticsStateName());
        SupportUtils.dialNumber(this, SupportUtils.firstNonEmpty(driver.getVirtualPhoneNumber(), driver.getPersonalPhoneNumber()));
    }

    /**
     * An empty number is logged as an exception and shows a generic error. Otherwise an sms: URI
     * is opened only if some app resolves it, and the analytics are sent only in that case.
     */
    private void sendSmsToDriver() {
        final String phoneNumber = SupportUtils.firstNonEmpty(driver.getVirtualPhoneNumber(), driver.getPersonalPhoneNumber());
        if (TextUtils.isEmpty(phoneNumber)) {
            Logger.logException(new IllegalStateException("Null driver phone number"));
            toast(R.string.error_message, Toast.LENGTH_SHORT);
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                AnalyticsManager.getInstance().trackSmsDriver();
                AfterBookingAnalytics.trackMessageDriver(getAnalyticsStateName());
            }
        }
    }

    /**
     * Stores the chosen canned message, then opens chat; openChat sets chatStartedBefore, so the
     * next tap goes straight to chat.
     */
    @Override
    public void onOptionSelected(String message, String messageId) {
        sendMessageToDriver(message, messageId);
        openChat();
    }

    /**
     * Trims the text first, so a null, empty or whitespace-only message is dropped. The message is
     * saved locally under the current chatId with status 1100.
     */
    private void sendMessageToDriver(String text, String id) {
        if (text != null) {
            text = text.trim();
        }
        if (!isSafe() || TextUtils.isEmpty(text)) {
            return;
        }
        ChatMessage chatMessage = ChatMessage.buildDefaultMessage(ChatMessageConstants.generateUuid(),
                booking.getBookingId(), chatId, text, id, 1, 0L);
        chatMessage.setStatus(1100);
        new ChatMsgDbAsyncHelper().insertChatMessage(this, chatMessage);
    }

    /**
     * Marks the chat as started before opening it, so later taps in contactDriver skip the options
     * dialog.
     */
    private void openChat() {
        if (isSafe()) {
            chatStartedBefore = true;
            startActivity(ChatActivity.createIntent(this, booking.getBookingId(), chatId));
            AnalyticsManager.getInstance().trackOpenChat();
        }
    }

    private void setupViews() {
        // The layout must contain the drawer fragment, because it is cast and registered as the
        // drawer listener.
        NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.drawer);
        mDrawerLayout.addDrawerListener(drawerFragment);
        mFareAddressWidget.setOnItemClickListener(this);
        mFareAddressWidget.initView();
        mSlidingUpPanel.setPanelSlideListener(panelSlideListener);
        referralContainer.setOnClickListener(this);
        // Scrolling starts disabled to match the initially collapsed panel; onPanelExpanded
        // re-enables it.
        disableScrolling();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rcv_gf_dishes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is disabled so the dishes list does not take part in lScrollView's
        // nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter starts with the empty dishes list; showDishes later replaces its contents.
        gfOrderAdapter = new GfConfirmOrderAdapter(dishes);
        recyclerView.setAdapter(gfOrderAdapter);
    }

    /**
     * Dispatches taps by view id, and does nothing at all once isSafe fails. Each analytics call
     * follows its action, so the state name reflects the panel at the time of the tap.
     */
    @Override
    public void onClick(View v) {
        if (!isSafe()) return;

        switch (v.getId()) {
            case R.id.text_eta:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.button_cancel:
                cancelBooking();
                AfterBookingAnalytics.trackCancelBooking(getAnalyticsStateName());
                break;
            case R.id.image_card_view:
                collapsePanel();
                break;
            case R.id.share_button:
                openShare();
                AfterBookingAnalytics.trackShareMenu(getAnalyticsStateName());
                break;
            case R.id.tagging_btn_complete:
                openRateTrip();
                AfterBookingAnalytics.trackSafelyArrived(getAnalyticsStateName());
                break;
            case R.id.icon_menu_drawer:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.view_prf_container:
                MultipleAgentTracking.flushBookingTracking();
                openReferral();
                break;
            default:
                break;
        }
    }

    /**
     * Driver-cancellation path, reached from onGetTrackDriver and showCancelled. The dialog
     * appears only when none has been shown yet and no fragment tagged "TrackingActivity" exists.
     * Tracking stops immediately, and dismissing the dialog by any means finishes the activity.
     */
    protected void onShareDismissed() {
        if (!isSafe()) return;

        if (cancelDialog == null && getSupportFragmentManager().findFragmentByTag("TrackingActivity") == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.booking_cancelled)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            GeneralAnalytics.trackOk();
                            // Analytics state is set after finish() is requested; the listener
                            // fires on every dismissal, not only on OK.
                            finish();
                            GeneralAnalytics.setState(getAnalyticsStateName());
                        }
                    })
                    .setMessage(supportNavigator.isZendeskSupportEnabled() ? R.string.driver_cancellation_message_sdk : R.string.driver_cancellation_message);
            cancelDialog = builder.show();
            GeneralAnalytics.setState("DRIVER_CANCELLED_BOOKING");
            trackDriverHandler.stopTracking();
        }
    }

    /**
     * Null when the booking is missing; otherwise the pickup's safe coordinates.
     */
    private LatLng getPickupLatLng() {
        return booking != null ? booking.getPickUp().getSafeLatLng() : null;
    }

    /**
     * Starts the rating screen, reports RESULT_OK to the caller and finishes. It can be reached
     * from a COMPLETED track response and from the booking loader.
     */
    private void openRateTrip() {
        RateTripActivity.start(this, booking.getBookingId());
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Null or empty shows a dash with the minutes suffix. An integer string uses the plural label,
     * for example "7" gives quantity 7. A non-number such as the "-" from showEtaMinutes throws
     * NumberFormatException and falls back to the same dash text.
     */
    protected void setEtaText(String eta) {
        if (TextUtils.isEmpty(eta)) {
            mEtaTextView.setText("- " + getString(R.string.eta_min_end));
        } else {
            try {
                int etaTimeInMinute = Integer.parseInt(eta);
                eta = getResources().getQuantityString(R.plurals.eta_label, etaTimeInMinute, etaTimeInMinute);
                mEtaTextView.setText(eta);
            } catch (NumberFormatException e) {
                Logger.error(TAG, "Error eta not int " + eta);
                mEtaTextView.setText("- " + getString(R.string.eta_min_end));
            }
        }
    }

    /**
     * Each call creates a new listener that holds this activity only weakly.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    private void refreshFareWidget() {
        mFareAddressWidget.setupView(booking);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled tag edit or rating changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_TAG_UPDATE:
                int tagGroupId = data.getIntExtra("EXTRA_GROUP_ID", 0);
                String tag = data.getStringExtra("EXTRA_TAG");
                String code = data.getStringExtra("EXTRA_CODE");
                String description = data.getStringExtra("EXTRA_DESCRIPTION");
                // Edits a copy, so the live booking changes only when onBookingTagUpdated reports
                // server success. A "PERSONAL" tag clears code and description. The receipt flag
                // is true only for tags other than "BUSINESS" whose group has it enabled in the
                // stored preference.
                Booking bookingClone = booking.getNewCopy();
                bookingClone.setExpenseTag(tag);
                bookingClone.setExpenseCode(!"PERSONAL".equals(tag) ? code : null);
                bookingClone.setExpenseDescription(!"PERSONAL".equals(tag) ? description : null);
                bookingClone.setUserGroupId(tagGroupId);
                bookingClone.setSendReceiptToConcur(!"BUSINESS".equals(tag)
                        && PreferenceGrabworkRepository.isConcurEnabledForTag(this, tagGroupId));

                PassengerAPI.getInstance().editBookingTag(bookingClone);
                AnalyticsManager.getInstance().trackBookingTagEdit(booking.getBookingId(), "IN_TRANSIT", tag,
                        booking.getExpenseCode(), booking.getExpenseDescription(), tagGroupId,
                        this);
                break;
            case REQUEST_RATE_TRIP:
                // Returning from rating with RESULT_OK also closes tracking.
                finish();
                break;
        }
    }

    @Override
    public void onTagBookingClick() {
        // The paid-by-group flag is passed negated, and the final argument is always false.
        TagBookingActivity.start(this, REQUEST_TAG_UPDATE, booking.getUserGroupId(),
                booking.getExpenseTag(), booking.getExpenseCode(), booking.getExpenseDescription(), !booking.isPaidByGroup(),
                false);
        AfterBookingAnalytics.trackTripTag(getAnalyticsStateName());
    }

    @Override
    public void onPrimaryClicked() {

    }

    @Override
    public void onSecondaryClicked() {

    }

    // region ITrackingView
    @Override
    public Booking showLoading() {
        // Hands the presenter the activity's booking.
        return booking;
    }

    @Override
    public void setLoading(boolean show) {
        if (!isSafe()) return;

        // Shows or hides the food-order progress block.
        mOrderProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDishes(List<Dish> dishes) {
        if (!isSafe()) return;

        // Gives the presenter's dish list to the adapter.
        gfOrderAdapter.setDishes(dishes);
    }

    @Override
    public void showDriverName(String subtotal) {
        if (!isSafe()) return;

        // Fills the subtotal line of the food order summary.
        mTxtSubtotal.setText(subtotal);
    }

    @Override
    public void showMessage(String fees) {
        if (!isSafe()) return;

        // Fills the fees line.
        mTxtFees.setText(fees);
    }

    @Override
    public void showTitle(String tax) {
        if (!isSafe()) return;

        // Fills the tax line.
        mTxtTax.setText(tax);
        // The tax row is hidden for an empty value or exactly "0"; a value such as "0.00" still
        // shows.
        mTaxView.setVisibility(!TextUtils.isEmpty(tax) && !"0".equals(tax) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSubtitle(String title) {
        if (!isSafe()) return;

        // Fills the order-from line.
        mTxtOrderFrom.setText(title);
    }

    @Override
    public void showPrice(String subtitle) {
        if (!isSafe()) return;

        // Fills the delivery location line.
        mTxtDeliveryLocation.setText(subtitle);
    }

    @Override
    public void showEta(String price) {
        if (!isSafe()) return;

        // Fills the delivery location details line.
        mTxtDeliveryLocationDetails.setText(price);
    }

    @Override
    public void showPlate(String eta) {
        if (!isSafe()) return;

        // The same text is used for the total line and as the fare widget's fixed fare.
        mTxtTotal.setText(eta);
        mFareAddressWidget.setFixedFare(eta);
    }

    @Override
    public void showRating() {
        if (!isSafe()) return;

        // Order delivered: rate-your-order icon and text.
        mImageGfOrderProgress.setImageResource(R.drawable.icon_order_delivered_48dp);
        mTxtGfTxtOrderProgress.setText(getString(R.string.gf_rate_your_order));
    }

    @Override
    public void showDriverArrived() {
        if (!isSafe()) return;

        // Driver arrived with the order.
        mImageGfOrderProgress.setImageResource(R.drawable.icon_box_delivery_48dp);
        mTxtGfTxtOrderProgress.setText(getString(R.string.eta_driver_arrived));
    }

    @Override
    public void hideDriverInfo() {
        if (!isSafe()) return;

        // Driver on the way with the order.
        mImageGfOrderProgress.setImageResource(R.drawable.icon_box_48dp);
        mTxtGfTxtOrderProgress.setText(getString(R.string.eta_driver_on_the_way));

    }

    @Override
    public void showCancelled() {
        if (!isSafe()) return;
        // Reuses the driver-cancelled dialog, which also stops tracking.
        onShareDismissed();
    }

    @Override
    public void showCompleted() {
        if (!isSafe()) return;
        // Marks the fare widget as completed.
        mFareAddressWidget.markCompleted();
    }

    @Override
    public void hideMap() {
        if(!isSafe()) return;
        // Shows the food-order view.
        mGrabFoodView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setButtonVisible(boolean show) {
        if (!isSafe()) return;
        // Only stores the flag that isCancellable returns; no button visibility changes here.
        cancellable = show;
    }

    @Override
    public boolean isCancellable() {
        return cancellable;
    }

    @Override
    public void showProgress() {
        if (!isSafe()) return;
        // Food cancellation confirmation, in mode 2 and not cancelable.
        WarningDialogFragment.show(getSupportFragmentManager(),
                WarningDialogData.builder()
                        .bookingId(booking.getBookingId())
                        .taxiTypeId(booking.getTaxiTypeId())
                        .latitude(booking.getPickUp().getSafeLatLng().latitude)
                        .longitude(booking.getPickUp().getSafeLatLng().longitude)
                        .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_GRAB_FOOD)
                        .mode(2)
                        .cancelable(false)
                        .build());
    }

    @Override
    public void hideProgress() {
        if (!isSafe()) return;
        // Shows the cancel-order dialog with the more-than-two-minutes texts, calling back into
        // this activity.
        GfCancelOrderDialog.show(this, getString(R.string.cg_more_than_2_mins_pop_up_title),
                getString(R.string.cg_more_than_2_mins_pop_up_body), this);
    }

    @Override
    public void onFacebookLoginReady() {
        if (!isSafe()) return;
        // Opens the customer support sheet.
        new CustomerSupportFragment()
                .show(getSupportFragmentManager(), CustomerSupportFragment.class.getSimpleName());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void clearViews() {
        // Needs a ready map; passing a null adapter restores the map's default info windows.
        if (!isSafe() || getGoogleMap() == null) return;
        getGoogleMap().setInfoWindowAdapter((GoogleMap.InfoWindowAdapter) null);
    }

    /**
     * minutes is the expected delivery time measured from the stored booking time; elapsed whole
     * minutes are truncated. For example, with minutes 30 and 12.5 minutes elapsed, elapsed is 12
     * and a 19-minute timer starts. With 31 elapsed, it shows 0 and the under-two-minutes dialog.
     * When they are equal, a 1-minute timer runs.
     */
    @Override
    public void showStatus(int minutes) {
        if (!isSafe()) return;
        int etaInMinute = (int) ((System.currentTimeMillis() - PreferenceUtils.getGfBookingTime(this)) / (60 * 1000));

        if (minutes - etaInMinute < 0) {
            mTxtGfEstimatedTime.setText(getResources().getQuantityString(R.plurals.eta_label, 0, 0));
            GfCancelOrderDialog.show(this, null, getString(R.string.cg_less_than_2_mins_pop_up_body), this);
        } else {
            // Cancels any previous countdown so two timers never write the same label.
            cancelCountDown();
            gfCountDownTimer = createCountDownTimer(minutes - etaInMinute + 1);
            gfCountDownTimer.start();
        }
    }

    /**
     * Ticks every TrackingConstants.oneMinuteMillis, and the label shows remaining whole minutes,
     * truncated. The first tick comes just under the full duration, so a 19-minute timer shows 18,
     * which the +1 in showStatus offsets. When it finishes, it shows 0 and the cancel dialog.
     */
    private CountDownTimer createCountDownTimer(int minutes) {
        return new CountDownTimer(TimeUnit.MINUTES.toMillis(minutes), TrackingConstants.oneMinuteMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isSafe()) return;
                int etaInMinute = (int) (millisUntilFinished / 1000 / 60);
                String labelEtaText = getResources().getQuantityString(R.plurals.eta_label, etaInMinute, etaInMinute);
                mTxtGfEstimatedTime.setText(labelEtaText);

            }

            @Override
            public void onFinish() {
                if (!isSafe()) return;
                mTxtGfEstimatedTime.setText(getResources().getQuantityString(R.plurals.eta_label, 0, 0));
                GfCancelOrderDialog.show(TrackingActivity.this, null, getString(R.string.cg_less_than_2_mins_pop_up_body), TrackingActivity.this);

            }
        };
    }

    private void cancelCountDown() {
        // Called before a replacement timer starts and in onDestroy.
        if (gfCountDownTimer != null) gfCountDownTimer.cancel();
    }

    /**
     * A HideLocationRunnable clears this after it runs; onDestroy removes it from
     * mMapControlView's queue.
     */
    Runnable pendingRunnable;

    private void onChatInitResult(String chatId, String chatBookingId) {
        // Results for other bookings are ignored; the ids are compared without regard to case.
        if (!isSafe() || booking == null || TextUtils.isEmpty(chatBookingId))
            return;

        Logger.debug(TAG, "chat booking id " + chatBookingId);
        if (chatBookingId.equalsIgnoreCase(booking.getBookingId())) {
            // A matching answer ends polling. An empty id becomes NO_CHAT_ID and leaves the button
            // as it is; a real id refreshes the button.
            if (chatInitHandler != null) {
                chatInitHandler.stop();
            }
            if (TextUtils.isEmpty(chatId)) {
                this.chatId = NO_CHAT_ID;
            } else {
                this.chatId = chatId;
                updateChatButton();
            }
        }
    }

    /**
     * A virtual number hides the chat button entirely and leaves its tag unset. Otherwise the icon
     * is enabled only for a real chat id, and that boolean is stored as the tag contactDriver
     * reads; for example NO_CHAT_ID gives a disabled icon and tag false, which leads to SMS.
     */
    private void updateChatButton() {
        if (!isSafe()) return;

        if (!TextUtils.isEmpty(booking.getDriverVirtualPhoneNumber())) {
            mTextDriverImageView.setVisibility(View.GONE);
        } else {
            final boolean hasChat = !TextUtils.isEmpty(chatId) && !NO_CHAT_ID.equalsIgnoreCase(chatId);
            mTextDriverImageView.setVisibility(View.VISIBLE);
            mTextDriverImageView.setImageResource(hasChat ? R.drawable.ic_chat : R.drawable.ic_chat_disabled);
            mTextDriverImageView.setTag(hasChat);
        }
    }

    /**
     * Offline, a visible chat button is greyed out and its tag set to false, so taps fall back to
     * SMS. Back online, it is recomputed from chatId.
     */
    @Override
    public void internetConnectionChange(boolean hasConnection) {
        super.internetConnectionChange(hasConnection);
        if (!isSafe()) return;
        if (hasConnection) {
            updateChatButton();
        } else {
            if (mTextDriverImageView.getVisibility() != View.GONE) {
                mTextDriverImageView.setImageResource(R.drawable.ic_chat_disabled);
                mTextDriverImageView.setTag(false);
            }
        }
    }

    /**
     * slideOffset runs from 0 when collapsed to 1 when expanded. The content moves by
     * mapPaddingBottom × (1 − offset), for example 150 px for a 200 px panel at offset 0.25, and
     * the driver summary fades out as the panel opens.
     */
    private SlidingUpPanelLayout.SimplePanelSlideListener panelSlideListener = new SlidingUpPanelLayout.SimplePanelSlideListener() {

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            lScrollView.setTranslationY(mapPaddingBottom * (1.0f - slideOffset));
            mDriverDetailsView.setAlpha(1.0f - slideOffset);
        }

        @Override
        public void onPanelCollapsed(View panel) {
            // Collapsing scrolls the content back to the top, disables inner scrolling and lets
            // the panel be dragged again.
            updateToolbarState(true);
            lScrollView.fullScroll(View.FOCUS_UP);
            disableScrolling();
            mSlidingUpPanel.setTouchEnabled(true);
            GeneralAnalytics.setState(getAnalyticsStateName());
        }

        @Override
        public void onPanelExpanded(View panel) {
            AnalyticsManager.getInstance().trackPanelExpanded();
            updateToolbarState(false);
            enableScrolling();
            mSlidingUpPanel.setTouchEnabled(false);
            AfterBookingAnalytics.trackDriverDetailsSwipeUp();
            GeneralAnalytics.setState(getAnalyticsStateName());
        }
    };

    private void enableScrolling() {
        // The null check covers calls before binding; the state check skips redundant calls.
        if (lScrollView != null && !lScrollView.isScrollingEnabled()) {
            lScrollView.setScrollingEnabled(true);
        }
    }

    private void disableScrolling() {
        if (lScrollView != null && lScrollView.isScrollingEnabled()) {
            lScrollView.setScrollingEnabled(false);
        }
    }

    private void collapsePanel() {
        // Back analytics fire only when there is something to collapse.
        if (isPanelExpanded()) {
            mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            GeneralAnalytics.trackBackButton();
        }

    }

    private boolean isPanelExpanded() {
        // Anchored counts as expanded for back handling and analytics.
        return mSlidingUpPanel != null && (mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    @Override
    public void onDestroy() {
        // The countdown and notification Timer are cancelled first so their scheduled work does
        // not run after destruction.
        cancelCountDown();
        if (notificationTimer != null) {
            notificationTimer.cancel();
        }
        super.onDestroy();
        mMapControlView.removeCallbacks(pendingRunnable);
    }

    /**
     * Starts a chat session for this booking.
     */
    private void initChatHandler() {
        // Stops any earlier handler before starting a new one, so at most one chat init poll runs
        // from here; onChatInitResult stops it on a matching answer.
        if (!isSafe()) return;
        if (chatInitHandler != null) {
            chatInitHandler.stop();
        }
        chatInitHandler = new ChatInitHandler(booking.getBookingId(), 0);
        chatInitHandler.start();
    }

    public boolean isEtaPushReceived() {
        return etaPushReceived;
    }

    public void setEtaPushReceived(boolean etaPushReceived) {
        this.etaPushReceived = etaPushReceived;
    }

    private void updateMapLocations() {
        if (booking == null) {
            return;
        }
        // Pickup is always placed; the first dropoff only when the booking has one.
        setPickupLocation(booking.getPickUp().getLatLng());
        if (booking.getDropOff() != null) {
            setFirstDropoffLocation(booking.getDropOff().getLatLng());
        }
    }

    /**
     * Rides use the superclass marker. Food bookings store the pickup even when the map is not
     * ready, and draw a merchant icon only when safe, the map exists and the point is non-null,
     * reusing pickupMarker after the first call.
     */
    @Override
    public void setPickupLocation(LatLng pickup) {
        if (!booking.isGrabFood()) {
            super.setPickupLocation(pickup);
        } else {
            GoogleMap googleMap = getGoogleMap();
            pickupLatLng = pickup;
            if (isSafe() && pickupLatLng != null && googleMap != null) {
                if (pickupMarker == null) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(pickup);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_merchant_48dp));
                    pickupMarker = googleMap.addMarker(markerOptions);
                } else {
                    pickupMarker.setPosition(pickup);
                }
            }
        }
    }

    /**
     * Map markers, fare widget, payment type, driver info and chat button, in that order.
     */
    private void bindBookingViews() {
        if (!isSafe()) return;

        updateMapLocations();
        mFareAddressWidget.setupView(booking);
        mFareAddressWidget.setPaymentType(booking.getPaymentType());

        bindDriverInfo();

        updateChatButton();
    }

    private TaxiType.ServiceTypePinEnum getServiceTypePin() {
        // Pin style comes from the booking's service type and the preferences.
        return UIUtils.resolvePinType(booking, preferenceUtils);
    }

    /**
     * Ignored for bookings completed by the customer or cancelled. The driver pin moves on every
     * message. ETA text changes only while PICKING_UP and only for values above 0, so 0 keeps the
     * last text, though 0 is still sent to analytics.
     */
    private void handleEtaMessage(ETAMessage etaMessage) {
        if (!isSafe()
                || booking == null
                || etaMessage.getBody() == null
                || booking.isCompletedCustomer()
                || booking.isCancelled()) return;

        boolean isPickingUpState = booking.getState() == BookingStateEnum.PICKING_UP;
        setDriverLocation(new LatLng(etaMessage.getBody().getLatitude(), etaMessage.getBody().getLongitude()),
                isPickingUpState, getServiceTypePin());

        if (isPickingUpState) {
            int etaInMinute = etaMessage.getBody().getEta();
            Logger.debug(TAG, ">>>processETAMessage etaInMinute:" + etaInMinute);
            if (etaInMinute > 0) {
                setEtaText(String.valueOf(etaInMinute));
            }
            AnalyticsManager.getInstance().trackEta(etaInMinute, ++etaUpdateCount);
        }

        //completely hide eta for transit booking
        if (booking.isTransit()) {
            setEtaText(null);
        }
    }

    /**
     * The pin follows the polled driver unless a push arrived. After a push, it still follows the
     * polled driver when it has a position, even for completed or cancelled bookings.
     */
    private void updateMapState(boolean updateCamera) {
        if (!isSafe() || booking == null || driver == null)
            return;

        // driver location
        if (!booking.isCompletedCustomer() && !booking.isCancelled() && !etaPushReceived) {
            boolean isPickingUpState = booking.getState() == BookingStateEnum.PICKING_UP;
            setDriverLocation(driver.getLatLng(), isPickingUpState, getServiceTypePin());
        }

        // complete and cancel buttons
        if (booking.isGrabFood()) {
            mCompleteBookingButton.setVisibility(View.GONE);
            mCancelBookingButton.setVisibility(View.VISIBLE);
        } else {
            mCompleteBookingButton.setVisibility(booking.isTransit() ? View.VISIBLE : View.GONE);
            mCancelBookingButton.setVisibility(booking.isTracking() ? View.VISIBLE : View.GONE);
        }

        updateToolbarState(mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);

        // hide eta for transit booking
        if (booking.isTransit()) {
            setEtaText(null);
        }

        if (etaPushReceived && driver != null && driver.getLatLng() != null) {
            setDriverLocation(driver.getLatLng(), booking.getState() == BookingStateEnum.PICKING_UP, getServiceTypePin());
        }

        // Set only when this response changed the booking state. A tracked booking with a driver
        // position frames driver and pickup; otherwise the camera frames pickup alone or pickup
        // plus dropoff, at zoom 14.
        if (updateCamera) {
            PointOfInterest pickup = booking.getPickUp();
            PointOfInterest dropoff = booking.getDropOff();

            if (booking.isTracking() && driver != null && driver.getLatLng() != null) {
                zoomToPair(driver.getLatLng(), pickup.getSafeLatLng(), 14f);
            } else {
                if (dropoff == null) {
                    animateCameraTo(pickup.getSafeLatLng(), 14f, true);
                } else {
                    zoomToPair(pickup.getSafeLatLng(), dropoff.getSafeLatLng(), 14f);
                }
            }
        }
    }

    /**
     * Bus subscriber holding the activity through a WeakReference so the listener does not keep a
     * finished activity alive; each handler first checks whether the reference is cleared.
     */
    private static final class EventListener {
        private final WeakReference<TrackingActivity> activityRef;

        public EventListener(TrackingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Polled ETA results are ignored once a push has arrived. refreshBookingStatus runs before
         * the success check, so a failed response still asks for the next poll.
         */
        @Subscribe
        public void onGetETA(ETAResponse response) {
            TrackingActivity activity = activityRef.get();
            if (activity == null || !activity.isSafe() || response == null || activity.isEtaPushReceived()) {
                return;
            }

            refreshBookingStatus(activity);

            if (response.isSuccess()) {
                showEtaMinutes(activity, response.getEtaInMinute());
            }
        }

        /**
         * Driver updates from the track driver handler polling.
         */
        @Subscribe
        public void onGetTrackDriver(TrackDriverResponse response) {
            // Order matters. The driver and booking state are updated first, then the
            // previous-passenger fields. computeDriverState then compares the stored plan (old)
            // with the response plan (new) before the stored plan is replaced. Finally the state
            // is applied, and the camera moves only if the booking state changed.
            TrackingActivity activity = activityRef.get();
            if (activity == null || !activity.isSafe() || response == null || activity.booking == null || response.getDriver() == null) {
                return;
            }

            activity.driver = response.getDriver();
            // A booking stored without a driver id takes it from the first response, and the
            // avatars are reloaded.
            if (TextUtils.isEmpty(activity.booking.getDriverId())) {
                activity.booking.setDriverId(activity.driver.getId());
                activity.loadDriverImage();
            }

            BookingStateEnum previousBookingState = activity.booking.getState();
            // A null driver state becomes UNKNOWN, which no case below handles, so the booking
            // state stays as it was.
            DriverStateEnum newDriverState = activity.driver.getState() == null ? DriverStateEnum.UNKNOWN : activity.driver.getState();

            activity.trackingPresenter.onDriverStateChanged(newDriverState);

            // The three awarded variants and PICKING_UP all map to PICKING_UP. COMPLETED stops the
            // location service and opens rating. Driver-side cancel states mark CANCELLED_DRIVER,
            // show the dialog and delete stored chat messages.
            switch (newDriverState) {
                case AWARDED:
                case ADVANCE_AWARDED:
                case ADVANCEAWARDED:
                case PICKING_UP:
                    activity.booking.setState(BookingStateEnum.PICKING_UP);
                    break;
                case DROPPING_OFF:
                    activity.booking.setState(BookingStateEnum.DROPPING_OFF);
                    break;
                case COMPLETED:
                    activity.booking.setState(BookingStateEnum.COMPLETED);
                    SendPaxLocService.stopService(activity, activity.booking);
                    activity.openRateTrip();
                    break;
                case PASSENGER_NO_SHOW:
                case DRIVER_ABORT:
                case CANCELLED_ACK:
                    activity.booking.setState(BookingStateEnum.CANCELLED_DRIVER);
                    activity.onShareDismissed();
                    new ChatMsgDbAsyncHelper().deleteAll(activity);
                    break;
            }

            // Distance in meters from pickup to the driver in this response.
            double distance = DistanceUtils.distanceMeters(activity.getPickupLatLng(), response.getDriver().getLatLng());
            activity.droppingPreviousPax = response.isDroppingPreviousPax();
            if (activity.droppingPreviousPax) {
                activity.prevPaxDropoff = response.getPreviousDropoffCoordinates();
            } else {
                activity.prevPaxDropoff = null;
            }
            // Reads the droppingPreviousPax just set and currentState from the previous update.
            int state = activity.computeDriverState(distance, activity.driverPlan, response.getDriverPlan());

            // keep this after computing driver's intermediate state
            activity.driverPlan = response.getDriverPlan();

            // Found-rider starts the 3 s timer if none is pending; until it fires,
            // computeDriverState keeps returning GRABSHARE_FOUND_RIDER.
            if (state == GRABSHARE_FOUND_RIDER) {
                activity.scheduleNotificationTimer();
            }
            activity.updateDriverState(state);
            boolean updateCamera = previousBookingState != activity.booking.getState();
            activity.updateMapState(updateCamera);
        }

        /**
         * 0 or less shows "-", which setEtaText turns into the dash label; for example 4 becomes
         * "4" and the plural label. The cast to int drops the long's upper range.
         */
        private void showEtaMinutes(TrackingActivity activity, long etaInMinute) {
            if (etaInMinute <= 0) {
                activity.setEtaText("-");
            } else {
                activity.setEtaText(String.valueOf((int) etaInMinute));
            }
            AnalyticsManager.getInstance().trackEta(etaInMinute, ++etaUpdateCount);
        }

        /**
         * Asks for the next status poll only while the handler exists (between resume and pause)
         * and the driver is PICKING_UP; in any other case no next poll is requested here.
         */
        private void refreshBookingStatus(TrackingActivity activity) {
            if (activity.bookingStatusHandler != null) {
                if (activity.driver != null && activity.driver.getState() == DriverStateEnum.PICKING_UP) {
                    activity.bookingStatusHandler.scheduleNext();
                }
            }
        }

        /**
         * On server success, copies the confirmed expense fields onto the live booking and redraws
         * the fare widget; a null response, authorization error or failure shows a toast.
         */
        @Subscribe
        public void onBookingTagUpdated(EditBookingTagResponse response) {
            TrackingActivity activity = activityRef.get();
            if (activity == null) return;

            if (response != null && !response.isAuthorizationError() && response.isSuccess()) {
                activity.booking.setExpenseTag(response.getExpenseTag());
                activity.booking.setExpenseCode(response.getExpenseCode());
                activity.booking.setExpenseDescription(response.getExpenseDescription());
                activity.booking.setUserGroupId(response.getUserGroupId());
                activity.booking.setSendReceiptToConcur(response.isConcur());
                activity.refreshFareWidget();
            } else {
                Toast.makeText(activity, R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        }

        @Subscribe
        public void onGrabChatInitResponse(GrabChatInitResponseEvent event) {
            TrackingActivity activity = activityRef.get();
            if (activity == null || event == null) return;

            // The event's booking code is matched against the booking id in onChatInitResult.
            activity.onChatInitResult(event.getChatId(), event.getBookingCode());
        }

        @Subscribe
        public void onETAMessageUpdate(ETAMessage etaMessage) {
            TrackingActivity activity = activityRef.get();
            if (activity == null || etaMessage == null) return;

            // Every push, the first included, is passed on to handleEtaMessage.
            if (!activity.isEtaPushReceived()) {
                Logger.debug(TAG, ">>>onETAMessageUpdate 1st time getting push ETA message");
                activity.setEtaPushReceived(true);
            }
            activity.handleEtaMessage(etaMessage);
        }
    }

    /**
     * Switches the panel to one of the state constants. INSTANT_BOOKING_DRIVER_ACCEPTED and
     * GRABSHARE_FOUND_RIDER leave driverState unchanged and skip removeLocationMarker, so
     * analytics keeps reporting the previous state. Requires driver and booking, and
     * toolbarTitleView, which exists only after setupToolbar.
     */
    private void updateDriverState(int newState) {
        // Runs first so name and rating track the latest driver in every state.
        bindDriverInfo();
        // isInTransit holds booking.isGrabShare(), not booking.isTransit().
        boolean isInTransit = booking.isGrabShare();
        currentState = newState;

        switch (newState) {
            case DRIVER_NEARBY:
                mGrabShareFoundRiderView.setVisibility(View.GONE);
                mDriverStatusTextView.setText(getString(!isInTransit ? R.string.tracking_driver_nearby :
                        R.string.tracking_activity_text));
                mDriverNearbyView.setVisibility(View.VISIBLE);
                mDriverOnTheWayView.setVisibility(View.GONE);
                mVehiclePlateTextView.setText(driver.getVehiclePlateNumber());
                mVehicleModelTextView.setText(driver.getVehicleModel());
                toolbarTitleView.setText(R.string.eta_driver_nearby_title);
                updatePanelPadding((int) getResources().getDimension(R.dimen.tracking_panel_height));
                driverState = DRIVER_NEARBY;
                removeLocationMarker();
                break;
            // On-the-way layout with the synced message built from the local string, and a pin at
            // the previous passenger's dropoff.
            case DROPPING_PREV_PAX_DRIVER_ON_THE_WAY:
                mGrabShareFoundRiderView.setVisibility(View.GONE);
                mDriverOnTheWayView.setVisibility(View.VISIBLE);
                mDriverNearbyView.setVisibility(View.GONE);
                mVehicleInfoTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
                String verboseStatusMessage = LeanplumSyncedVariables.getLpB2BJMessage(getString(R.string.tracking_driver_on_the_way_for_share));
                mStatusBodyTextView.setText(verboseStatusMessage);
                mStatusTitleTextView.setVisibility(isInTransit ? View.VISIBLE : View.GONE);
                toolbarTitleView.setText(R.string.tracking_activity_toolbar_title_view_text);
                updatePanelPadding((int) getResources().getDimension(R.dimen.tracking_panel_height));
                driverState = DROPPING_PREV_PAX_DRIVER_ON_THE_WAY;
                mVehiclePlateTextView.setText(driver.getVehiclePlateNumber());
                mVehicleModelTextView.setText(driver.getVehicleModel());
                showLocationMarker(prevPaxDropoff);
                break;
            case DRIVER_ARRIVED:
                mGrabShareFoundRiderView.setVisibility(View.GONE);
                mDriverStatusTextView.setText(getString(!isInTransit ? R.string.tracking_driver_arrived :
                        R.string.tracking_activity_text));
                mDriverNearbyView.setVisibility(View.VISIBLE);
                mDriverOnTheWayView.setVisibility(View.GONE);
                mVehiclePlateTextView.setText(driver.getVehiclePlateNumber());
                mVehicleModelTextView.setText(driver.getVehicleModel());
                toolbarTitleView.setText(R.string.eta_driver_arrived_title);
                updatePanelPadding((int) getResources().getDimension(R.dimen.tracking_panel_height));
                driverState = DRIVER_ARRIVED;
                removeLocationMarker();
                break;
            // Panel height is the transit dimension, plus the share dimension for shared rides,
            // whose status text bindGrabShareStatus fills.
            case GRABCAR_INSTANT_BOOKING_DRIVER_ON_THE_WAY:
                mGrabShareFoundRiderView.setVisibility(View.GONE);
                mVehicleInfoTransitTextView.setVisibility(isInTransit ? View.VISIBLE : View.GONE);
                mSeparatorLine.setVisibility(isInTransit ? View.VISIBLE : View.GONE);
                mGrabShareTransitView.setVisibility(!isInTransit ? View.GONE : View.VISIBLE);
                mDriverNearbyView.setVisibility(View.GONE);
                mDriverOnTheWayView.setVisibility(View.GONE);
                int panelPadding = (int) getResources().getDimension(R.dimen.tracking_panel_height_transit);
                if (isInTransit) {
                    panelPadding += (int) getResources().getDimension(R.dimen.tracking_panel_height_share);
                    bindGrabShareStatus(newState);
                }
                toolbarTitleView.setText(R.string.eta_grabcar_instant_booking_title);
                updatePanelPadding(panelPadding);
                driverState = GRABCAR_INSTANT_BOOKING_DRIVER_ON_THE_WAY;
                removeLocationMarker();
                break;
            case INSTANT_BOOKING_DRIVER_ACCEPTED:
                mDriverOnTheWayView.setVisibility(View.GONE);
                mDriverNearbyView.setVisibility(View.GONE);
                toolbarTitleView.setText(R.string.eta_driver_on_the_way_title);
                updatePanelPadding((int) getResources().getDimension(R.dimen.tracking_panel_height));
                break;
            case GRABSHARE_FOUND_RIDER:
                // The found-rider view is shown only here; every other case except
                // INSTANT_BOOKING_DRIVER_ACCEPTED hides it.
                mGrabShareFoundRiderView.setVisibility(View.VISIBLE);
                mDriverOnTheWayView.setVisibility(View.GONE);
                mDriverNearbyView.setVisibility(View.GONE);
                mGrabShareTransitView.setVisibility(View.GONE);
                mVehicleInfoShareTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
                updatePanelPadding((int) getResources().getDimension(R.dimen.tracking_panel_height));
                break;
            case DRIVER_ON_THE_WAY:
                mGrabShareFoundRiderView.setVisibility(View.GONE);
                mDriverOnTheWayView.setVisibility(View.VISIBLE);
                mDriverNearbyView.setVisibility(View.GONE);
                mVehicleInfoTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
                if (isInTransit) {
                    bindGrabShareStatus(newState);
                } else {
                    mStatusBodyTextView.setText(getString(R.string.tracking_driver_on_the_way));
                }
                mStatusTitleTextView.setVisibility(isInTransit ? View.VISIBLE : View.GONE);
                toolbarTitleView.setText(R.string.eta_driver_on_the_way_title);
                updatePanelPadding((int) getResources().getDimension(R.dimen.tracking_panel_height));
                driverState = DRIVER_ON_THE_WAY;
                removeLocationMarker();
                break;
            default:
                break;
        }

        // Analytics state is refreshed after each update, using driverState.
        GeneralAnalytics.setState(getAnalyticsStateName());
    }

    /**
     * Name and rating come from driver; service type, fleet and case number from booking. A null
     * or 0 rating hides both bars. Service "Sedan" with fleet "North" fills the template with
     * "Sedan" and "(North)", and without a fleet the second argument is empty.
     */
    private void bindDriverInfo() {
        tvCollapsedName.setText(driver.getName());
        Float rating = driver.getRating();
        if (rating != null && rating != 0) {
            mCollapsedDriverRatingBar.setRating(rating);
            mCollapsedDriverRatingBar.setVisibility(View.VISIBLE);
            mExpandedDriverRatingBar.setRating(rating);
            mExpandedDriverRatingBar.setVisibility(View.VISIBLE);
        } else {
            mCollapsedDriverRatingBar.setVisibility(View.GONE);
            mExpandedDriverRatingBar.setVisibility(View.GONE);
        }
        mExpandedVehicleInfoTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
        tvExpandedName.setText(driver.getName());

        String serviceType = booking.getRequestedTaxiTypeName();
        String fleetName = booking.getDriverFleetName();
        tvExpandedServiceType.setVisibility(TextUtils.isEmpty(serviceType) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(serviceType)) {
            String text = getString(R.string.tracking_fleet_service, serviceType, TextUtils.isEmpty(fleetName) ? "" : "(" + fleetName + ")");
            tvExpandedServiceType.setText(text);
        }

        String caseNumber = booking.getDriverVehicleCaseNumber();
        tvExpandedVehicleCaseNumber.setVisibility(TextUtils.isEmpty(caseNumber) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(caseNumber)) {
            tvExpandedVehicleCaseNumber.setText(getString(R.string.response_case_num_label, caseNumber));
        }
    }

    /**
     * "AB 1234" and "Sedan" give "AB 1234 • Sedan"; when only one is present, that one is
     * returned; when both are empty, null.
     */
    private String formatVehicleInfo(String plate, String model) {
        String vehicleInfo;
        if (TextUtils.isEmpty(plate) && TextUtils.isEmpty(model)) {
            vehicleInfo = null;
        } else if (TextUtils.isEmpty(plate)) {
            vehicleInfo = model;
        } else {
            vehicleInfo = (TextUtils.isEmpty(model)) ? plate : (plate + " \u2022 " + model);
        }

        return vehicleInfo;
    }

    /**
     * Needs a driver plan with an active step; a missing step is logged as a crash and nothing
     * changes. Each call also refreshes the other-rider markers and the driver info dialog text.
     */
    private void bindGrabShareStatus(int newState) {
        if (driverPlan == null) {
            return;
        }

        DriverStep activeStep = driverPlan.getActiveStep();
        if (activeStep == null) {
            Logger.logCrash(new Throwable("No active driver step"));
            return;
        }

        boolean hasOtherRider = driverPlan.hasOtherRider(booking.getBookingId());
        updateGrabShareMarkers(driverPlan.getOtherRiderSteps(booking.getBookingId()));

        DriverInfoDialogFragment.updateBookingInfo(this,
                getString(hasOtherRider ? R.string.response_same_route_info : R.string.response_vehicle_no_info));

        String statusMessage;

        switch (newState) {
            case DRIVER_ON_THE_WAY:
                // This rider is first when the active step's booking code equals this booking's
                // code.
                boolean isMyFirstRiderStep = activeStep.getBookingCode().equals(booking.getCode());
                mStatusTitleTextView.setText(isMyFirstRiderStep ? R.string.tracking_pickup_first : R.string.tracking_pickup_second);

                if (hasOtherRider && isMyFirstRiderStep) { // This is the active step
                    statusMessage = getString(R.string.response_same_route_info);
                    mStatusBodyTextView.setText(statusMessage);
                } else if (hasOtherRider) { // This is the inactive step
                    mStatusBodyTextView.setText(null);
                } else { // no other riders
                    statusMessage = getString(R.string.response_vehicle_no_info);
                    mStatusBodyTextView.setText(statusMessage);
                }
                break;
            case GRABCAR_INSTANT_BOOKING_DRIVER_ON_THE_WAY:
                mVehicleInfoTransitTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
                // Checked in order: an active pickup step, then the other rider already dropped
                // off, then whose dropoff comes first, then no other rider.
                if (activeStep.isPickingUpStep()) {
                    mGrabShareStatusTextView.setText(R.string.tracking_pickup_second);
                } else if (driverPlan.hasDroppedOffOtherRider(booking.getCode())) {
                    mGrabShareStatusTextView.setText(R.string.tracking_pickup_dropoff_complete);
                } else if (hasOtherRider) {
                    boolean primaryDropOff = booking.getCode().equals(activeStep.getBookingCode());
                    mGrabShareStatusTextView.setText(primaryDropOff ? R.string.tracking_drop_off_first : R.string.tracking_drop_off_second);
                } else {
                    mGrabShareStatusTextView.setText(R.string.response_vehicle_no_info);
                }
                break;
        }
    }

    /**
     * Clears both other-rider pins when the plan has no other rider. A completed pickup clears the
     * pickup pin. A pending dropoff shows the dropoff pin unless this booking is dropped off
     * first. Steps are walked in order, so a later step can overwrite an earlier step's pin.
     */
    private void updateGrabShareMarkers(List<DriverStep> otherRiderSteps) {
        if (!driverPlan.hasOtherRider(booking.getBookingId())) {
            clearOtherDropoffMarker();
            clearOtherPickupMarker();
            return;
        }

        for (DriverStep step : otherRiderSteps) {
            boolean isStateFinal = "COMPLETED".equals(step.getDriverState());
            if (step.isPickingUpStep()) {
                if (isStateFinal) {
                    clearOtherPickupMarker();
                } else {
                    showOtherPickupMarker(step.getPlaceLatitude(), step.getPlaceLongitude());
                }
            } else if (!isStateFinal && !driverPlan.isDroppingOffFirst(booking.getBookingId())) {
                showOtherDropoffMarker(step.getPlaceLatitude(), step.getPlaceLongitude());
            } else {
                clearOtherDropoffMarker();
            }
        }
    }

    /**
     * Created once and then moved; if the map is not ready nothing is created, and the next call
     * tries again.
     */
    private void showOtherPickupMarker(double lat, double lng) {
        LatLng latlng = new LatLng(lat, lng);
        if (otherPickupMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latlng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pp_otherriderpickup_48dp));
            if (getGoogleMap() != null) {
                otherPickupMarker = getGoogleMap().addMarker(markerOptions);
            }
        } else {
            otherPickupMarker.setPosition(latlng);
        }
    }

    private void clearOtherPickupMarker() {
        if (otherPickupMarker != null) {
            otherPickupMarker.remove();
            otherPickupMarker = null;
        }
    }

    /**
     * Same create-once-then-move rule as the pickup pin.
     */
    private void showOtherDropoffMarker(double lat, double lng) {
        LatLng latlng = new LatLng(lat, lng);
        if (otherDropoffMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latlng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pp_otherriderdropoff_48dp));
            if (getGoogleMap() != null) {
                otherDropoffMarker = getGoogleMap().addMarker(markerOptions);
            }
        } else {
            otherDropoffMarker.setPosition(latlng);
        }
    }

    private void clearOtherDropoffMarker() {
        if (otherDropoffMarker != null) {
            otherDropoffMarker.remove();
            otherDropoffMarker = null;
        }
    }

    /**
     * Priority: food bookings, then a pending found-rider timer, then transit, then a rider
     * appearing in the new plan but not the old, then the distance rules. The sound plays on
     * entering NEARBY from ON_THE_WAY and on every ARRIVED computed from distance.
     */
    private int computeDriverState(double distance, DriverPlan oldDriverPlan, DriverPlan newDriverPlan) {
        if (booking.isGrabFood()) {
            return INSTANT_BOOKING_DRIVER_ACCEPTED;
        }

        if (notificationTimer != null && notificationTimer.active) {
            // keep showing the found rider state until the timer fires
        } else {
            if (booking.isTransit()) {
                return GRABCAR_INSTANT_BOOKING_DRIVER_ON_THE_WAY;
            } else {
                boolean oldHasRider = oldDriverPlan != null && oldDriverPlan.hasOtherRider(booking.getBookingId());
                boolean newHasRider = newDriverPlan != null && newDriverPlan.hasOtherRider(booking.getBookingId());

                // With thresholds 500 and 100: 800 m gives ON_THE_WAY, 300 m gives NEARBY, 60 m
                // gives ARRIVED. The comparisons are strict, so exactly 500 m counts as NEARBY and
                // exactly 100 m as ARRIVED.
                if (oldHasRider || !newHasRider) {
                    if (droppingPreviousPax && LeanplumSyncedVariables.getLpB2BJPinEnabled()) {
                        return DROPPING_PREV_PAX_DRIVER_ON_THE_WAY;
                    } else if (currentState == DRIVER_ARRIVED) {
                        return DRIVER_ARRIVED;
                    } else if (distance > TrackingConstants.maxLabelWidthPx) {
                        return DRIVER_ON_THE_WAY;
                    } else if (distance > TrackingConstants.maxLabelHeightPx) {
                        if (currentState == DRIVER_ON_THE_WAY) {
                            Sounds.playDefaultSound(getApplicationContext());
                        }
                        return DRIVER_NEARBY;
                    } else {
                        Sounds.playDefaultSound(getApplicationContext());
                        return DRIVER_ARRIVED;
                    }
                }
                // Reached only when the new plan has another rider and the old plan had none.
                return GRABSHARE_FOUND_RIDER;
            }
        }
        return GRABSHARE_FOUND_RIDER;
    }

    /**
     * toolbarErrorView is also needed by the updateToolbarState call at the end.
     */
    private void setupToolbar() {
        mToolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(this).inflate(R.layout.actionbar_tracking, mToolbar);
        toolbarErrorView = mToolbar.findViewById(R.id.image_error);
        toolbarTitleView = (TextView) mToolbar.findViewById(R.id.text_toolbar_title);
        findViewById(R.id.share_button).setOnClickListener(this);
        updateToolbarState(true);
    }

    /**
     * Collapsed shows the menu icon, unlocks the drawer and raises the toolbar. Expanded shows the
     * card icon that collapses the panel, locks the drawer closed and flattens the toolbar.
     * setElevation exists only from API 21.
     */
    private void updateToolbarState(boolean isToBeCollapsed) {
        findViewById(R.id.image_card_view).setVisibility(isToBeCollapsed ? View.GONE : View.VISIBLE);
        findViewById(R.id.icon_menu_drawer).setVisibility(isToBeCollapsed ? View.VISIBLE : View.GONE);
        // Any positive count from onUnreadMessageCountChanged shows the icon. INVISIBLE rather
        // than GONE keeps its space in the toolbar.
        toolbarErrorView.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.INVISIBLE);

        if (isToBeCollapsed) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(
                    isToBeCollapsed ? getResources().getDimensionPixelSize(R.dimen.appbar_elevation) : 0f);
        }
    }

    @Override
    public void onUnreadMessageCountChanged(int unreadCount) {
        if (!isSafe()) return;

        unreadMessageCount = unreadCount;
        // Redraws the toolbar for the current panel state so the icon follows the new count.
        updateToolbarState(mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onInviteVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onRefreshNavigation() {

    }

    @Override
    public DrawerLayout getDrawer() {
        return mDrawerLayout;
    }

    /**
     * NEW_CHAT_MSG selects this booking's messages whose status is not 1103 and whose msgFrom is
     * 0. CHAT reads at most one row of the booking's messages to recover a chat id. BOOKING reads
     * the booking row. It returns null when not safe or for an unknown id.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (!isSafe()) return null;

        CursorLoader cursorLoader = null;

        switch (id) {
            case LOADER_ID_NEW_CHAT_MSG:
                Uri uri = ChatMessageTable.getContentUri();
                String selection = "bookingCode=? AND msgStatus!=? AND msgFrom=?";
                String[] selectionArgs = new String[]{booking.getBookingId(), String.valueOf(1103),
                        String.valueOf(0)};
                cursorLoader = new CursorLoader(this, uri, null, selection, selectionArgs, null);
                break;

            case LOADER_ID_CHAT:
                uri = ChatMessageTable.getLimitUri(1);
                selection = "bookingCode=?";
                selectionArgs = new String[]{booking.getBookingId()};
                cursorLoader = new CursorLoader(this, uri, null, selection, selectionArgs, null);
                break;

            case LOADER_ID_BOOKING:
                uri = BookingContentProvider.getContentUri();
                selection = "bookingId=?";
                selectionArgs = new String[]{booking.getBookingId()};
                cursorLoader = new CursorLoader(this, uri, null, selection, selectionArgs, null);
                break;
        }
        return cursorLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (!isSafe() || loader == null) return;
        switch (loader.getId()) {
            case LOADER_ID_NEW_CHAT_MSG:
                // Any matching row shows the new-message dot.
                if (data != null && data.moveToFirst()) {
                    mNewChatMsgIcon.setVisibility(View.VISIBLE);
                } else {
                    mNewChatMsgIcon.setVisibility(View.GONE);
                }
                break;

            case LOADER_ID_CHAT:
                // No chat lookup for driver-cancelled bookings.
                if (booking != null && BookingStateEnum.CANCELLED_DRIVER == booking.getState()) {
                    break;
                }
                // chat_id
                if (data != null && data.moveToFirst()) {
                    // A stored message means chat was used before. An empty chatId column, or no
                    // row at all, starts ChatInitHandler.
                    chatStartedBefore = true;
                    chatId = data.getString(data.getColumnIndex("chatId"));
                    if (TextUtils.isEmpty(chatId)) {
                        initChatHandler();
                    } else {
                        updateChatButton();
                    }
                } else {
                    initChatHandler();
                }
                break;
            case LOADER_ID_BOOKING:
                if (data != null && data.moveToFirst()) {
                    // A stored COMPLETED status opens rating and finishes; other statuses are
                    // ignored.
                    BookingStateEnum bookingState = BookingStateEnum.getByValue(data.getInt(data.getColumnIndex("status")));
                    switch (bookingState) {
                        case COMPLETED:
                            openRateTrip();
                            break;
                    }
                }

                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Convenience class to differentiate between a scheduled notification and one that hasn't
     * yet been scheduled or has already run.
     */
    private static final class NotificationTimer extends Timer {
        /**
         * True from schedule until the task's run clears it; computeDriverState holds the
         * found-rider state while it is true.
         */
        boolean active;

        @Override
        public void schedule(TimerTask task, long delay) {
            active = true;
            super.schedule(task, delay);
        }
    }

    /**
     * Schedules only when no timer is pending. An old, finished timer is cancelled first, which
     * ends its thread, and then it is replaced.
     */
    private void scheduleNotificationTimer() {
        if (notificationTimer == null || !notificationTimer.active) {
            if (notificationTimer != null) {
                notificationTimer.cancel();
            }
            notificationTimer = new NotificationTimer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread. Clearing active first lets computeDriverState
                    // leave the found-rider state; the recompute itself is posted to the UI
                    // thread.
                    notificationTimer.active = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (driver != null) {
                                double distance = DistanceUtils.distanceMeters(getPickupLatLng(), driver.getLatLng());
                                // Passing the same plan as old and new means the appearing-rider
                                // rule cannot fire again, so the distance rules decide.
                                updateDriverState(computeDriverState(distance, driverPlan, driverPlan));
                            } else {
                                updateDriverState(DRIVER_ON_THE_WAY);
                            }
                        }
                    });
                }
            };
            notificationTimer.schedule(timerTask, NOTIFICATION_TIMELAPSE);
        }
    }
}
