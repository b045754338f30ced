/*
 * Drives the passenger's live ride-tracking screen: a map with driver, pickup and drop-off pins
 * under a sliding bottom panel that shows driver, vehicle, fare, chat and, for food orders, order
 * details. An injected presenter feeds bookings and ride-status responses into showBooking,
 * showDriverStatus and updateDriverStatus. Those call computeTrackingState and then
 * updateStatusView, which picks one of the integer tracking states and lays out the panel for it.
 * ETA comes from polled responses until the first pushed ETA message arrives through the event-bus
 * listener; after that only pushes update it. Cursor loaders watch the local chat and booking
 * tables, and a second presenter drives the food-order views and countdown.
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.model.chat.ChatMessage;
import com.solrazo.passenger.model.eta.ETAMessage;
import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.model.EditBookingTagResponse;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.rest.model.chat.GrabChatInitResponseEvent;
import com.solrazo.passenger.rest.model.features.DriverStateDistances;
import com.solrazo.passenger.rest.model.features.FeatureReferral;
import com.solrazo.passenger.rest.model.features.FeatureResponse;
import com.solrazo.passenger.rest.model.grabfood.menu.Dish;
import com.solrazo.passenger.rest.v3.models.AnnotatedPlace;
import com.solrazo.passenger.rest.v3.models.Coordinates;
import com.solrazo.passenger.rest.v3.models.JourneyState;
import com.solrazo.passenger.rest.v3.models.Tracker;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.utils.BrandingUtils;
import com.solrazo.passenger.utils.DistanceUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.CustomInfoWindowAdapter;
import com.zalnonia.passenger.booking.DriverInfoDialogFragment;
import com.zalnonia.passenger.booking.MarkerType;
import com.zalnonia.passenger.booking.TouchableWrapper;
import com.zalnonia.passenger.chat.ChatActivity;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.di.module.tracking.RidesTrackingActivityModule;
import com.zalnonia.passenger.grabfood.orderDetail.adapter.GfConfirmOrderAdapter;
import com.zalnonia.passenger.grabwork.PreferenceGrabworkRepository;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.locate.locating.LocatingActivityDataHelper;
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
import com.zalnonia.passenger.tracking.view.RidesTrackingView;
import com.zalnonia.passenger.utils.BundleUtils;
import com.zalnonia.passenger.utils.ConnectionUtils;
import com.zalnonia.passenger.utils.RxUtils;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.decline.FailedPaymentDialogFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Rides Driver Tracking Journey
 */
public class RidesTrackingActivity extends AMapActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        View.OnClickListener, TouchableWrapper.TouchableEventListener, NavigationDrawerFragment.OnNavigationListener,
        FareAddressWidget.OnItemClickListener, GfCancelOrderDialog.IDialogCallback,
        ContactDriverOptionsDialog.OptionsSelectedListener, ITrackingView, RidesTrackingView, FailedPaymentDialogFragment.IFailedPaymentCallback
{
    /**
     * Besides logging, the same string is the fragment tag that onShareDismissed looks up before
     * it shows its error dialog.
     */
    private static final String TAG = RidesTrackingActivity.class.getSimpleName();

    /**
     * Intent extra key for the booking id. onCreate hands the whole extras bundle to the
     * presenter, so the presenter receives this key, the ride-status response and the
     * "taxiTypeArray" array that start puts.
     */
    private static final String EXTRA_BOOKING_ID = "bookingId";
    /**
     * Used only as a saved-instance-state key: onSaveInstanceState stores the booking under it and
     * onCreate reads it back. No launcher puts it in an intent.
     */
    private static final String EXTRA_BOOKING_OBJECT = "extra_booking_object";
    private static final String ARG_RIDE_STATUS_RESPONSE = "arg_ride_status_resp";
    private static final String ARG_FROM_SPLASH = "arg_from_splash";

    /**
     * Saved-state keys for the tracking state, the chat id and whether chat was opened. They are
     * written in onSaveInstanceState and read back in onCreate after the views are set up.
     */
    private static final String STATE = "state";
    private static final String STATE_CHAT_ID = "chat_id";
    private static final String STATE_CHAT_STARTED_BEFORE = "chat_started_before";

    /**
     * Request codes matched in onActivityResult; only results with RESULT_OK are handled.
     */
    private static final int REQUEST_CODE_TAG_BOOKING = 1;
    private static final int REQUEST_CODE_FAILED_BOOKING_READDRESS = 2;

    // tracking states
    private static final int DRIVER_STATE_ON_THE_WAY = 0;
    /**
     * Integer states returned by computeTrackingState and stored in trackingState.
     * updateStatusView and getAnalyticsStateName switch on them. A value with no case leaves the
     * panel layout as it was and is reported under the on-the-way analytics name.
     */
    private static final int DRIVER_STATE_ARRIVING = 1;
    private static final int DRIVER_STATE_ARRIVED = 2;
    private static final int DRIVER_STATE_IN_TRANSIT = 3;
    private static final int DRIVER_STATE_GRAB_SHARE_FOUND_RIDER = 5;
    private static final int DRIVER_NEXT_RIDER_COLLECTING_PAYMENT = 6;

    // loader ids
    private static final int LOADER_UNREAD_MESSAGES = 1;
    /**
     * Loader ids passed to initLoader in showBooking and switched on in onCreateLoader and
     * onLoadFinished.
     */
    private static final int LOADER_CHAT_ID = 2;
    private static final int LOADER_BOOKING_STATUS = 3;

    /**
     * Tick interval of the food-order countdown, so the remaining-minutes text changes once per
     * minute.
     */
    private static final long oneMinuteMillis = TimeUnit.MINUTES.toMillis(1);

    /**
     * Public and static, so every instance shares these values and they outlive this instance.
     * loadDriverDistances overwrites them from the stored feature response for the passenger's
     * country and city.
     */
    public static int arrivingDistance = 140;
    public static int arrivedDistance = 50;

    // panel slide
    @BindView(R.id.f_rides_tracking_map_sliding_panel)
    SlidingUpPanelLayout mSlidingUpPanel;
    /**
     * Scroll content inside the sliding panel. onPanelSlide and applyPanelHeight translate it, and
     * it is scrollable only while the panel is expanded.
     */
    @BindView(R.id.f_rides_tracking_map_scroll)
    LockableScrollView lScrollView;
    /**
     * Bound from the error-button id and used as the referral container. Clicks route to
     * openReferral, and loadReferralFeature hides it when no referral applies.
     */
    @BindView(R.id.f_rides_tracking_map_error_button)
    View referralContainer;
    @BindView(R.id.f_rides_tracking_map_driver_details_layout)
    View mDriverDetailsView;
    @BindView(R.id.f_rides_tracking_map_navigation_drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.f_rides_tracking_map_driver_on_the_way_container)
    View mDriverOnTheWayView;
    @BindView(R.id.f_rides_tracking_map_driver_nearby)
    View mDriverNearbyView;

    @BindView(R.id.f_rides_tracking_map_fare_address_widget)
    FareAddressWidget mFareAddressWidget;
    @BindView(R.id.f_rides_tracking_map_button_cancel)
    View mCancelBookingButton;
    @BindView(R.id.f_rides_tracking_map_complete_booking_container)
    View mCompleteBookingButton;
    @BindView(R.id.f_rides_tracking_map_control)
    View mMapControlView;
    @BindView(R.id.f_rides_tracking_map_driver_separator_line)
    View mSeparatorLine;

    // collapsed driver info
    @BindView(R.id.f_rides_tracking_map_driver_image)
    ImageView mTextDriverImageView;
    /**
     * Shown when the unread-messages loader returns any row, hidden otherwise.
     */
    @BindView(R.id.f_rides_tracking_map_driver_new_chat_icon)
    View mNewChatMsgIcon;
    @BindView(R.id.f_rides_tracking_map_driver_collapsed_rating)
    RatingBar mCollapsedDriverRatingBar;
    @BindView(R.id.f_rides_tracking_map_vehicle_plate)
    TextView mVehiclePlateTextView;
    @BindView(R.id.f_rides_tracking_map_vehicle_model)
    TextView mVehicleModelTextView;
    @BindView(R.id.f_rides_tracking_map_driver_name)
    TextView tvCollapsedName;
    @BindView(R.id.f_rides_tracking_map_traffic)
    ImageView mTrafficIcon;
    @BindView(R.id.f_rides_tracking_map_driver_image_collapsed)
    RoundedImageView rivCollapsedDriverImage;

    // expanded driver info
    @BindView(R.id.f_rides_tracking_map_driver_image_expanded)
    RoundedImageView rivExpandedDriverImage;
    @BindView(R.id.f_rides_tracking_map_driver_expanded_service_type_name)
    TextView tvExpandedServiceType;
    @BindView(R.id.f_rides_tracking_map_driver_expanded_rating)
    RatingBar mExpandedDriverRatingBar;
    @BindView(R.id.f_rides_tracking_map_vehicle_desc)
    TextView mExpandedVehicleInfoTextView;
    @BindView(R.id.f_rides_tracking_map_driver_name_expanded)
    TextView tvExpandedName;
    @BindView(R.id.f_rides_tracking_map_driver_expanded_reference_number)
    TextView tvExpandedVehicleCaseNumber;

    /**
     * Panel header texts set by updateStatusView and updateStatusText. The title is shown only for
     * bookings with other passengers, in the on-the-way and collecting-payment states.
     */
    @BindView(R.id.f_rides_tracking_map_toolbar_title)
    TextView mStatusTitleTextView;
    @BindView(R.id.f_rides_tracking_map_toolbar_descr)
    TextView mStatusBodyTextView;

    // driver is here
    @BindView(R.id.f_rides_tracking_map_text_driver_text_variable)
    TextView mDriverStatusTextView;

    // card view for share trip
    @BindView(R.id.f_rides_tracking_share_trip_card)
    View mGrabShareFoundRiderView;
    @BindView(R.id.f_rides_tracking_map_driver_rider_works_details_textview)
    TextView mVehicleInfoShareTextView;

    // order progress
    @BindView(R.id.f_rides_tracking_order_progress_container)
    View mOrderProgressView;
    @BindView(R.id.f_rides_tracking_order_progress_image)
    ImageView mImageGfOrderProgress;
    @BindView(R.id.f_rides_tracking_order_progress_text)
    TextView mTxtGfTxtOrderProgress;

    // estimate time of delivery
    @BindView(R.id.f_rides_tracking_map_eta_textview)
    TextView mEtaTextView;

    // prf component
    @BindView(R.id.f_rides_tracking_map_error_textview)
    TextView mPrfBodyTextView;

    // shre trip components
    @BindView(R.id.f_rides_tracking_share_trip_info)
    TextView mGrabShareStatusTextView;
    /**
     * Collapsed vehicle line, filled through formatVehicleInfo in the on-the-way and
     * collecting-payment states.
     */
    @BindView(R.id.f_rides_tracking_map_driver_collapsed_service_plate)
    TextView mVehicleInfoTextView;
    @BindView(R.id.f_rides_tracking_map_driver_rider_works_transit_textview)
    TextView mVehicleInfoTransitTextView;
    @BindView(R.id.f_rides_tracking_share_trip_ride_card)
    View mGrabShareTransitView;

    //grabfood components
    @BindView(R.id.f_rides_tracking_map_order_confirmation_layout_grab_food)
    View mGrabFoodView;
    @BindView(R.id.f_rides_tracking_map_text_delivery_location)
    TextView mTxtDeliveryLocation;
    @BindView(R.id.f_rides_tracking_map_text_order_from)
    TextView mTxtOrderFrom;
    @BindView(R.id.f_rides_tracking_map_text_delivery_location_details)
    TextView mTxtDeliveryLocationDetails;
    @BindView(R.id.f_rides_tracking_map_text_grabfood_estimated_time)
    TextView mTxtGfEstimatedTime;
    /**
     * Tax row; showTitle shows it only for a non-empty value other than "0".
     */
    @BindView(R.id.tax_item_layout)
    View mTaxView;

    // grabfood order summary
    @BindView(R.id.f_rides_tracking_map_text_grabfood_total)
    TextView mTxtTotal;
    @BindView(R.id.f_rides_tracking_map_text_grabfood_tax)
    TextView mTxtTax;
    @BindView(R.id.f_rides_tracking_map_text_grabfood_fees)
    TextView mTxtFees;
    @BindView(R.id.f_rides_tracking_map_text_grabfood_subtotal)
    TextView mTxtSubtotal;

    @BindView(R.id.f_rides_tracking_app_toolbar)
    Toolbar mToolbar;

    @Inject
    PreferenceUtils preferenceUtils;
    @Inject
    IBookingDao bookingDao;
    @Inject
    ISupportNavigator supportNavigator;
    @Inject
    SDKLocationProvider locationProvider;
    /**
     * Main presenter. It receives the intent extras and the saved state in onCreate, is started by
     * refreshPresenter, and is stopped in onDestroy and when the error dialog appears.
     */
    @Inject
    RidesTrackingPresenter presenter;
    /**
     * Service-type area of the inflated toolbar, visible only while there are unread chat
     * messages.
     */
    private View toolbarView;
    /**
     * Toolbar title, set through setStatusVisibility.
     */
    private TextView toolbarTitleTextView;

    /**
     * Pins for another passenger's pickup and drop-off on a shared ride. Each is created on first
     * show and moved afterwards. Removal sets the field to null, so the next show creates a fresh
     * marker.
     */
    private Marker pickUpMarker;
    private Marker dropOffMarker;
    /**
     * Set when the connection-issue dialog is shown and never cleared, so onShareDismissed shows
     * that dialog at most once per activity instance.
     */
    private AlertDialog alertDialog;


    /**
     * Booking id from the intent; showError may replace it.
     */
    private String bookingId;
    /**
     * Current booking. It is restored from saved state, set by showBooking and changed in place by
     * onBookingTagUpdated. Most view updates are skipped while it is null.
     */
    private Booking booking;
    /**
     * Driver shown in the panel. When showBooking has none yet, one is built from the booking
     * itself.
     */
    private Driver driver;

    /**
     * Last state passed to updateStatusView. It is saved across recreation, passed back into
     * computeTrackingState as the previous state, and mapped to an analytics name.
     */
    private int trackingState = DRIVER_STATE_ON_THE_WAY;


    //grabfood variables
    private List<Dish> dishes = new ArrayList<>();
    private GfConfirmOrderAdapter orderAdapter;
    /**
     * Set through setButtonVisible and returned by isCancellable.
     */
    private boolean grabFoodActive = false;
    /**
     * Food-order countdown. showStatus replaces it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Second presenter for the food-order views, built in onCreate with this activity as its view.
     */
    private ITrackingPresenter trackingPresenter;
    /**
     * Chat-initialisation job. initChat cancels and replaces it, onChatInit cancels it for this
     * booking, and onStop cancels and drops it.
     */
    private ChatInitHandler chatInitHandler;
    private ContactDriverOptionsDialog contactDriverOptionsDialog;
    /**
     * Chat id for this booking. Null means not yet known, and "no_chat" means initialisation
     * returned no id. Only a value that is neither gives the chat icon its active image. The
     * sentinel also keeps the field non-empty, so showBooking does not start the chat-id loader
     * again.
     */
    private String chatId;
    /**
     * True once the chat was opened or a stored message exists. contactDriver then opens the chat
     * screen directly instead of the options dialog. Saved across recreation.
     */
    private boolean chatStartedBefore;

    private int unreadMessageCount;
    /**
     * Static, so the sequence number sent with each ETA analytics event keeps counting across
     * activity instances. Both the polled and the pushed ETA paths increment it.
     */
    private static int etaUpdateCount = 0;
    /**
     * The event listener sets this to true on the first pushed ETA message and it is never reset.
     * From then on updateDriverStatus stops taking the ETA from polled responses.
     */
    private boolean etaPushReceived = false;
    /**
     * Delay that follows the found-rider state. Its scheduled flag is passed into
     * computeTrackingState.
     */
    private NotificationTimer notificationTimer;
    /**
     * Last ride-status response. updateDriverStatus reads its tracker as the previous one before
     * replacing it, and the notification timer reads it when it fires.
     */
    private RideStatusResponse rideStatusResponse;
    /**
     * Booking state seen at the previous status update. updateDriverStatus compares against it to
     * decide whether setRefreshing may move the camera.
     */
    private BookingStateEnum bookingState;
    private PassengerAPI passengerApi = PassengerAPI.getInstance();
    /**
     * Pending two-second timer that hides marker info windows after a touch ends.
     */
    private Disposable hideWindowDisposable;


    /**
     * Keeps the scroll content, driver summary, toolbar, panel touch handling and analytics state
     * in step with the panel position.
     */
    private SlidingUpPanelLayout.SimplePanelSlideListener panelSlideListener = new SlidingUpPanelLayout.SimplePanelSlideListener() {

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            // slideOffset runs from 0 (collapsed) to 1 (expanded). The scroll content is pushed
            // down by the part of the panel not yet revealed. Example: mapPaddingBottom 300 and offset
            // 0.25 give translationY 225. The collapsed driver summary fades out as the panel
            // opens.
            lScrollView.setTranslationY(mapPaddingBottom * (1 - slideOffset));
            mDriverDetailsView.setAlpha(1 - slideOffset);
        }

        @Override
        public void onPanelCollapsed(View layout) {
            // Collapsed: the toolbar returns to drawer mode, the content scrolls back to the top
            // and locks, and the panel accepts drags again.
            updateToolbarMode(true);
            lScrollView.fullScroll(View.FOCUS_UP);
            disablePanelScroll();
            mSlidingUpPanel.setTouchEnabled(true);

            // The state name is read after the change, so here it loses the _EXPANDED suffix, and
            // in onPanelExpanded it gains it.
            GeneralAnalytics.setState(getAnalyticsStateName());
        }

        @Override
        public void onPanelExpanded(View panel) {
            // Expanded: the toolbar switches to collapse-button mode and the content becomes
            // scrollable. Panel touch is turned off, so the collapse button or Back, through
            // collapsePanel, closes it.
            AnalyticsManager.getInstance().trackPanelExpanded();
            updateToolbarMode(false); // expanded
            enablePanelScroll();
            mSlidingUpPanel.setTouchEnabled(false);
            AfterBookingAnalytics.trackDriverDetailsSwipeUp();

            GeneralAnalytics.setState(getAnalyticsStateName());
        }
    };
    /**
     * Retry bar from showNoDriver; refreshPresenter dismisses it.
     */
    private Snackbar snackbar;

    /**
     * Carries only the booking id and the from-splash flag. In this launch the presenter gets no
     * ride-status response or taxi types in its extras.
     */
    static Intent createIntent(Context context, String bookingId) {
        Bundle args = createArguments(bookingId);
        args.putBoolean(ARG_FROM_SPLASH, true);
        Intent intent = new Intent(context, RidesTrackingActivity.class);
        intent.putExtras(args);
        return intent;
    }

    static Bundle createArguments(String bookingId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_BOOKING_ID, bookingId);
        return args;
    }

    /**
     * Puts the booking id, the latest ride-status response and the taxi-type array into the extras
     * bundle that the presenter receives in onCreate.
     */
    public static void start(Activity activity, String bookingId, RideStatusResponse response, SparseArray<TaxiType> taxiTypeArray) {
        final Bundle arguments = createArguments(bookingId);
        arguments.putParcelable(ARG_RIDE_STATUS_RESPONSE, response);
        arguments.putSparseParcelableArray("taxiTypeArray", taxiTypeArray);
        final Intent intent = new Intent(activity, RidesTrackingActivity.class);
        intent.putExtras(arguments);
        activity.startActivity(intent);
    }

    /**
     * Builds this screen's dependency graph. The support-navigator module receives whatever value
     * the bookingId field holds at the time of the call.
     */
    @Override
    protected void injectDependencies() {
        PassengerApplication.from(this).getComponent()
                .createGrabRidesComponent(new MapModule(this))
                .createRidesTrackingActivityComponent(new RidesTrackingActivityModule(this, this),
                        new SupportNavigatorModule(this, bookingId, false, null))
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_rides_tracking_map_activity;
    }

    /**
     * Views are set up and the toolbar inflated before any saved values are read or presenters are
     * touched, because presenter callbacks write into those views. The main presenter only gets
     * its arguments and state here; it is started from onResume and onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Both launchers shown put extras, so getExtras is not null for them.
        bookingId = extras.getString(EXTRA_BOOKING_ID);
        // Reads the booking saved by onSaveInstanceState, with the current field (null on a fresh
        // start) as the default. On a fresh start the field stays null until showBooking sets it.
        booking = BundleUtils.getOrDefault(EXTRA_BOOKING_OBJECT, savedInstanceState, booking);
        initViews();
        setupToolbar();
        if (savedInstanceState != null) {
            trackingState = savedInstanceState.getInt(STATE, 0);
            chatId = savedInstanceState.getString(STATE_CHAT_ID, null);
            chatStartedBefore = savedInstanceState.getBoolean(STATE_CHAT_STARTED_BEFORE, false);
        }
        loadReferralFeature();
        loadDriverDistances();
        // The food-order presenter is created on each onCreate and asked at once for the estimated
        // delivery time.
        trackingPresenter = new TrackingPresenterImpl(this);
        trackingPresenter.showEstimatedDeliveryTime();

        presenter.setArguments(extras);
        presenter.restoreState(savedInstanceState);
        // Hides the food-order progress row until the food presenter asks for it.
        setLoading(false);
    }

    /**
     * Presenter callback with a driver and a non-null ride status. Unlike updateDriverStatus, it
     * passes no previous tracker to computeTrackingState and does not store the response.
     */
    @Override
    public void showDriverStatus(Driver driver, RideStatusResponse rideStatusResponse) {
        Logger.debug(TAG, "Initialising driver info");
        this.driver = driver;
        loadDriverImage(this.driver);
        updateBookingViews(this.booking, driver);
        int stateBefore = computeTrackingState(driver, null, rideStatusResponse.tracker());
        updateStatusView(
                stateBefore,
                booking,
                this.driver,
                rideStatusResponse.tracker()
        );
    }

    /**
     * Loads the same image, with a placeholder, into both the collapsed and the expanded avatar.
     * An empty URL leaves both avatars unchanged.
     */
    private void loadDriverImage(Driver driver) {
        String driverImagePath = driver.getImageUrl();
        if (!TextUtils.isEmpty(driverImagePath)) {
            ImageDownloader.getPicasso(this)
                    .load(driverImagePath)
                    .fit()
                    .placeholder(R.drawable.f_share_avatar_placeholder)
                    .centerCrop()
                    .into(rivCollapsedDriverImage);
            ImageDownloader.getPicasso(this)
                    .load(driverImagePath)
                    .fit()
                    .placeholder(R.drawable.f_share_avatar_placeholder)
                    .centerCrop()
                    .into(rivExpandedDriverImage);
        }
    }

    /**
     * The booking is saved only when present, while chat and tracking values are always saved.
     * super runs last, so the base activity adds its part to the same bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_CHAT_ID, chatId);
        outState.putBoolean(STATE_CHAT_STARTED_BEFORE, chatStartedBefore);
        outState.putInt(STATE, trackingState);
        if (booking != null) {
            outState.putParcelable(EXTRA_BOOKING_OBJECT, booking);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void updateDriverStatus(Driver driver, RideStatusResponse rideStatusResponse) {
        // Responses are ignored until a booking is loaded. COMPLETED opens rating and finishes,
        // and CANCELLED shows the error dialog. The rest of the method still runs on the finishing
        // activity.
        if (isSafe() && rideStatusResponse != null && booking != null) {
            this.driver = driver;
            Tracker tracker = rideStatusResponse.tracker();
            switch (rideStatusResponse.status()) {
                case COMPLETED:
                    SendPaxLocService.stopService(this, booking);
                    finishWithRating();
                    break;
                case CANCELLED:
                    onShareDismissed();
                    break;
                default:
                    break;
            }

            if (this.driver != null) {
                loadDriverImage(this.driver);
                // The previous tracker comes from the stored response, so it is read before the
                // field is replaced. Otherwise computeTrackingState would compare the new tracker
                // with itself. updateStatusText reached through updateStatusView then reads the
                // current response from the field.
                Tracker previousTracker = this.rideStatusResponse != null ? this.rideStatusResponse.tracker() : null;
                final int stateBefore = computeTrackingState(this.driver, previousTracker, tracker);
                this.rideStatusResponse = rideStatusResponse;
                updateStatusView(
                        stateBefore,
                        booking,
                        this.driver,
                        tracker
                );
            }

            // setRefreshing gets true only when the booking state differs from the one seen last
            // time, and that flag is what lets it move the camera. The first call counts as a
            // change because bookingState starts null. Example: PICKING_UP followed by PICKING_UP
            // gives false; PICKING_UP followed by another state gives true.
            setRefreshing(bookingState != booking.getState());
            bookingState = booking.getState();

            // When the driver has cancelled, local chat messages are deleted; the chat-id loader
            // also skips this state.
            if (bookingState == BookingStateEnum.CANCELLED_DRIVER) {
                new ChatMsgDbAsyncHelper().deleteAll(this);
            }

            // The polled ETA is used only until the first pushed ETA message; after that
            // onEtaMessage owns the ETA text.
            if (!isEtaPushReceived()) {
                updateEta(rideStatusResponse);
            }
            // Stored again for the case with no driver, so the next call still sees this response
            // as the previous one.
            this.rideStatusResponse = rideStatusResponse;
        }
    }

    /**
     * Shows the tracker ETA with a floor of one minute, while analytics gets the raw value.
     * Example: eta 0 or -2 shows "1" and eta 7 shows "7"; each records the raw number with the
     * next sequence count. Nothing changes without a tracker.
     */
    private void updateEta(RideStatusResponse rideStatusResponse) {
        Tracker tracker = rideStatusResponse.tracker();
        if (tracker != null) {
            int eta = tracker.getEtaInMins();
            if (eta <= 0) {
                setEtaText(String.valueOf(1));
            } else {
                setEtaText(String.valueOf(eta));
            }
            AnalyticsManager.getInstance().trackEta(eta, ++etaUpdateCount);
        }
    }

    /**
     * Opens the driver details dialog. The last flag is true when the booking's priority
     * allocation equals "VIP", ignoring case.
     */
    @Override
    public void showBookingWithDriver(Booking booking, Driver driver) {
        DriverInfoDialogFragment.showDriverInfo(
                this,
                driver,
                booking.getTaxiType().getName(),
                booking.getBookingId(),
                null,
                "VIP".equalsIgnoreCase(booking.getPriorityAllocation())
        );
    }

    /**
     * Sets the collapsed panel height and makes the views under it respect that height: scroll
     * content offset, error text and map-control padding, and map padding. Example: height 300
     * while collapsed puts the content at translationY 300, while expanded it stays at 0. The map
     * also gets an 18 dp top padding, but only when the map is ready.
     */
    private void applyPanelHeight(int height) {
        mapPaddingBottom = height;
        lScrollView.setTranslationY((mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) ? 0 : mapPaddingBottom);
        mSlidingUpPanel.setPanelHeight(mapPaddingBottom);
        mErrorText.setPadding(0, 0, 0, mapPaddingBottom);
        mMapControlView.setPadding(0, 0, 0, mapPaddingBottom);
        if (getGoogleMap() != null) {
            mapPaddingTop = UIUtils.dpToPx(18, getResources().getDisplayMetrics());
            getGoogleMap().setPadding(0, mapPaddingTop, 0, mapPaddingBottom);
        }
    }

    /**
     * Runs only when the stored feature response has referral data. The country code arrives
     * asynchronously, and errors go to RxUtils.errorConsumer. An empty code leaves the referral
     * view as it is. Otherwise the view keeps showing, with the country amount, when both a
     * country entry and a user promo code exist, and is hidden if either is missing.
     */
    private void loadReferralFeature() {
        FeatureReferral featureReferral = FeatureResponse.getFeatureReferral(preferenceUtils.getFeatureApiResponse());
        if (featureReferral != null) {
            locationProvider.getCountryCodeSingle()
                    .compose(asyncCallWithinLifecycle())
                    .subscribe(new Consumer<String>() {

                        @Override
                        public void accept(String countryCode) throws Exception {
                            onCountryCode(countryCode);
                        }

                        public void onCountryCode(String countryCode) throws Exception {
                            if (!TextUtils.isEmpty(countryCode)) {
                                FeatureReferral.FeatureReferralCountry countryReferral = featureReferral.getCountryReferralCountry(countryCode);

                                String userPromoCode = preferenceUtils.getUserPromoCode();
                                if (countryReferral != null && !TextUtils.isEmpty(userPromoCode)) {
                                    mPrfBodyTextView.setText(getString(R.string.f_prf_share_feature_main_body, countryReferral.amount));
                                } else {
                                    referralContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    }, RxUtils.errorConsumer());
        }
    }

    /**
     * Overrides the static thresholds only when both responses exist and entries match first the
     * country and then the city. On any miss the previous values stay, which start at 140 and 50.
     */
    private void loadDriverDistances() {
        DriverStateDistances driverDistances = FeatureResponse.getDriverStateDistances(preferenceUtils.getFeatureApiResponse());
        PassengerFeatureResponse passengerResponse = preferenceUtils.getPassengerFeatureResponse();
        if (driverDistances != null && passengerResponse != null) {
            DriverStateDistances.CountryDriverDistances countryDrivers = driverDistances.getCountryDriverDistances(passengerResponse.getCountryCode());
            if (countryDrivers != null) {
                DriverStateDistances.DriverDistances distances = countryDrivers.getDriverDistances(passengerResponse.getCityName());
                if (distances != null) {
                    arrivingDistance = distances.getArriving();
                    arrivedDistance = distances.getArrived();
                }
            }
        }
    }


    private void openReferral() {
        if (isSafe()) {
            PRFActivity.start(this);
        }
    }

    /**
     * Redraws the map pins and food-order state, hides the my-location icon once the map exists,
     * and restarts the presenter. The restart also dismisses any retry bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateMapMarkers(booking);
        trackingPresenter.updateGrabFood();
        if (getGoogleMap() != null) {
            mMyLocationIcon.setVisibility(View.GONE);
        }
        refreshPresenter();
    }

    /**
     * The presenter is started again here as well, so a start that ran before the map existed is
     * followed by one with the map ready. Each ready map gets the custom info-window adapter,
     * which clearViews removes.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        refreshPresenter();
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(this));
        }
    }

    /**
     * Cancels any pending chat initialisation and closes the contact dialog before the activity
     * stops.
     */
    @Override
    protected void onStop() {
        if (chatInitHandler != null) {
            chatInitHandler.cancel();
            chatInitHandler = null;
        }

        if (contactDriverOptionsDialog != null) {
            contactDriverOptionsDialog.dismiss();
            contactDriverOptionsDialog = null;
        }

        super.onStop();
    }

    /**
     * Back only collapses an expanded or anchored panel. super is not called, so Back never closes
     * this screen.
     */
    @Override
    public void onBackPressed() {
        collapsePanel();
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    @Override
    public DrawerLayout getDrawer() {
        return mDrawerLayout;
    }

    @Override
    public void onUnreadMessageCountChanged(int unreadCount) {
        if (isSafe()) {
            // unreadMessageCount holds the count. The toolbar service-type view is visible only when
            // it is positive.
            unreadMessageCount = unreadCount;
            // Reapplies the toolbar mode for the current panel state so that the service-type view
            // reflects the new count.
            updateToolbarMode(mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onInviteVisibilityChanged(boolean inviteIconVisibleState) {
    }

    @Override
    public void onRefreshNavigation() {

    }

    /**
     * All clicks are ignored once isSafe is false. Each case maps a view id to one action. Cancel,
     * complete and share also send an analytics event tagged with the current state name.
     */
    @Override
    public void onClick(View v) {
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.view_toolbar_map_drawer_button:
            case R.id.f_rides_tracking_map_navigation_drawer_button_first_service:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;

            case R.id.f_rides_tracking_map_button_call_driver:
                callDriver();
                break;

            case R.id.f_rides_tracking_map_driver_image:
            case R.id.f_rides_tracking_map_button_contact_driver:
                contactDriver();
                break;

            case R.id.f_rides_tracking_map_button_cancel:
                cancelBooking();
                AfterBookingAnalytics.trackCancelBooking(getAnalyticsStateName());
                break;

            // Completing from the button leads to rating and finishes, the same as a COMPLETED
            // status.
            case R.id.f_rides_tracking_map_complete_booking_button:
                finishWithRating();
                AfterBookingAnalytics.trackSafelyArrived(getAnalyticsStateName());
                break;

            case R.id.f_rides_tracking_map_traffic:
                toggleTraffic();
                break;

            case R.id.f_rides_tracking_map_button_panel_collapse:
                collapsePanel();
                break;

            case R.id.view_toolbar_map_share_button:
                shareTrip();
                AfterBookingAnalytics.trackShareMenu(getAnalyticsStateName());
                break;

            case R.id.f_rides_tracking_map_my_location_button:
                super.moveCameraToMyLocation();

                break;
            // The referral container flushes booking tracking analytics before it opens the
            // referral screen.
            case R.id.f_rides_tracking_map_error_button:
                MultipleAgentTracking.flushBookingTracking();
                openReferral();
                break;

            default:
                break;
        }

    }

    /**
     * Flips the map's traffic layer and swaps the icon to match; without a map nothing changes.
     */
    private void toggleTraffic() {
        GoogleMap map = getGoogleMap();
        if (map != null) {
            boolean mapTrafficEnabled = !map.isTrafficEnabled();
            map.setTrafficEnabled(mapTrafficEnabled);
            mTrafficIcon.setImageResource(mapTrafficEnabled ? R.drawable.f_traffic_on : R.drawable.f_traffic_off);
        }
    }


    /**
     * Entry point for contacting driver
     */
    private void contactDriver() {
        // Needs both a driver and a booking. The contact icon's tag must hold the Boolean set by
        // updateChatButton or updateDriverImageButton.
        if (driver == null || booking == null) {
            return;
        }

        // A true tag means a chat id exists. The chat then opens directly if it was used before,
        // and otherwise the options dialog appears first. A false tag sends the passenger to SMS.
        final boolean isVirtualNumberEnabled = (Boolean) mTextDriverImageView.getTag();
        if (isVirtualNumberEnabled) {
            if (chatStartedBefore) {
                openChat();
            } else {
                ContactDriverOptionsDialog.showDialog(this);
            }
        } else {
            smsDriver();
        }
    }

    /**
     * The chosen option is stored as an outgoing chat message, and then the chat opens, which also
     * marks chat as started.
     */
    @Override
    public void onOptionSelected(String chatMessage, String templateId) {
        sendChatMessage(chatMessage, templateId);
        openChat();
    }

    /**
     * Without a driver a toast shows the error. With one, the share dialog opens only when both
     * booking id and plate number are non-empty; otherwise nothing happens.
     * commitAllowingStateLoss lets the dialog be added even after state was saved.
     */
    private void shareTrip() {
        if (driver == null) {
            Toast.makeText(this, getString(R.string.f_rides_tracking_map_booking_error), Toast.LENGTH_SHORT).show();
        } else {
            if (booking != null && !TextUtils.isEmpty(booking.getBookingId()) &&
                    !TextUtils.isEmpty(driver.getVehiclePlateNumber())) {
                String bookingId = booking.getBookingId();
                String vehiclePlateNumber;
                vehiclePlateNumber = driver.getVehiclePlateNumber();
                ShareTripDialogFragment shareTripDialogFragment =
                        ShareTripDialogFragment.newInstance(
                                bookingId,
                                vehiclePlateNumber,
                                false,
                                booking.getRequestedTaxiTypeName()
                        );
                getSupportFragmentManager().beginTransaction()
                        .add(shareTripDialogFragment, ShareTripDialogFragment.TAG)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Needs a driver with a latitude and a pickup position, otherwise a toast appears. The
     * driver's distance to the pickup, compared with the synced cancellation radius, picks the
     * dialog. Example: with radius 1.0 km, a driver 2.5 km away gets the confirm dialog with mode
     * 2, and a driver 0.4 km away gets the driver-nearby dialog with mode 0.
     */
    private void cancelBooking() {
        if (isSafe()) {
            if (driver == null || driver.getLatitude() == null || getPickUpLatLng() == null) {
                Toast.makeText(this, getString(R.string.f_rides_tracking_map_booking_error), Toast.LENGTH_SHORT).show();
                return;
            }
            final double cancellationRadius = LeanplumSyncedVariables.getLpCancellationRadiusInKm();
            if (DistanceUtils.distanceKm(driver.getLatLng(), getPickUpLatLng()) >= cancellationRadius) {
                WarningDialogFragment.show(
                        getSupportFragmentManager(),
                        WarningDialogData.builder()
                                .bookingId(booking.getBookingId())
                                .taxiTypeId(booking.getTaxiTypeId())
                                .latitude(booking.getPickUp().getSafeLatLng().latitude)
                                .longitude(booking.getPickUp().getSafeLatLng().longitude)
                                .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_CONFIRM_DIALOG)
                                .mode(2).cancelable(true).build()
                );
            } else {
                WarningDialogFragment.show(
                        getSupportFragmentManager(),
                        WarningDialogData.builder()
                                .bookingId(booking.getBookingId())
                                .taxiTypeId(booking.getTaxiTypeId())
                                .latitude(booking.getPickUp().getSafeLatLng().latitude)
                                .longitude(booking.getPickUp().getSafeLatLng().longitude)
                                .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_DRIVER_NEARBY)
                                .mode(0).cancelable(true).build()
                );
            }
        }
    }

    /**
     * Passes the virtual number first and the personal one second to SupportUtils.firstNonEmpty;
     * nothing happens without a driver.
     */
    private void callDriver() {
        if (driver != null) {
            AnalyticsManager.getInstance().trackCallDriver();
            AfterBookingAnalytics.trackCallDriver(getAnalyticsStateName());
            SupportUtils.dialNumber(this, SupportUtils.firstNonEmpty(
                    driver.getVirtualPhoneNumber(),
                    driver.getPersonalPhoneNumber()
            ));
        }
    }

    /**
     * Called only from contactDriver, which has already checked the driver. An empty number is
     * logged and reported with a generic toast. The SMS intent starts only when some activity can
     * handle it, and analytics count only intents that started.
     */
    private void smsDriver() {
        String driverNumber = SupportUtils.firstNonEmpty(
                driver.getVirtualPhoneNumber(),
                driver.getPersonalPhoneNumber()
        );
        if (TextUtils.isEmpty(driverNumber)) {
            Logger.logException(new IllegalStateException("Null driver phone number"));
            Toast.makeText(this, R.string.common_errors_generic_msg, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", driverNumber, null));

            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                AnalyticsManager.getInstance().trackSmsDriver();
                AfterBookingAnalytics.trackMessageDriver(getAnalyticsStateName());
            }
        }
    }

    /**
     * Sends a raw chat message string to the database
     *
     * @param chatMessage chat message body
     */
    private void sendChatMessage(String chatMessage, String templateId) {
        // Null or whitespace-only messages are dropped after trimming. The message goes
        // asynchronously into the local chat table with this booking id and the current chatId.
        final String cleanMessage = chatMessage != null ? chatMessage.trim() : chatMessage;
        if (isSafe() && !TextUtils.isEmpty(cleanMessage)) {
            ChatMessage chatMsg = ChatMessage.buildDefaultMessage(
                    ChatMessageConstants.generateUuid(),
                    booking.getBookingId(),
                    chatId,
                    cleanMessage,
                    templateId,
                    1,
                    0L
            );
            chatMsg.setStatus(1100);
            new ChatMsgDbAsyncHelper().insertChatMessage(this, chatMsg);
        }
    }

    /**
     * Launches the chat activity
     */
    private void openChat() {
        // Marks chat as started so later taps skip the options dialog. The chat screen gets the
        // booking id and the current chat id.
        if (isSafe()) {
            chatStartedBefore = true;
            startActivity(ChatActivity.createIntent(this, booking.getBookingId(), chatId));
            AnalyticsManager.getInstance().trackOpenChat();
        }
    }

    /**
     * Wires listeners and the order list. The drawer fragment must exist in the layout because it
     * is added as a drawer listener. Panel scrolling starts locked to match the collapsed panel.
     * Nested scrolling is off on the order list so it moves with the outer scroll view.
     */
    private void initViews() {
        NavigationDrawerFragment mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.f_rides_tracking_map_navigation_drawer_fragment);
        mDrawerLayout.addDrawerListener(mNavigationDrawerFragment);
        mFareAddressWidget.setOnItemClickListener(this);
        mFareAddressWidget.initView();
        mSlidingUpPanel.setPanelSlideListener(panelSlideListener);
        referralContainer.setOnClickListener(this);

        disablePanelScroll();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.f_rides_tracking_map_order_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        orderAdapter = new GfConfirmOrderAdapter(dishes);
        recyclerView.setAdapter(orderAdapter);

        findViewById(R.id.f_rides_tracking_map_button_call_driver).setOnClickListener(this);
        findViewById(R.id.f_rides_tracking_map_traffic).setOnClickListener(this);
        findViewById(R.id.f_rides_tracking_map_my_location_button).setOnClickListener(this);
        mTextDriverImageView.setOnClickListener(this);
    }

    /**
     * Sets the pickup pin, the first drop-off pin when present, and a second drop-off taken from
     * index 1 of the multi-drop-off list. A missing drop-off skips its setter call.
     */
    private void updateMapMarkers(Booking booking) {
        if (isSafe() && booking != null) {
            setPickupLocation(booking.getPickUp().getLatLng());
            PointOfInterest firstDropoff = booking.getDropOff();

            if (firstDropoff != null) {
                setFirstDropoffLocation(firstDropoff.getLatLng());
            }
            PointOfInterest poi = booking.getMultiDropOff().getPoi(1);
            if (poi != null) {
                setSecondDropoffLocation(poi.getLatLng());
            }
        }
    }

    /**
     * Full redraw for a booking: map pins, fare widget with payment type, driver texts and chat
     * icon. With a null driver, updateDriverInfo only adjusts the service-type visibility.
     */
    private void updateBookingViews(Booking booking, @Nullable Driver driver) {
        if (isSafe()) {
            updateMapMarkers(booking);

            mFareAddressWidget.setupView(booking);
            mFareAddressWidget.setPaymentType(booking.getPaymentType());

            updateDriverInfo(booking, driver);
            updateChatButton(booking);
        }
    }

    /**
     * Pin style for the driver marker, resolved from the current booking and preferences.
     */
    private TaxiType.ServiceTypePinEnum getServiceTypePin() {
        return UIUtils.resolvePinType(booking, preferenceUtils);
    }

    /**
     * Handles a pushed ETA only for a live booking, one not completed by the customer and not
     * cancelled, whose message has a body. The driver pin always moves. While picking up, a
     * positive ETA updates the text, and every picking-up push is counted for analytics even when
     * its ETA is zero. In transit the ETA text is reset to the dash form.
     */
    private void onEtaMessage(ETAMessage etaMessage) {
        if (isSafe() && booking != null && etaMessage.getBody() != null && !booking.isCompletedCustomer() && !booking.isCancelled()) {
            boolean arriving = booking.getState() == BookingStateEnum.PICKING_UP;
            LatLng driverLocation = new LatLng(etaMessage.getBody().getLatitude(),
                    etaMessage.getBody().getLongitude());

            setDriverLocation(driverLocation, arriving, getServiceTypePin());

            if (arriving) {
                int etaInMinutes = etaMessage.getBody().getEta();
                Logger.debug(TAG, ">>>processETAMessage etaInMinute:" + etaInMinutes);
                if (etaInMinutes > 0) {
                    setEtaText(String.valueOf(etaInMinutes));
                }
                AnalyticsManager.getInstance().trackEta(etaInMinutes, ++etaUpdateCount);
            }
            if (booking.isTransit()) {
                //hide ETA textView
                setEtaText(null);
            }
        }
    }

    /**
     * Requires booking and driver. Updates the driver pin, button visibility and toolbar, and
     * isRefreshing controls only the camera move below. The complete button shows only in transit
     * and the cancel button only while tracking.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isSafe() && booking != null && driver != null) {
            if (!booking.isCompletedCustomer() && !booking.isCancelled() && !etaPushReceived) {
                // Before any push the pin comes from the driver object here. After pushes, the
                // later block places it, even for a finished booking.
                boolean arriving = booking.getState() == BookingStateEnum.PICKING_UP;
                setDriverLocation(driver.getLatLng(), arriving, getServiceTypePin());
            }

            mCompleteBookingButton.setVisibility(booking.isTransit() ? View.VISIBLE : View.GONE);
            mCancelBookingButton.setVisibility(booking.isTracking() ? View.VISIBLE : View.GONE);
            updateToolbarMode(mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);

            if (booking.isTransit()) {
                //hide ETA textView
                setEtaText(null);
            }

            if (etaPushReceived && driver != null && driver.getLatLng() != null) {
                setDriverLocation(driver.getLatLng(), booking.getState() == BookingStateEnum.PICKING_UP, getServiceTypePin());
            }

            // The camera moves only on a booking-state change. While tracking with a known driver
            // position, it frames driver and pickup. Without a drop-off it frames the pickup
            // alone, otherwise pickup and drop-off, all at zoom 14. With a second drop-off it
            // fits pickup and both drop-offs instead.
            if (isRefreshing) {
                PointOfInterest pickupPoi = booking.getPickUp();
                PointOfInterest dropoffPoi = booking.getDropOff();
                PointOfInterest secondDropPoi = booking.getMultiDropOff().getPoi(1);

                if (booking.isTracking() && driver != null && driver.getLatLng() != null) {
                    zoomToPair(driver.getLatLng(), pickupPoi.getSafeLatLng(), 14.0f);
                } else if (dropoffPoi == null) {
                    animateCameraTo(pickupPoi.getSafeLatLng(), 14.0f, true);
                } else if (secondDropPoi == null) {
                    zoomToPair(pickupPoi.getSafeLatLng(), dropoffPoi.getSafeLatLng(), 14.0f);
                } else {
                    zoomToList(Arrays.asList(pickupPoi.getSafeLatLng(), dropoffPoi.getSafeLatLng(), secondDropPoi.getSafeLatLng()));
                }
            }
        }
    }

    /**
     * Collapses an expanded or anchored panel and records a back press in analytics; a collapsed
     * panel is left alone.
     */
    private void collapsePanel() {
        if (isPanelExpanded()) {
            mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            GeneralAnalytics.trackBackButton();
        }
    }

    /**
     * Anchored counts as expanded, both for Back handling and for the analytics suffix.
     */
    private boolean isPanelExpanded() {
        return mSlidingUpPanel != null &&
                (mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ||
                        mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    /**
     * Applies a tracking state to the panel; driver must be non-null. The state is stored first so
     * the analytics name at the end reports it. Each case picks the status card, toolbar title,
     * texts and panel height. The location marker is cleared every time, and only the
     * collecting-payment case puts one back.
     */
    private void updateStatusView(int state, Booking booking, Driver driver, Tracker tracker) {
        updateDriverInfo(booking, driver);
        final boolean hasOtherPax = booking.isGrabShare();

        trackingState = state;

        mVehiclePlateTextView.setText(driver.getVehiclePlateNumber());
        mVehicleModelTextView.setText(driver.getVehicleModel());

        removeLocationMarker();

        switch (state) {
            case DRIVER_STATE_ON_THE_WAY:
                setStatusVisibility(false, true, false, getString(R.string.f_rides_tracking_driver_status_tab));
                mVehicleInfoTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));


                // For a shared booking, the title and body come from updateStatusText using the
                // stored response. Otherwise a fixed body text shows and the title hides.
                if (hasOtherPax) {
                    updateStatusText(state, rideStatusResponse);
                    mStatusTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    mStatusBodyTextView.setText(getString(R.string.f_rides_tracking_map_driver_onthe_way));
                    mStatusTitleTextView.setVisibility(View.GONE);
                }
                applyPanelHeight((int) getResources().getDimension(R.dimen.f_bottom_sheet_peek_height));
                break;
            // Arriving and arrived share one toolbar title and card, and only the driver status
            // text differs. A shared booking gets the same heads-up text in both states.
            case DRIVER_STATE_ARRIVING:
                setStatusVisibility(false, false, true, getString(R.string.f_rides_tracking_driver_status_driver_arriving));
                mDriverStatusTextView.setText(getString(
                        hasOtherPax ? R.string.f_rides_tracking_share_trip_heads_up : R.string.f_rides_tracking_map_driver_arriving
                ));
                applyPanelHeight((int) getResources().getDimension(R.dimen.f_bottom_sheet_peek_height));
                break;
            case DRIVER_STATE_ARRIVED:
                setStatusVisibility(false, false, true, getString(R.string.f_rides_tracking_driver_status_driver_arriving));
                mDriverStatusTextView.setText(getString(
                        hasOtherPax ? R.string.f_rides_tracking_share_trip_heads_up : R.string.f_rides_tracking_map_driver_arrived)
                );
                applyPanelHeight((int) getResources().getDimension(R.dimen.f_bottom_sheet_peek_height));
                break;

            // Transit shows none of the three cards. A shared booking reveals the transit info,
            // separator and share card, and its panel grows by an extra dimension on top of the
            // transit height.
            case DRIVER_STATE_IN_TRANSIT:
                setStatusVisibility(false, false, false, getString(R.string.f_rides_tracking_driver_status_transit));
                mVehicleInfoTransitTextView.setVisibility(hasOtherPax ? View.VISIBLE : View.GONE);
                mSeparatorLine.setVisibility(hasOtherPax ? View.VISIBLE : View.GONE);
                mGrabShareTransitView.setVisibility(hasOtherPax ? View.VISIBLE : View.GONE);
                int height = (int) getResources().getDimension(R.dimen.f_bottom_sheet_steadycar_peek_height);
                if (hasOtherPax) {
                    height += (int) getResources().getDimension(R.dimen.f_bottom_sheet_grab_share_extra_value);
                    updateStatusText(state, rideStatusResponse);
                }
                applyPanelHeight(height);
                break;

            // Passes a null title, so the toolbar keeps its previous text. It starts the
            // three-second notification timer unless one is already pending, and the state is
            // computed again when the timer fires.
            case DRIVER_STATE_GRAB_SHARE_FOUND_RIDER:
                setStatusVisibility(true, false, false, null);
                startNotificationTimer();
                mGrabShareTransitView.setVisibility(View.GONE);
                mVehicleInfoShareTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));
                applyPanelHeight((int) getResources().getDimension(R.dimen.f_bottom_sheet_peek_height));
                break;

            // The body text comes from a synced variable, with the local string as its default.
            // The marker goes at the other passenger's previous drop-off taken from the tracker.
            case DRIVER_NEXT_RIDER_COLLECTING_PAYMENT:
                setStatusVisibility(false, true, false, getString(R.string.f_rides_tracking_driver_status_collecting_payment));
                mVehicleInfoTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(),
                        driver.getVehicleModel()));
                String messageCollectionPayment = LeanplumSyncedVariables.getLpB2BJMessage(getString(R.string.f_rides_tracking_driver_status_collecting_payment_text));
                mStatusBodyTextView.setText(messageCollectionPayment);
                mStatusTitleTextView.setVisibility(hasOtherPax ? View.VISIBLE : View.GONE);

                applyPanelHeight((int) getResources().getDimension(R.dimen.f_bottom_sheet_peek_height));
                showLocationMarker(getPreviousDropOffLatLng(tracker));
                break;

            default:
                break;
        }
        GeneralAnalytics.setState(getAnalyticsStateName());
    }

    /**
     * Coordinates of the previous other-passenger drop-off, or null when the tracker or that place
     * is absent.
     */
    @Nullable
    private LatLng getPreviousDropOffLatLng(@Nullable Tracker tracker) {
        if (tracker == null) {
            return null;
        }
        AnnotatedPlace annotatedPlace = tracker.getPreviousDropOffOther();
        if (annotatedPlace == null) {
            return null;
        }
        Coordinates coordinates = annotatedPlace.coordinates();
        return new LatLng(coordinates.latitude(), coordinates.longitude());
    }

    /**
     * The callers here turn on at most one of the found-rider, on-the-way and driver-nearby cards,
     * and all false hides all three. A null title leaves the toolbar title unchanged.
     */
    private void setStatusVisibility(boolean isFoundRider, boolean isOnTheWay, boolean isDriverNearby,
                                     @Nullable String formatText) {
        mGrabShareFoundRiderView.setVisibility(isFoundRider ? View.VISIBLE : View.GONE);
        mDriverOnTheWayView.setVisibility(isOnTheWay ? View.VISIBLE : View.GONE);
        mDriverNearbyView.setVisibility(isDriverNearby ? View.VISIBLE : View.GONE);
        if (formatText != null) {
            toolbarTitleTextView.setText(formatText);
        }
    }

    /**
     * Fills the collapsed and expanded driver texts. The service-type line hides when the booking
     * has no requested type name, even without a driver. A null or zero rating hides both rating
     * bars. Example: type "Car" with fleet "North" gives the format arguments "Car" and "(North)";
     * no fleet gives "Car" and "".
     */
    private void updateDriverInfo(Booking booking, Driver driver) {
        // formats features & driver name
        String bookingServiceTypeName = booking.getRequestedTaxiTypeName();
        tvExpandedServiceType.setVisibility(TextUtils.isEmpty(bookingServiceTypeName) ? View.GONE : View.VISIBLE);

        if (driver != null) {
            tvCollapsedName.setText(driver.getName());

            Float rating = driver.getRating();
            if (rating != null && rating != 0.0f) {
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

            String vehicleCaseNumber = driver.getVehicleCaseNumber();
            // The case-number view is made visible and filled only when a number exists.
            if (!TextUtils.isEmpty(vehicleCaseNumber)) {
                tvExpandedVehicleCaseNumber.setVisibility(View.VISIBLE);
                tvExpandedVehicleCaseNumber.setText(getString(R.string.f_rides_tracking_format_vehicle_case_number, vehicleCaseNumber));
            }

            String fleetId = booking.getDriverFleetName();
            if (!TextUtils.isEmpty(bookingServiceTypeName)) {
                String serviceTypeName = getString(R.string.f_rides_tracking_map_service_type_fleet, bookingServiceTypeName,
                        TextUtils.isEmpty(fleetId) ? "" : "(" + fleetId + ")");
                tvExpandedServiceType.setText(serviceTypeName);

            }
        }
    }

    // logic to handle multiple riders share
    private void updateStatusText(int state, RideStatusResponse rideStatusResponse) {
        if (rideStatusResponse != null) {
            Tracker tracker = rideStatusResponse.tracker();
            if (tracker != null) {
                updateMarkersForJourney(tracker);

                boolean hasOthers = tracker.hasOtherPax();
                DriverInfoDialogFragment.updateBookingInfo(
                        this,
                        getString(hasOthers ? R.string.f_rides_tracking_map_share_trip_status_bar_text
                                : R.string.f_rides_tracking_map_status_bar_text)
                );

                switch (state) {
                    case DRIVER_STATE_ON_THE_WAY:
                        switch (tracker.getCurrentJourneyState()) {
                            case PICKUP_OTHER:
                                mStatusTitleTextView.setText(R.string.f_rides_tracking_share_trip_status_picking_up_other_title);
                                mStatusBodyTextView.setText(R.string.f_rides_tracking_map_share_trip_status_bar_text);
                                break;

                            case PICKUP_USER:
                                mStatusTitleTextView.setText(R.string.f_rides_tracking_share_trip_status_picking_up_title);
                                mStatusBodyTextView.setText(getString(
                                        hasOthers ? R.string.f_rides_tracking_map_share_trip_status_bar_text

                                                : R.string.f_rides_tracking_map_status_bar_text
                                ));
                                break;
                            default:
                                // Any other journey state clears the body when other passengers
                                // ride along, and otherwise shows the plain status text.
                                mStatusBodyTextView.setText(hasOthers ? null : getString(R.string.f_rides_tracking_map_status_bar_text));
                                break;
                        }
                        break;

                    case DRIVER_STATE_IN_TRANSIT:
                        mVehicleInfoTransitTextView.setText(formatVehicleInfo(driver.getVehiclePlateNumber(), driver.getVehicleModel()));

                        switch (tracker.getCurrentJourneyState()) {
                            case PICKUP_OTHER:
                                mGrabShareStatusTextView.setText(R.string.f_rides_tracking_share_trip_status_picking_up_other_title);
                                break;

                            case DROPOFF_OTHER:
                                mGrabShareStatusTextView.setText(R.string.f_rides_tracking_share_trip_status_dropping_off_other);
                                break;

                            case DROPOFF_USER:
                                // The user is the next drop-off. Others still to drop later, other
                                // passengers present but none later, and nobody else each get
                                // their own text.
                                if (tracker.hasOthersToDropOffLater()) {
                                    mGrabShareStatusTextView.setText(R.string.f_rides_tracking_share_trip_status_dropping_off_other_later);
                                } else if (tracker.hasOtherPax()) {
                                    mGrabShareStatusTextView.setText(R.string.f_rides_tracking_share_trip_status_dropped_off_only_you);
                                } else {
                                    mGrabShareStatusTextView.setText(R.string.f_rides_tracking_map_status_bar_text);
                                }
                                break;
                            default:
                                mGrabShareStatusTextView.setText(R.string.f_rides_tracking_map_status_bar_text);
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Joins plate and model with a bullet when both are non-empty; otherwise returns the one
     * present, or null. Example: "AB 123" and "Sedan" give "AB 123 • Sedan", and "" with "Sedan"
     * gives "Sedan".
     */
    private String formatVehicleInfo(String vehiclePlate, String vehicleModel) {
        String vehicleInfo;
        if (TextUtils.isEmpty(vehiclePlate) && TextUtils.isEmpty(vehicleModel)) {
            vehicleInfo = null;
        } else if (TextUtils.isEmpty(vehiclePlate)) {
            vehicleInfo = vehicleModel;
        } else if (TextUtils.isEmpty(vehicleModel)) {
            vehicleInfo = vehiclePlate;
        } else {
            vehicleInfo = vehiclePlate + " \u2022 " + vehicleModel;
        }
        return vehicleInfo;
    }

    /**
     * For a shared ride, walks the journey from the active step index up to and including the
     * user's own drop-off. Other-passenger pickups and drop-offs found there are pinned, with a
     * later one of the same kind moving the same pin. A kind not found loses its pin. Example:
     * [PICKUP_USER, PICKUP_OTHER, DROPOFF_USER, DROPOFF_OTHER] from index 1 pins the other pickup,
     * stops at index 2 and removes the drop-off pin.
     */
    private void updateMarkersForJourney(Tracker tracker) {
        if (tracker.hasOtherPax()) {
            int completedPickUpDropOffCount = tracker.activeStepIndex();
            boolean containsShowingPickup = false;
            boolean containsShowingDropoff = false;

            for (int i = completedPickUpDropOffCount; i < tracker.journey().size(); i++) {
                AnnotatedPlace annotatedPlace = tracker.journey().get(i);
                // Steps without a state are skipped and cannot end the walk.
                if (annotatedPlace.state() == null) {
                    continue;
                }
                switch (annotatedPlace.state()) {
                    case PICKUP_OTHER:
                        Coordinates coordinates = annotatedPlace.coordinates();
                        showPickUpMarker(coordinates.latitude(), coordinates.longitude());
                        containsShowingPickup = true;
                        break;
                    case DROPOFF_OTHER:
                        Coordinates coordinates2 = annotatedPlace.coordinates();
                        showDropOffMarker(coordinates2.latitude(), coordinates2.longitude());
                        containsShowingDropoff = true;
                        break;
                    default:
                        break;
                }

                if (annotatedPlace.state() == JourneyState.DROPOFF_USER) {
                    break;
                }
            }

            if (!containsShowingPickup) {
                removePickUpMarker();
            }

            if (!containsShowingDropoff) {
                removeDropOffMarker();
            }
        } else {
            removeDropOffMarker();
            removePickUpMarker();
        }
    }

    /**
     * Both show methods create nothing while the map is missing, so the field stays null and the
     * next call tries again.
     */
    private void showPickUpMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (pickUpMarker == null) {
            MarkerOptions pickupMarkerOptions = new MarkerOptions();
            pickupMarkerOptions.position(latLng);
            pickupMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.f_pin_share_pickup));
            if (getGoogleMap() != null) {
                pickUpMarker = getGoogleMap().addMarker(pickupMarkerOptions);
                pickUpMarker.setTag(MarkerType.RIDE_PICK_UP);
            }
        } else {
            pickUpMarker.setPosition(latLng);
        }
    }

    private void removePickUpMarker() {
        if (pickUpMarker != null) {
            pickUpMarker.remove();
            pickUpMarker = null;
        }
    }

    private void showDropOffMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (dropOffMarker == null) {
            MarkerOptions dropOffMarkerOptions = new MarkerOptions();
            dropOffMarkerOptions.position(latLng);
            dropOffMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.f_pin_share_dropoff));
            if (getGoogleMap() != null) {
                dropOffMarker = getGoogleMap().addMarker(dropOffMarkerOptions);
                dropOffMarker.setTag(MarkerType.RIDE_DROP_OFF);
            }
        } else {
            dropOffMarker.setPosition(latLng);
        }
    }

    private void removeDropOffMarker() {
        if (dropOffMarker != null) {
            dropOffMarker.remove();
            dropOffMarker = null;
        }
    }

    /**
     * Delegates to TrackingUtil with the booking, the pickup position, the last state and whether
     * the found-rider timer is still pending. Callers pass a null previous tracker on first
     * display, the stored one on updates, and the same tracker twice when the timer fires.
     */
    private int computeTrackingState(@NonNull Driver driver, @Nullable Tracker previousTracker, @Nullable Tracker currentTracker) {
        return TrackingUtil.getTrackingAlertLevel(
                this,
                driver,
                previousTracker,
                currentTracker,
                booking,
                getPickUpLatLng(),
                notificationTimer != null && notificationTimer.scheduled,
                trackingState
        );
    }

    /**
     * Inflates the map toolbar layout into the toolbar with zero insets and keeps its service-type
     * view and title for later updates. It then starts in drawer mode; updateToolbarMode needs
     * toolbarView, so that call comes after the lookup.
     */
    private void setupToolbar() {
        mToolbar.setContentInsetsAbsolute(0, 0);
        LayoutInflater.from(this).inflate(R.layout.view_toolbar_map, mToolbar);
        toolbarView = mToolbar.findViewById(R.id.view_toolbar_map_service_type_layout);
        toolbarTitleTextView = (TextView) mToolbar.findViewById(R.id.view_toolbar_map_title_textview);
        findViewById(R.id.view_toolbar_map_share_button).setOnClickListener(this);
        updateToolbarMode(true);
    }

    /**
     * true is the collapsed-panel mode: drawer button shown, collapse button hidden, drawer
     * unlocked, and the toolbar raised on Lollipop and later. false reverses these, locks the
     * drawer closed and sets the elevation to 0. The service-type view uses INVISIBLE rather than
     * GONE, so it keeps its space.
     */
    private void updateToolbarMode(boolean isNavigationDrawer) {
        findViewById(R.id.f_rides_tracking_map_button_panel_collapse).setVisibility(isNavigationDrawer ? View.GONE : View.VISIBLE);
        findViewById(R.id.view_toolbar_map_drawer_button).setVisibility(isNavigationDrawer ? View.VISIBLE : View.GONE);
        toolbarView.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mDrawerLayout.setDrawerLockMode(isNavigationDrawer ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(isNavigationDrawer ? getResources().getDimensionPixelSize(R.dimen.toolbar_map_elevation) : 0);
        }
    }

    /**
     * Reached on a cancelled status or a food cancellation. The dialog appears at most once, and
     * its dismissal, through OK or otherwise, finishes the activity. Its message varies with a
     * flag from the support navigator, and showing it also stops the presenter.
     */
    protected void onShareDismissed() {
        //check if error dialog already displayed
        if (isSafe() && alertDialog == null && getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.f_dialog_rides_tracking_connection_issue)
                    .setPositiveButton(R.string.button_ok_general, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            GeneralAnalytics.trackOk();
                            finish();
                            GeneralAnalytics.setState(getAnalyticsStateName());
                        }
                    })
                    .setMessage(supportNavigator.isZendeskSupportEnabled() ? R.string.f_dialog_rides_tracking_general_error_2 : R.string.f_dialog_rides_tracking_general_error);
            alertDialog = builder.show();
            GeneralAnalytics.setState("DRIVER_CANCELLED_BOOKING");

            presenter.stop();
        }
    }

    /**
     * Both scroll helpers change the flag only when it differs and do nothing without a scroll
     * view.
     */
    private void enablePanelScroll() {
        if (lScrollView != null && !lScrollView.isScrollingEnabled()) {
            lScrollView.setScrollingEnabled(true);
        }
    }

    private void disablePanelScroll() {
        if (lScrollView != null && lScrollView.isScrollingEnabled()) {
            lScrollView.setScrollingEnabled(false);
        }
    }

    /**
     * Null until a booking is loaded; computeTrackingState and cancelBooking receive this value.
     */
    private LatLng getPickUpLatLng() {
        return booking != null ? booking.getPickUp().getSafeLatLng() : null;
    }

    /**
     * Needs a booking. Opens the rating screen for it, reports RESULT_OK to the caller and
     * finishes.
     */
    private void finishWithRating() {
        RateTripActivity.start(this, booking.getBookingId());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Empty or non-numeric input shows the dash form. Example: "5" becomes the plural minutes
     * string for 5, and "abc" is logged and shows the dash. null also shows the dash, which is how
     * the transit state hides the ETA.
     */
    protected void setEtaText(@Nullable String eta) {
        if (TextUtils.isEmpty(eta)) {
            mEtaTextView.setText("- " + getString(R.string.common_min));
        } else {
            try {
                int minutesInt = Integer.parseInt(eta);
                eta = getResources().getQuantityString(R.plurals.common_time_min, minutesInt, minutesInt);
                mEtaTextView.setText(eta);
            } catch (NumberFormatException exception) {
                Logger.error(TAG, "Error eta not int " + eta);
                mEtaTextView.setText("- " + getString(R.string.common_min));
            }
        }
    }

    /**
     * The event-bus subscriber holds this activity weakly, so an event arriving after the activity
     * is gone finds null and does nothing.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    private void refreshFareWidget() {
        mFareAddressWidget.setupView(booking);
    }

    /**
     * Handles only RESULT_OK. A tag result builds a changed copy and sends it, and the activity's
     * booking changes only when onBookingTagUpdated gets a success. PERSONAL clears code and
     * description. The receipt flag is false for BUSINESS and otherwise follows the stored setting
     * for the group. A re-address result closes the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAG_BOOKING:
                    // Expects the tag screen to return data with RESULT_OK; a missing group id
                    // defaults to 0.
                    final int groupId = data.getIntExtra("EXTRA_GROUP_ID", 0);
                    final String tag = data.getStringExtra("EXTRA_TAG");
                    final String code = data.getStringExtra("EXTRA_CODE");
                    final String description = data.getStringExtra("EXTRA_DESCRIPTION");
                    final Booking copy = booking.getNewCopy();

                    copy.setExpenseTag(tag);
                    copy.setExpenseCode("PERSONAL".equals(tag) ? null : code);
                    copy.setExpenseDescription("PERSONAL".equals(tag) ? null : description);
                    copy.setUserGroupId(groupId);
                    copy.setSendReceiptToConcur(!"BUSINESS".equals(tag)
                            && PreferenceGrabworkRepository.isConcurEnabledForTag(this, groupId));
                    passengerApi.editBookingTag(copy);

                    AnalyticsManager.getInstance().trackBookingTag(
                            booking.getBookingId(),
                            "IN_TRANSIT",
                            tag,
                            booking.getExpenseCode(),
                            booking.getExpenseDescription(),
                            groupId,
                            this);
                    break;

                case REQUEST_CODE_FAILED_BOOKING_READDRESS:
                    finish();
                    break;
            }
        }
    }

    /**
     * Opens the tag screen with the booking's current tag values, passing the inverse of the
     * group-paid flag. Nothing happens without a booking.
     */
    @Override
    public void onTagBookingClick() {
        if (booking != null) {
            TagBookingActivity.start(
                    this,
                    REQUEST_CODE_TAG_BOOKING,
                    booking.getUserGroupId(),
                    booking.getExpenseTag(),
                    booking.getExpenseCode(),
                    booking.getExpenseDescription(),
                    !booking.isPaidByGroup(),
                    false);
            AfterBookingAnalytics.trackTripTag(getAnalyticsStateName());
        }
    }

    @Override
    public void onPrimaryClicked() {
        // empty;
    }

    @Override
    public void onSecondaryClicked() {
        // empty;
    }

    /**
     * Returns the current booking, which may be null.
     */
    @Override
    public Booking showLoading() {
        return booking;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Toggles the food-order progress row; onCreate passes false.
        if (isSafe()) {
            mOrderProgressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDishes(List<Dish> dishes) {
        if (isSafe()){
            orderAdapter.setDishes(dishes);
        }
    }

    @Override
    public void showDriverName(String driverName) {
        if (isSafe()) {
            // Writes the given string into the subtotal text.
            mTxtSubtotal.setText(driverName);
        }
    }

    @Override
    public void showMessage(String messageGrabfood) {
        if (isSafe()) {
            // Writes the given string into the fees text.
            mTxtFees.setText(messageGrabfood);
        }
    }

    @Override
    public void showTitle(String gfTaxValue) {
        // Writes the tax text and shows its row only for a non-empty value other than "0".
        if (isSafe()) {
            mTxtTax.setText(gfTaxValue);
            mTaxView.setVisibility(!TextUtils.isEmpty(gfTaxValue) && !"0".equals(gfTaxValue) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSubtitle(String merchantName) {
        if (isSafe()) {
            // Writes the given string into the order-from text.
            mTxtOrderFrom.setText(merchantName);
        }
    }

    @Override
    public void showPrice(String deliveryLocation) {
        if (isSafe()) {
            // Writes the given string into the delivery location text.
            mTxtDeliveryLocation.setText(deliveryLocation);
        }
    }

    @Override
    public void showEta(String deliveryLoction) {
        if (isSafe()) {
            // Writes the given string into the delivery location details text.
            mTxtDeliveryLocationDetails.setText(deliveryLoction);
        }
    }

    @Override
    public void showPlate(String gfGrabfoodPriceValue) {
        if (isSafe()) {
            // The value becomes both the order total text and the fare widget's fixed fare.
            mTxtTotal.setText(gfGrabfoodPriceValue);
            mFareAddressWidget.setFixedFare(gfGrabfoodPriceValue);
        }
    }

    @Override
    public void showRating() {
        if (isSafe()) {
            // The three progress callbacks each set the image and text of the food-order progress
            // row.
            mImageGfOrderProgress.setImageResource(R.drawable.f_gf_star_selected);
            mTxtGfTxtOrderProgress.setText(getString(R.string.f_rides_tracking_dialog_gf_rate));
        }
    }

    @Override
    public void showDriverArrived() {
        if (isSafe()) {
            mImageGfOrderProgress.setImageResource(R.drawable.f_gf_package);
            mTxtGfTxtOrderProgress.setText(getString(R.string.f_rides_tracking_gf_progress_driver_arrived));
        }
    }

    @Override
    public void hideDriverInfo() {
        if (isSafe()) {
            mImageGfOrderProgress.setImageResource(R.drawable.f_gf_timer_gray);
            mTxtGfTxtOrderProgress.setText(getString(R.string.rides_tracking_activity_txt_gf_txt_order_progress_text));
        }
    }

    @Override
    public void showCancelled() {
        if (isSafe()) {
            // Reuses the connection-issue dialog, which finishes the activity on dismissal.
            onShareDismissed();
        }
    }

    @Override
    public void showCompleted() {
        if (isSafe()) {
            mFareAddressWidget.setCompleted();
        }
    }

    @Override
    public void hideMap() {
        if (isSafe()) {
            // Makes the food-order section visible.
            mGrabFoodView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setButtonVisible(boolean isVisible) {
        if (isSafe()) {
            // Stores the flag returned by isCancellable; ignored once isSafe is false.
            grabFoodActive = isVisible;
        }
    }

    @Override
    public boolean isCancellable() {
        return grabFoodActive;
    }

    @Override
    public void showProgress() {
        if (isSafe()) {
            // Shows the food cancel warning for this booking with its pickup position; a booking
            // must be loaded.
            WarningDialogFragment.show(
                    getSupportFragmentManager(),
                            WarningDialogData.builder()
                                    .bookingId(booking.getBookingId())
                                    .taxiTypeId(booking.getTaxiTypeId())
                                    .latitude(booking.getPickUp().getSafeLatLng().latitude)
                                    .longitude(booking.getPickUp().getSafeLatLng().longitude)
                                    .dialogType(WarningDialogFragment.DialogType.CANCEL_BOOKING_GRAB_FOOD)
                                    .mode(2).cancelable(true).build());
        }
    }

    @Override
    public void hideProgress() {
        if (isSafe()) {
            // The dialog calls back into this activity, whose onPrimaryClicked, onSecondaryClicked
            // and onCancel handlers are empty.
            GfCancelOrderDialog.show(
                    this,
                    getString(R.string.f_rides_tracking_dialog_gf_information_title),
                    getString(R.string.f_rides_tracking_dialog_gf_information),
                    this
            );
        }
    }

    @Override
    public void onFacebookLoginReady() {
        if (isSafe()) {
            // Shows the customer support fragment.
            CustomerSupportFragment chatFragment = new CustomerSupportFragment();
            chatFragment.show(getSupportFragmentManager(), CustomerSupportFragment.class.getSimpleName());
        }
    }

    @Override
    public void onCancel() {
        // empty
    }

    @Override
    public void clearViews() {
        if (isSafe() && getGoogleMap() != null) {
            // Drops the info-window adapter set in onMapReady.
            getGoogleMap().setInfoWindowAdapter((GoogleMap.InfoWindowAdapter) null);
        }
    }

    @Override
    public void showStatus(int minutesLeft) {
        // Elapsed time since the stored food booking time is counted in whole minutes. A negative
        // remainder shows 0 minutes and the late dialog; otherwise a fresh countdown replaces any
        // running one. Example: minutesLeft 30 and a booking 12.5 minutes ago give 12 elapsed, 18
        // remaining and a 19-minute timer.
        if (isSafe()) {
            long time = preferenceUtils.getGfBookingTime();
            int timeElapsed = (int) ((System.currentTimeMillis() - time) / (60 * 1000));
            int minutesBeforeDelivery = minutesLeft - timeElapsed;
            if (minutesBeforeDelivery < 0) {
                mTxtGfEstimatedTime.setText(getResources().getQuantityString(R.plurals.common_time_min, 0, 0));
                GfCancelOrderDialog.show(this, null, getString(R.string.f_rides_tracking_dialog_gf_information_2), this);
            } else {
                cancelCountdown();
                countDownTimer = createCountDownTimer(minutesBeforeDelivery + 1);
                countDownTimer.start();
            }
        }
    }

    /**
     * Counts down once a minute. The first tick arrives with just under the full duration, so
     * flooring shows one minute less; for 19 minutes it shows 18, which matches the remainder
     * showStatus computed before adding one. On finish it shows 0 minutes and the late dialog,
     * both skipped once isSafe is false.
     */
    @NonNull
    private CountDownTimer createCountDownTimer(int estimatedDeliveryMinutes) {
        // A new timer is built on each call with the given duration.
        return new CountDownTimer(TimeUnit.MINUTES.toMillis(estimatedDeliveryMinutes), oneMinuteMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isSafe()) {
                    // Whole minutes left, floored: 1,139,000 ms gives 18.
                    int minutes = (int) ((millisUntilFinished / 1000) / 60);
                    String timeText = getResources().getQuantityString(R.plurals.common_time_min, minutes, minutes);
                    mTxtGfEstimatedTime.setText(timeText);
                }
            }

            @Override
            public void onFinish() {
                if (isSafe()) {
                    mTxtGfEstimatedTime.setText(getResources().getQuantityString(R.plurals.common_time_min, 0, 0));
                    GfCancelOrderDialog.show(
                            RidesTrackingActivity.this,
                            null,
                            getString(R.string.f_rides_tracking_dialog_gf_information_2),
                            RidesTrackingActivity.this
                    );
                }
            }
        };
    }

    /**
     * Cancels a running countdown; the field keeps the stopped timer until showStatus replaces it.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * @param chatId        for this booking.
     * @param chatBookingId the booking chat was initiated for
     */
    private void onChatInit(String chatId, String chatBookingId) {
        // Accepts only chat-init results for this booking, with ids compared ignoring case. A
        // match stops the pending init job. An empty id stores "no_chat" and leaves the icon as it
        // is, while a real id redraws the icon.
        if (!isSafe() || booking == null || TextUtils.isEmpty(chatBookingId)) {
            return;
        }

        Logger.debug(TAG, "chat booking id " + chatBookingId);
        if (chatBookingId.equalsIgnoreCase(booking.getBookingId())) {
            if (chatInitHandler != null) {
                chatInitHandler.cancel();
            }

            if (TextUtils.isEmpty(chatId)) {
                this.chatId = "no_chat";
            } else {
                this.chatId = chatId;
                updateChatButton(booking);
            }
        }
    }

    /**
     * When the booking has a virtual phone number, the icon is hidden and its tag left unchanged.
     * Otherwise the icon shows, and it gets the active-chat image and tag true only for a real
     * chat id, and tag false for null, empty or "no_chat".
     */
    private void updateChatButton(Booking booking) {
        if (!isSafe()) {
            return;
        }

        String driverVirtualPhoneNumber = booking.getDriverVirtualPhoneNumber();
        if (!TextUtils.isEmpty(driverVirtualPhoneNumber)) {
            mTextDriverImageView.setVisibility(View.GONE);
        } else {
            boolean chatGenerated = !TextUtils.isEmpty(chatId) && !"no_chat".equalsIgnoreCase(chatId);

            mTextDriverImageView.setVisibility(View.VISIBLE);

            mTextDriverImageView.setImageResource(chatGenerated ? R.drawable.f_cta_chat_v1_2 : R.drawable.f_cta_chat_v1_1);
            mTextDriverImageView.setTag(chatGenerated);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown, the hide timer, the notification timer and the presenter before the
        // base teardown.
        cancelCountdown();
        cancelHideWindowTimer();
        if (notificationTimer != null) {
            notificationTimer.cancel();
        }
        presenter.stop();
        super.onDestroy();
    }

    /**
     * Any earlier init job is cancelled first, so only one is active; the new one starts with no
     * delay.
     */
    private void initChat() {
        if (isSafe()) {
            int delay = 0;
            if (chatInitHandler != null) {
                chatInitHandler.cancel();
            }
            chatInitHandler = new ChatInitHandler(booking.getBookingId(), delay);
            chatInitHandler.start();
        }
    }

    /**
     * Read by updateDriverStatus and the event listener; only the listener sets it.
     */
    public boolean isEtaPushReceived() {
        return etaPushReceived;
    }

    public void setEtaPushReceived(boolean etaPushReceived) {
        this.etaPushReceived = etaPushReceived;
    }

    /**
     * Starts a 3-second timer only when none is pending; an idle earlier timer is cancelled and
     * replaced. The task runs on the timer thread, clears the pending flag and posts a recompute
     * to the UI thread. The recompute uses the stored response's tracker as both previous and
     * current, and it sees the timer as no longer pending.
     */
    private void startNotificationTimer(){
        if (notificationTimer == null || !notificationTimer.scheduled) {
            if (notificationTimer != null) {
                notificationTimer.cancel();
            }
            notificationTimer = new NotificationTimer();

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    notificationTimer.scheduled = false;

                    // post to UI thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the response that updateDriverStatus stored, as it is when the
                            // timer fires.
                            Tracker tracker = rideStatusResponse.tracker();
                            int state = computeTrackingState(driver, tracker, tracker);
                            updateStatusView(state, booking, driver, tracker);
                        }
                    });
                }
            };
            notificationTimer.schedule(timerTask, 3000L);
        }
    }

    /**
     * Each loader filters by booking id, and all are started from showBooking after booking is
     * set. Unread messages: this booking's chat rows matching the status and sender filters. Chat
     * id: at most one row through the limit URI. Booking status: the booking's row. An unknown id
     * or an unsafe activity returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int id, Bundle args) {
        if (!isSafe()) {
            return null;
        }

        switch (id) {
            case LOADER_UNREAD_MESSAGES:
                Uri uri = ChatMessageTable.getContentUri();
                String selection = "bookingCode=? AND msgStatus!=? AND msgFrom=?";
                String[] selectionArgs = new String[]{
                        booking.getBookingId(),
                        String.valueOf(1103),
                        String.valueOf(0)
                };
                return new CursorLoader(this, uri, null, selection, selectionArgs, null);

            case LOADER_CHAT_ID:
                Uri uriChatId = ChatMessageTable.getLimitUri(1);
                String selectionChatId = "bookingCode=?";
                String[] selectionArgsChatId = new String[]{booking.getBookingId()};
                return new CursorLoader(this, uriChatId, null, selectionChatId, selectionArgsChatId, null);

            case LOADER_BOOKING_STATUS:
                Uri uriBooking = BookingContentProvider.getContentUri();
                String selectionBooking = "bookingId=?";
                String[] selectionArgsBooking = new String[]{booking.getBookingId()};
                return new CursorLoader(this, uriBooking, null, selectionBooking, selectionArgsBooking, null);
        }

        return null;
    }

    /**
     * Unread messages: any row shows the new-message dot. Chat id: ignored after a driver
     * cancellation; a stored row marks chat as started and supplies the id, and a missing row or
     * empty id starts chat init. Booking status: COMPLETED in the local table leads to rating.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (!isSafe() || loader == null) {
            return;
        }

        switch (loader.getId()) {
            case LOADER_UNREAD_MESSAGES:
                if (data == null || !data.moveToFirst()) {
                    mNewChatMsgIcon.setVisibility(View.GONE);
                } else {
                    mNewChatMsgIcon.setVisibility(View.VISIBLE);
                }
                break;

            case LOADER_CHAT_ID:
                if (bookingState != BookingStateEnum.CANCELLED_DRIVER) {
                    if (data != null && data.moveToFirst()) {
                        chatStartedBefore = true;
                        chatId = data.getString(data.getColumnIndex("chatId"));
                        if (TextUtils.isEmpty(chatId)) {
                            initChat();
                        } else {
                            updateChatButton(booking);
                        }
                    } else {
                        initChat();
                    }
                }
                break;

            case LOADER_BOOKING_STATUS:
                if (data != null && data.moveToFirst()) {
                    // The stored integer status is mapped back through
                    // BookingStateEnum.getByValue.
                    int columnBookingStatusInteger = data.getInt(data.getColumnIndex("status"));
                    BookingStateEnum bookingStatus = BookingStateEnum.getByValue(columnBookingStatusInteger);

                    switch (bookingStatus) {
                        case COMPLETED:
                            finishWithRating();
                            break;

                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    protected String getAnalyticsScreenName() {
        return "TRACKING_DRIVER";
    }

    /**
     * Maps trackingState to an analytics name and adds _EXPANDED for an expanded or anchored
     * panel. Example: state 3 with the panel expanded gives "IN_TRANSIT_EXPANDED". Found-rider (5)
     * has no case and reports "DRIVER_ON_THE_WAY".
     */
    @Override
    public String getAnalyticsStateName() {
        String stateName;

        switch (trackingState) {
            case DRIVER_STATE_ON_THE_WAY:
                stateName = "DRIVER_ON_THE_WAY";
                break;

            case DRIVER_STATE_ARRIVING:
                stateName = "DRIVER_ARRIVING";
                break;

            case DRIVER_STATE_ARRIVED:
                stateName = "DRIVER_ARRIVED";
                break;

            case DRIVER_STATE_IN_TRANSIT:
                stateName = "IN_TRANSIT";
                break;

            case DRIVER_NEXT_RIDER_COLLECTING_PAYMENT:
                stateName = "DRIVER_DROPPING_PREVIOUS_PAX";
                break;

            default:
                stateName = "DRIVER_ON_THE_WAY";
                break;
        }

        return isPanelExpanded() ? stateName + "_EXPANDED" : stateName;
    }

    @Override
    public void onTouchDown(MotionEvent ev) {
        // A new touch cancels the pending hide, so info windows stay open while the map is being
        // touched.
        cancelHideWindowTimer();

    }

    @Override
    public void onTouchUp(MotionEvent ev) {
        // Two seconds after the touch ends, the other-passenger pins' info windows are hidden on
        // the main thread and the timer is released; errors are logged.
        hideWindowDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        onHideTimer(aLong);
                    }

                    public void onHideTimer(Long aLong) throws Exception {
                        if (pickUpMarker != null) {
                            pickUpMarker.hideInfoWindow();
                        }
                        if (dropOffMarker != null) {
                            dropOffMarker.hideInfoWindow();
                        }

                        cancelHideWindowTimer();
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onHideTimerError(throwable);
                    }

                    public void onHideTimerError(Throwable throwable) {
                        Logger.logException(throwable);
                    }
                });
    }

    /**
     * Disposes only a live timer and then clears the field.
     */
    private void cancelHideWindowTimer() {
        if (hideWindowDisposable != null && !hideWindowDisposable.isDisposed()) {
            hideWindowDisposable.dispose();
            hideWindowDisposable = null;
        }
    }

    /**
     * Offline, a visible chat icon falls back to the no-chat image with tag false, so
     * contactDriver uses SMS. Online, updateChatButton rebuilds the icon from chatId.
     */
    private void updateDriverImageButton(Booking booking, boolean isConnected) {
        if (!isConnected) {
            if (mTextDriverImageView.getVisibility() != View.GONE) {
                mTextDriverImageView.setImageResource(R.drawable.f_cta_chat_v1_1);
                mTextDriverImageView.setTag(false);
            }
        } else {
            updateChatButton(booking);
        }
    }

    @Override
    public void internetConnectionChange(boolean isConnected) {
        // Base handling runs first. Every change restarts the presenter, and with a booking the
        // chat icon follows connectivity.
        super.internetConnectionChange(isConnected);
        if (!isSafe()) {
            return;
        }

        refreshPresenter();

        if (booking != null) {
            updateDriverImageButton(booking, isConnected);
        }
    }

    @Override
    public void showError(String bookingId) {
        // Keeps the given booking id, shows the map error and deletes the local chat messages of
        // every other booking.
        this.bookingId = bookingId;
        showMapError(R.color.gf_more_info_fragment_play_services_container_color, R.drawable.f_pin_current_location, this.bookingId);

        new ChatMsgDbAsyncHelper().deleteAllExceptBookingCode(this, this.bookingId);
    }

    @Override
    public void showBooking(Booking booking) {
        // Non-ride bookings hand off to the other tracking screen with the same id. For a ride the
        // order is: views, chat icon by connectivity, passenger-location service, fallback driver,
        // initial state with no trackers, then loaders. The chat-id loader starts only while
        // chatId is empty, so a restored or "no_chat" id skips it.
        this.booking = booking;

        LocatingActivityDataHelper locatingActivityDataHelper = new LocatingActivityDataHelper();
        if (!locatingActivityDataHelper.isRide(booking)) {
            finish();
            startActivity(TrackingActivity.createIntent(this, bookingId));
        } else {
            updateBookingViews(booking, this.driver);
            int stateBefore;
            updateDriverImageButton(booking, ConnectionUtils.isConnected(getApplication()));

            SendPaxLocService.startService(this, booking);

            if (this.driver == null) {
                this.driver = Driver.createFrom(booking);
            }

            stateBefore = computeTrackingState(this.driver, null, null);
            updateStatusView(
                    stateBefore,
                    booking,
                    this.driver,
                    null
            );

            // initLoader reuses an existing loader with the same id, so repeated calls keep the
            // current loaders.
            LoaderManager lm = getSupportLoaderManager();
            lm.initLoader(LOADER_UNREAD_MESSAGES, null, this);
            lm.initLoader(LOADER_BOOKING_STATUS, null, this);
            if (TextUtils.isEmpty(chatId)) {
                lm.initLoader(LOADER_CHAT_ID, null, this);
            }
        }
    }

    @Override
    public void showWaiting() {
        // Shows a long toast and closes the screen.
        Toast.makeText(this, R.string.f_booking_momentarily_cancelled, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showNoDriver() {
        // Shows an indefinite bar over the map with the branding name. Retry restarts the
        // presenter, which dismisses the bar.
        snackbar = Snackbar.make(findViewById(R.id.map), getString(R.string.f_rides_tracking_map_error_textview, BrandingUtils.getBranding().getNewName()), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.f_common_map_retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPresenter();
            }
        });
        snackbar.show();
    }

    /**
     * Starts the presenter and dismisses the retry bar if one exists. Called from onResume,
     * onMapReady, connection changes and Retry.
     */
    public void refreshPresenter(){
        presenter.start();
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Timer that tracks whether its task is still pending. schedule sets the flag, the task clears
     * it when it runs, and startNotificationTimer and computeTrackingState read it.
     */
    private static final class NotificationTimer extends Timer {

        boolean scheduled;

        NotificationTimer() {
            super();
        }

        @Override
        public void schedule(TimerTask task, long delay) {
            scheduled = true;
            super.schedule(task, delay);
        }
    }

    /**
     * Event-bus subscriber for tag updates, chat-init results and pushed ETA; each handler does
     * nothing once the activity is gone.
     */
    private static final class EventListener {

        private final WeakReference<RidesTrackingActivity> activityRef;

        public EventListener(RidesTrackingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void onBookingTagUpdated(EditBookingTagResponse response) {
            RidesTrackingActivity activity = activityRef.get();
            if (activity != null) {
                // A failure or a missing response shows a generic toast. On success the server's
                // tag fields are copied into the activity's booking and the fare widget is
                // redrawn.
                if (response == null || response.isAuthorizationError() || !response.isSuccess()) {
                    Toast.makeText(activity, R.string.common_errors_generic_msg, Toast.LENGTH_SHORT).show();
                } else {
                    activity.booking.setExpenseTag(response.getExpenseTag());
                    activity.booking.setExpenseCode(response.getExpenseCode());
                    activity.booking.setExpenseDescription(response.getExpenseDescription());
                    activity.booking.setUserGroupId(response.getUserGroupId());
                    activity.booking.setSendReceiptToConcur(response.isConcur());
                    activity.refreshFareWidget();
                }
            }
        }

        @Subscribe
        public void onGrabChatInitResponse(GrabChatInitResponseEvent event) {
            RidesTrackingActivity activity = activityRef.get();
            if (activity != null && event != null) {
                // Null events are ignored; onChatInit then checks the booking code against the
                // current booking.
                activity.onChatInit(event.getChatId(), event.getBookingCode());
            }
        }

        @Subscribe
        public void onETAMessageUpdate(ETAMessage etaMessage) {
            RidesTrackingActivity activity = activityRef.get();
            if (activity != null && etaMessage != null) {
                // The first push switches ETA handling from polled responses to pushes for the
                // rest of this activity instance.
                if (!activity.isEtaPushReceived()) {
                    Logger.debug(TAG, ">>>onETAMessageUpdate 1st time getting push ETA message");
                    activity.setEtaPushReceived(true);
                }
                activity.onEtaMessage(etaMessage);
            }
        }
    }
}
