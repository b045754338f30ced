package com.zalnonia.passenger.hitch.tracking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchDriverTrackingAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.model.TaxiType.ServiceTypePinEnum;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCancelBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchIamHereResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.rest.model.hitch.HitchSendDropOffResponse;
import com.solrazo.passenger.rest.model.hitch.HitchSendPickUpResponse;
import com.solrazo.passenger.utils.Logger;
import com.leanplum.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.hitch.utils.HitchCancelUtils;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.hitch.widget.HitchCancelBookingView;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.tracking.LockableScrollView;
import com.zalnonia.passenger.tracking.ShareTripDialogFragment;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.widget.ScrollingTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.SimplePanelSlideListener;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Response;

public class HitchDriverTrackingActivity extends AMapActivity implements View.OnClickListener {
    private static final String TAG = HitchDriverTrackingActivity.class.getSimpleName();

    /**
     * Comes from the launching intent, or from saved state when the activity is recreated. The
     * event handlers change its status in place, and onOperateButtonClick and the poll handler
     * branch on that status.
     */
    private HitchBooking mBooking;

    @BindView(R.id.hitch_driver_tracking_activity_view_10)
    RoundedImageView mHeaderImageView;
    @BindView(R.id.hitch_driver_tracking_activity_view_20)
    RoundedImageView mInfoHeaderImageView;
    @BindView(R.id.hitch_driver_tracking_activity_view_11)
    TextView mPassengerNameTextView;
    @BindView(R.id.hitch_driver_tracking_activity_view_4)
    TextView mAddressTagTextView;
    @BindView(R.id.hitch_driver_tracking_activity_view_5)
    ScrollingTextView mAddressTextView;
    @BindView(R.id.hitch_driver_tracking_activity_view_6)
    ScrollingTextView mAddressDetailTextView;
    @BindView(R.id.hitch_driver_tracking_activity_view_8)
    TextView mNoteTextView;
    @BindView(R.id.hitch_driver_tracking_activity_view_7)
    LinearLayout mNoteLinearLayout;
    @BindView(R.id.hitch_driver_tracking_activity_view_18)
    LockableScrollView mLScrollView;
    @BindView(R.id.hitch_driver_tracking_activity_view)
    SlidingUpPanelLayout mSlidingUpPanel;
    @BindView(R.id.hitch_driver_tracking_activity_view_9)
    LinearLayout mDriverInfoLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.hitch_driver_tracking_activity_view_17)
    Button mOperateButton;
    @BindView(R.id.hitch_driver_tracking_activity_view_22)
    Button mCancelButton;
    @BindView(R.id.layout_pick_up_right)
    LinearLayout mPickUpRightLayout;
    @BindView(R.id.layout_drop_off_right)
    LinearLayout mDropOffRightLayout;
    @BindView(R.id.fare_address)
    HitchFareAddressWidget mFareAddressWidget;
    @BindView(R.id.hitch_driver_tracking_activity_view_15)
    TextView mBookingFare;
    @BindView(R.id.hitch_driver_tracking_activity_view_16)
    ImageView mGrabPay;
    @BindView(R.id.hitch_driver_tracking_activity_view_14)
    TextView mCurrencySymbol;
    @BindView(R.id.mutual_friend)
    HitchMutualFriendView mHitchMutualFriendView;

    /**
     * Exists only between onResume and onPause. onPause and an authorization failure in
     * onGetBooking both set it to null, so the next onResume builds a fresh handler for the
     * booking code.
     */
    private HitchBookingStatusHandler mStatusHandler;
    /**
     * Kept so a second cancel request dismisses the open dialog first. onDestroy clears its
     * dismiss listener before dismissing it.
     */
    private AlertDialog mCancelDialog;
    private View mOverlayView;
    /**
     * Payment-type hint for cashless bookings. It is replaced on each tap and dismissed in
     * onDestroy.
     */
    private AlertDialog mGrabPayDialog;
    /**
     * Payment hint shown after a successful drop-off. Cancelling it closes the screen through
     * finishWithResult.
     */
    private AlertDialog mPaymentDialog;
    /**
     * Null until trackBookingStatus or an event handler sets it. getAnalyticsStateName returns it
     * when the panel collapses and when the cancel dialog is dismissed.
     */
    private String mAnalyticsState;

    /**
     * The int argument is passed to startActivityForResult as the request code. finishWithResult
     * later answers it with RESULT_OK.
     */
    public static void start(Activity activity, HitchBooking booking, int resultCode) {
        activity.startActivityForResult(createIntent(activity, booking), resultCode);
    }

    private static Intent createIntent(Activity activity, HitchBooking booking) {
        Intent intent = new Intent(activity, HitchDriverTrackingActivity.class);
        Bundle bundle = new Bundle();
        // onCreate reads the booking back under this same key. A restored "hitch_booking" entry
        // replaces it because onCreate reads that one afterwards.
        bundle.putParcelable("mBooking", booking);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hitch_activity_driver_tracking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Default panel state. The saved name can replace it, but the value only decides the
        // scroll view's starting translation; the panel itself is not set to it here.
        PanelState state = PanelState.COLLAPSED;
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            // With no intent there is no booking to show. onBackPressed finishes only when the
            // panel is collapsed, and collapses it otherwise.
            onBackPressed();
        } else {
            Bundle bundle = intent.getExtras();
            if ((bundle != null) && (bundle.containsKey("mBooking"))) {
                mBooking = bundle.getParcelable("mBooking");
            }
            //retrieve state and data
            if (savedInstanceState != null) {
                // Saved state is read after the intent, so after recreation the saved booking
                // wins, with any status the event handlers already changed.
                if (savedInstanceState.containsKey("hitch_booking")) {
                    mBooking = savedInstanceState.getParcelable("hitch_booking");
                }
                if (savedInstanceState.containsKey(PANEL_STATE)) {
                    String panelState = savedInstanceState.getString(PANEL_STATE, "");
                    if (!TextUtils.isEmpty(panelState)) {
                        // PanelState.valueOf throws for an unknown name. The only names stored
                        // come from onSaveInstanceState, which writes an enum name().
                        state = PanelState.valueOf(panelState);
                    }
                }
            }
            if (mBooking == null) {
                // Same exit path as a missing intent. Nothing below runs, so no views are bound
                // and no map padding is set.
                onBackPressed();
            } else {
                setupToolbar();
                setToolbarTitle(R.string.menu_view_hitch_title, R.drawable.hitch_logo, mBooking.getBookingCode());
                //make the panel height equals to layout
                mapPaddingBottom = (int) getResources().getDimension(R.dimen.hitch_driver_tracking_panel_height);
                // mapPaddingBottom and mapPadding are fields of the map base class. The panel
                // height is reused as the collapsed panel height, the initial scroll-view offset
                // and the map's bottom padding, so the three stay equal.
                mapPadding = UIUtils.dpToPx(30, getResources().getDisplayMetrics());
                // The scroll view starts pushed down by the full panel height. onPanelSlide later
                // scales this offset down to zero as the panel opens.
                mLScrollView.setTranslationY(mapPaddingBottom);
                mSlidingUpPanel.setPanelHeight(mapPaddingBottom);
                mSlidingUpPanel.setPanelSlideListener(panelSlideListener);

                // Expanded and anchored both count as open, so the inner scroll view is drawn at
                // its top with no offset.
                if ((state == PanelState.EXPANDED) || (state == PanelState.ANCHORED)) {
                    // restored panel is open, so the scroll view starts at its top position
                    mLScrollView.setTranslationY(0);
                }
                // Bottom padding on the map container and the error text keeps them above the
                // collapsed panel.
                findViewById(R.id.fragment_taxibooking_map).setPadding(0, 0, 0, mapPaddingBottom);

                mErrorText.setPadding(0, 0, 0, mapPaddingBottom);
                TypedValue typedValue = new TypedValue();
                // mapPaddingTop is only changed when the theme resolves actionBarSize. It is the
                // toolbar height plus 75dp without notes or 150dp with notes, plus 18dp. For
                // example, on a density-2 screen where the attribute resolves to 112px and notes
                // are present: 112 + 300 + 36 = 448px.
                if (getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                    mapPaddingTop = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
                    if (TextUtils.isEmpty(mBooking.getBookingNotes())) {
                        mapPaddingTop += UIUtils.dpToPx(75, getResources().getDisplayMetrics());
                    } else {
                        mapPaddingTop += UIUtils.dpToPx(150, getResources().getDisplayMetrics());
                    }
                    mapPaddingTop += UIUtils.dpToPx(18, getResources().getDisplayMetrics());
                }

                // Every view is filled from mBooking only after toolbar and padding setup, and
                // only when a booking was found.
                bindBookingDetails();
            }
        }
    }

    /**
     * Bundle key for the panel state's enum name, shared by onSaveInstanceState and onCreate.
     */
    private static final String PANEL_STATE = "panel_state";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The booking is written under a different key than the intent extra, so onCreate can tell
        // a restored booking from the launch one.
        if (mBooking != null) {
            outState.putParcelable("hitch_booking", mBooking);
        }
        // Uses the panel's live state, so a rotation while the panel is open restores the open
        // scroll-view offset.
        outState.putString(PANEL_STATE, mSlidingUpPanel.getPanelState().name());
        // Always call the superclass so it can restore the view hierarchy
        super.onSaveInstanceState(outState);
    }

    /**
     * The toolbar layout is inflated with the toolbar as its parent. Its share view and back
     * button are the two ids onClick handles. mOverlayView is also hidden and shown by the panel
     * listener.
     */
    private void setupToolbar() {
        mToolbar.setContentInsetsAbsolute(0, 0); // remove the padding
        View layout = LayoutInflater.from(this).inflate(R.layout.view_map_toolbar, mToolbar);
        mOverlayView = ButterKnife.findById(layout, R.id.shareView);
        View backView = ButterKnife.findById(layout, R.id.back_nav_button);
        backView.setOnClickListener(this);
        mOverlayView.setOnClickListener(this);
    }

    /**
     * The map toolbar shows the screen title with the Hitch logo, and the booking code under it.
     */
    private void setToolbarTitle(int titleId, int logoId, String bookingCode) {
        mToolbar.setTitle(titleId);
        mToolbar.setLogo(logoId);
        mToolbar.setSubtitle(bookingCode);
    }

    /**
     * Fills every panel view from mBooking, then applies the status-specific view, the operate
     * button rule, the analytics state and the driver pin. Returns at once when there is no
     * booking.
     */
    private void bindBookingDetails() {
        if (mBooking == null) {
            return;
        }

        PointOfInterest pickUp = mBooking.getPickUp();
        PointOfInterest dropOff = mBooking.getDropOff();

        mAddressTagTextView.setText(getString(R.string.taxibooking_pickup_url));
        // Missing pick-up or drop-off points become empty strings, which switches off the
        // intercity prefix below.
        String address = pickUp != null ? pickUp.getAddress() : "";
        String pickUpCityCode = pickUp != null ? pickUp.getCityCode() : "";
        String dropOffCityCode = dropOff != null ? dropOff.getCityCode() : "";
        // The city-code prefix is used only when both city codes are non-empty and the booking is
        // intercity. Example: pick-up code "AB" and address "Main St" give "AB", then the
        // ridebooking_intercity_detail string, then "Main St"; any missing code gives just "Main
        // St".
        String addressToDisplay = (TextUtils.isEmpty(pickUpCityCode)
                || TextUtils.isEmpty(dropOffCityCode)
                || !mBooking.isIntercity()) ?
                                  address :
                                  pickUpCityCode + getResources().getString(R.string.ridebooking_intercity_detail) + address;
        mAddressTextView.setText(addressToDisplay);
        mAddressDetailTextView.setText(pickUp == null ? "" : pickUp.getFullAddress());
        String notes = mBooking.getBookingNotes();
        mNoteTextView.setText(notes);
        // The notes row is hidden when notes are empty. onCreate uses the same emptiness test to
        // choose the smaller top map padding.
        mNoteLinearLayout.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
        String passengerName = this.mBooking.getPassengerName();
        // An empty passenger name falls back to a generic passenger label. The collapsed pick-up
        // layout below uses the same rule.
        mPassengerNameTextView.setText(
                TextUtils.isEmpty(passengerName) ? getString(R.string.hitch_tracking_passenger_value) : passengerName);
        int passengerCount = this.mBooking.getPassengerCount();
        TextView passengerCountTextView = (TextView) this.findViewById(R.id.passenger_count_collapsed_textview);
        passengerCountTextView
                .setText(getString(R.string.hitch_tracking_passenger_number_value, String.valueOf(passengerCount)));

        // pickup right layout
        TextView pickupNameTextView = (TextView) this.findViewById(R.id.pickup_passenger_name_collapsed_textview);
        pickupNameTextView.setText(
                TextUtils.isEmpty(passengerName) ? getString(R.string.hitch_tracking_passenger_value) : passengerName);
        TextView pickupPassCntTextView = (TextView) this.findViewById(R.id.pickup_passenger_count_collapsed_textview);
        pickupPassCntTextView
                .setText(getString(R.string.hitch_tracking_passenger_number_value, String.valueOf(passengerCount)));

        // The panel shows the original fare. The drop-off payment hint uses
        // getFormattedBookingFare instead.
        mBookingFare.setText(mBooking.getFormattedOriginalFare());
        mCurrencySymbol.setText(mBooking.getBookingCurrencySymbol());
        String paymentType = mBooking.getBookingPaymentType();
        // Any payment type other than "Cashless" or "Cash" leaves the icon as the layout defines
        // it.
        if ("Cashless".equals(paymentType)) {
            mGrabPay.setImageResource(R.drawable.hitch_grabpay_large); //bigger icon
        } else if ("Cash".equals(paymentType)) {
            mGrabPay.setImageResource(R.drawable.hitch_cash_larger);
        }
        mFareAddressWidget.bindBooking(mBooking, true);

        String passengerAvatar = this.mBooking.getPassengerAvatar();

        // With no avatar URL, neither image view is loaded. Each load uses the default avatar as
        // placeholder and error image, resized to the header and dialog widths.
        if (!TextUtils.isEmpty(passengerAvatar)) {
            Picasso.with(this).load(passengerAvatar).error(R.drawable.img_avatar)
                    .resizeDimen(R.dimen.hitch_tracking_header_width, R.dimen.hitch_tracking_header_width).placeholder(R.drawable.img_avatar)
                    .into(mHeaderImageView);
            Picasso.with(this).load(passengerAvatar).error(R.drawable.img_avatar)
                    .resizeDimen(R.dimen.hitch_tracking_dialog_header_img_width, R.dimen.hitch_tracking_dialog_header_img_width)
                    .placeholder(R.drawable.img_avatar).into(mInfoHeaderImageView);
        }

        // Sets the operate label and the address fields for the current status, replacing the text
        // set above. For any status other than picking-up or dropping-off it calls finish(), which
        // does not return early, so the steps below still run.
        updateViewForStatus();

        updateOperateButtonState();

        // Must run after the status views. It only sets the analytics state for the two in-transit
        // statuses.
        trackBookingStatus();

        // The last known device location is the driver's position. The pin type follows the
        // booking's service type, compared case-insensitively, and unknown types get the default
        // pin.
        Location location = SDKLocationProvider.getInstance().getLastLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            String driverServiceType = mBooking.getServiceType();
            ServiceTypePinEnum serviceTypePinEnum;
            if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(driverServiceType)) {
                serviceTypePinEnum = ServiceTypePinEnum.CAR;
            } else if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(driverServiceType)) {
                serviceTypePinEnum = ServiceTypePinEnum.BIKE;
            } else {
                serviceTypePinEnum = ServiceTypePinEnum.DEFAULT;
            }
            setDriverLocation(latLng, false, serviceTypePinEnum);
        }
    }

    /**
     * Maps the status to the analytics state name. Other statuses leave mAnalyticsState unchanged.
     */
    private void trackBookingStatus() {
        switch (mBooking.getBookingStatus()) {
            case PICKING_UP:
                setAnalyticsState("HITCH_DRIVER_IN_TRANSIT_I_AM_HERE");
                break;
            case DROPPING_OFF:
                setAnalyticsState("HITCH_DRIVER_IN_TRANSIT_DROP_OFF");
                break;
            default:
                break;
        }
    }

    /**
     * Route markers are added only after the base class has enabled the map.
     */
    @Override
    public void enableMapFeatures() {
        super.enableMapFeatures();

        showRouteMarkers();
    }

    /**
     * Each marker is placed only when its point exists. A booking without a drop-off shows only
     * the pick-up marker.
     */
    private void showRouteMarkers() {
        if (mBooking != null) {
            PointOfInterest pickUp = mBooking.getPickUp();
            PointOfInterest dropOff = mBooking.getDropOff();

            if (pickUp != null) {
                setPickupLocation(pickUp.getLatLng());
            }

            if (dropOff != null) {
                setFirstDropoffLocation(dropOff.getLatLng());
            }
        }
    }

    /**
     * Places the driver pin when a location is given, then frames the camera at zoom 14. With a
     * location, it pairs the driver with the pick-up while picking up, or with the drop-off while
     * isInTrasit is true, and falls back to the driver alone when that point is missing. With a
     * null location, as on the first poll, it frames pick-up and drop-off together, or the pick-up
     * alone.
     */
    private void moveMapToLocation(Location location) {
        if (!isSafe() || mBooking == null) {
            return;
        }
        LatLng latlng = null;
        if (location != null) {
            latlng = new LatLng(location.getLatitude(), location.getLongitude());
            String driverServiceType = mBooking.getServiceType();
            ServiceTypePinEnum serviceTypePinEnum;
            if (ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(driverServiceType)) {
                serviceTypePinEnum = ServiceTypePinEnum.CAR;
            } else if (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(driverServiceType)) {
                serviceTypePinEnum = ServiceTypePinEnum.BIKE;
            } else {
                serviceTypePinEnum = ServiceTypePinEnum.DEFAULT;
            }
            setDriverLocation(latlng, false, serviceTypePinEnum);
        }
        // Example: with a null location and both points present, neither of the first two branches
        // matches because latlng is null, so the camera fits pick-up and drop-off. With no pick-up
        // the camera does not move.
        PointOfInterest pickUp = mBooking.getPickUp();
        PointOfInterest dropOff = mBooking.getDropOff();
        if (mBooking.isInPickingUp() && latlng != null) {
            if (pickUp != null) {
                zoomToPair(latlng, pickUp.getSafeLatLng(), 14.0f);
            }
            if (pickUp == null) {
                animateCameraTo(latlng, 14.0f, true);
            }
        } else if (mBooking.isInTrasit() && latlng != null) {
            if (dropOff != null) {
                zoomToPair(latlng, dropOff.getSafeLatLng(), 14.0f);
            }
            if (dropOff == null) {
                animateCameraTo(latlng, 14.0f, true);
            }
        } else if ((pickUp != null) && (dropOff == null)) {
            animateCameraTo(pickUp.getSafeLatLng(), 14.0f, true);
        } else if ((pickUp != null) && (dropOff != null)) {
            zoomToPair(pickUp.getSafeLatLng(), dropOff.getSafeLatLng(), 14.0f);
        }
    }

    /**
     * Each location update repositions the driver pin and reframes the camera through
     * moveMapToLocation.
     */
    @Override
    public void onLocationUpdated(Location location) {
        moveMapToLocation(location);
    }

    /**
     * Applies only while picking up. In every other status the button keeps whatever enabled state
     * it already had.
     */
    private void updateOperateButtonState() {
        if ((mBooking == null) || (mBooking.getBookingStatus() != HitchBookingStateEnum.PICKING_UP)) {
            return;
        } else {
            // The pick-up time is stored in seconds and scaled to milliseconds. Example: 40
            // minutes ahead gives 2,400,000 ms, which is over 1,800,000, so the button is
            // disabled. 20 minutes ahead gives 1,200,000 and enables it. A pick-up time already
            // past gives a negative difference and also enables it.
            long pickUpTime = mBooking.getPickUpTime() * 1000L;
            long currentTime = System.currentTimeMillis();
            // enabled from 30 minutes before pick-up time
            mOperateButton.setEnabled((pickUpTime - currentTime) <= 1800000L);
        }
    }

    /**
     * Records two cancel analytics events tagged as the driver, then opens the reason dialog. The
     * request itself is sent only from the dialog's confirm callback.
     */
    @OnClick
    public void onCancelBookingClick() {
        AnalyticsManager.getInstance()
                .trackCancelBookingClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode(), "driver");
        AnalyticsManager.getInstance().trackCancelBookingStart("driver");
        HitchDriverTrackingAnalytics.cancelBooking();
        showCancelDialog();
    }

    @OnClick
    public void onOperateButtonClick() {
        if (mBooking == null) {
            return;
        }
        if (mBooking.getBookingStatus() == HitchBookingStateEnum.PICKING_UP) {
            String text = mOperateButton.getText().toString();
            // Compares against the same string resources that showPickUpView and sendIam write. A
            // label matching neither does nothing.
            if (getString(R.string.hitch_tracking_imhere).equals(text)) {
                AnalyticsManager.getInstance()
                        .trackIamHereClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode());
                HitchDriverTrackingAnalytics.iAmHere();
                requestIamHere();
            } else if (getString(R.string.hitch_tracking_pickup).equals(text)) {
                AnalyticsManager.getInstance()
                        .trackPickUpClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode());
                HitchDriverTrackingAnalytics.pickUp();
                requestPickUp();
            }
        } else if (mBooking.getBookingStatus() == HitchBookingStateEnum.DROPPING_OFF) {
            AnalyticsManager.getInstance().trackDropOffClick(System.currentTimeMillis(), mBooking.getBookingCode());
            HitchDriverTrackingAnalytics.dropOff();
            requestDropOff();
        }
    }

    /**
     * Opens the payment hint. It shows only for cashless bookings.
     */
    @OnClick
    public void onGrabpayClick() {
        showGrabPayDialog();
    }

    /**
     * Each contact action records analytics first, then acts only when a passenger phone number is
     * present.
     */
    @OnClick
    public void onCallButtonClick() {
        AnalyticsManager.getInstance()
                .trackCallClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode(), "driver");
        HitchDriverTrackingAnalytics.contactPassenger("CALL");
        callPassenger();
    }

    @OnClick
    public void onSmsButtonClick() {
        AnalyticsManager.getInstance()
                .trackSmsClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode(), "driver");
        HitchDriverTrackingAnalytics.contactPassenger("SMS");
        smsPassenger();
    }

    /**
     * Used both by the panel's share button and by the toolbar share view through onClick.
     */
    @OnClick
    public void onShareClick() {
        AnalyticsManager.getInstance()
                .trackShareClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode(), "driver");
        HitchDriverTrackingAnalytics.share();
        showShareDialog();
    }

    /**
     * Opens an external map app for the current leg after recording the tap.
     */
    @OnClick
    public void onNavigationClick() {
        AnalyticsManager.getInstance()
                .trackNavigationClick(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode());
        HitchDriverTrackingAnalytics.navigator();
        openNavigation();
    }

    /**
     * Both toolbar clicks are ignored when isSafe() returns false. The back tap is tracked after
     * onBackPressed, so it is recorded even when that call only collapses the panel.
     */
    @Override
    public void onClick(View v) {
        if (isSafe()) {
            int i = v.getId();
            if (i == R.id.shareView) {
                onShareClick();
            } else if (i == R.id.back_nav_button) {
                onBackPressed();
                GeneralAnalytics.trackBackButton();
            }
        }
    }

    /**
     * Builds a geo URI for the current leg: the pick-up while picking up, the drop-off while
     * dropping off. Example: a pick-up at 1.3, 103.8 named "Main St" gives "geo:1.3,103.8?q=Main
     * St". For any other status the buffer stays empty and nothing opens. When no app handles the
     * intent, the ActivityNotFoundException is logged.
     */
    private void openNavigation() {
        if (mBooking != null) {
            StringBuffer buffer = new StringBuffer();
            switch (mBooking.getBookingStatus()) {
                case PICKING_UP:
                    buffer.append("geo:").append(mBooking.getPickUp().getLatitude()).append(",")
                            .append(mBooking.getPickUp().getLongitude()).append("?q=")
                            .append(mBooking.getPickUp().getAddress());
                    break;
                case DROPPING_OFF:
                    buffer.append("geo:").append(mBooking.getDropOff().getLatitude()).append(",")
                            .append(mBooking.getDropOff().getLongitude()).append("?q=")
                            .append(mBooking.getDropOff().getAddress());
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(buffer.toString())) {
                try {
                    Uri gmmIntentUri = Uri.parse(buffer.toString());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    startActivity(mapIntent);
                } catch (ActivityNotFoundException e) {
                    Logger.logException(e);
                }
            }
        }
    }

    /**
     * Shares only when both the booking code and the plate number are non-empty.
     * commitAllowingStateLoss lets the transaction run even after state was saved, without
     * throwing, at the cost that the dialog may not be restored.
     */
    private void showShareDialog() {
        if ((mBooking != null) && !TextUtils.isEmpty(mBooking.getBookingCode()) && !TextUtils
                .isEmpty(mBooking.getDriverVehiclePlateNumber())) {
            ShareTripDialogFragment shareFragment = ShareTripDialogFragment
                    .newInstance(mBooking.getBookingCode(), mBooking.getDriverVehiclePlateNumber(), false, "");
            getSupportFragmentManager().beginTransaction().add(shareFragment, ShareTripDialogFragment.TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Only picking-up and dropping-off have views. Any other status closes the screen without
     * setting a result, unlike finishWithResult.
     */
    private void updateViewForStatus() {
        if (mBooking == null) {
            return;
        }

        switch (mBooking.getBookingStatus()) {
            case PICKING_UP:
                showPickUpView();
                break;
            case DROPPING_OFF:
                showDropOffView();
                break;
            default:
                finish();
                break;
        }
    }

    private void showPickUpView() {
        mOperateButton.setText(getString(R.string.hitch_tracking_imhere));
        mCancelButton.setVisibility(View.VISIBLE);
        mAddressTagTextView.setText(getString(R.string.taxibooking_pickup_url));
        PointOfInterest pickUp = mBooking.getPickUp();
        mAddressTextView.setText(pickUp == null ? "" : pickUp.getAddress());
        mAddressDetailTextView.setText(pickUp == null ? "" : pickUp.getFullAddress());
        mPickUpRightLayout.setVisibility(View.VISIBLE);
        mDropOffRightLayout.setVisibility(View.GONE);
    }

    /**
     * Drop-off leg: cancelling is hidden, and the address and summary layout switch to the
     * drop-off point. The operate label becomes the drop-off text that onOperateButtonClick
     * ignores in favour of the status.
     */
    private void showDropOffView() {
        mOperateButton.setText(R.string.hitch_tracking_dropoff);
        mCancelButton.setVisibility(View.GONE);
        mAddressTagTextView.setText(getString(R.string.hitch_tracking_dropoff));
        PointOfInterest dropOff = mBooking.getDropOff();
        mAddressTextView.setText(dropOff == null ? "" : dropOff.getAddress());
        mAddressDetailTextView.setText(dropOff == null ? "" : dropOff.getFullAddress());
        mPickUpRightLayout.setVisibility(View.GONE);
        mDropOffRightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dialing goes through SupportUtils. An empty phone number does nothing.
     */
    private void callPassenger() {
        if (mBooking != null && !TextUtils.isEmpty(mBooking.getPassengerPhone())) {
            SupportUtils.dialNumber(this, mBooking.getPassengerPhone());
        }
    }

    private void smsPassenger() {
        if (mBooking != null && !TextUtils.isEmpty(mBooking.getPassengerPhone())) {
            // Uri.fromParts builds an "sms:" URI addressed to the passenger's number, opened with
            // ACTION_VIEW.
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", mBooking.getPassengerPhone(), null));
            startActivity(smsIntent);
        }
    }

    /**
     * The three leg requests share one shape: without a last location, a short error toast is
     * shown and nothing is sent. Otherwise a non-cancelable progress dialog is shown and the
     * request carries the booking code and the device's coordinates. The matching EventListener
     * handler hides the dialog.
     */
    private void requestIamHere() {
        Location loc = SDKLocationProvider.getInstance().getLastLocation();
        if (loc == null) {
            Toast.makeText(this, getString(R.string.ridebooking_error_loc), Toast.LENGTH_SHORT).show();
        } else if (mBooking != null) {
            showProgressDialog(getString(R.string.lFetchingBookingStatusTitle), false);
            GrabHitchAPI.getInstance()
                    .sendIamHere(mBooking.getBookingCode(), loc.getLatitude(), loc.getLongitude());
        }
    }

    /**
     * Sent only after sendIam has changed the label to pick-up. Success makes sendPickUp switch to
     * the drop-off view.
     */
    private void requestPickUp() {
        Location loc = SDKLocationProvider.getInstance().getLastLocation();
        if (loc == null) {
            Toast.makeText(this, getString(R.string.ridebooking_error_loc), Toast.LENGTH_SHORT).show();
        } else if (mBooking != null) {
            showProgressDialog(getString(R.string.lFetchingBookingStatusTitle), false);
            GrabHitchAPI.getInstance().sendPickUp(mBooking.getBookingCode(), loc.getLatitude(), loc.getLongitude());
        }
    }

    /**
     * On success sendDropOff opens the payment hint dialog.
     */
    private void requestDropOff() {
        Location loc = SDKLocationProvider.getInstance().getLastLocation();
        if (loc == null) {
            Toast.makeText(this, getString(R.string.ridebooking_error_loc), Toast.LENGTH_SHORT).show();
        } else if (mBooking != null) {
            showProgressDialog(getString(R.string.lFetchingBookingStatusTitle), false);
            GrabHitchAPI.getInstance().sendDropOff(mBooking.getBookingCode(), loc.getLatitude(), loc.getLongitude());
        }
    }

    /**
     * Called from the cancel dialog's confirm callback with the chosen option index and reason
     * text. The result arrives in EventListener.cancelBooking.
     */
    private void requestCancelBooking(int mReasonType, String mReason) {
        showProgressDialog(getString(R.string.lFetchingBookingStatusTitle), false);
        GrabHitchAPI.getInstance().cancelBooking(mBooking.getBookingCode(), mReasonType, mReason);
    }

    /**
     * Only cashless bookings get a dialog. Cash or unknown types do nothing on tap.
     */
    private void showGrabPayDialog() {
        if (mBooking == null) {
            return;
        }

        String paymentType = mBooking.getBookingPaymentType();
        if ("Cashless".equals(paymentType)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            View view = getLayoutInflater().inflate(R.layout.view_taxibooking_hitch_hint, null);
            ((TextView) view.findViewById(R.id.hitch_hint_title)).setText(R.string.hitch_grabpay_dialog_title);
            builder.setView(view);
            builder.setCancelable(true);
            if (mGrabPayDialog != null) {
                mGrabPayDialog.dismiss();
            }
            mGrabPayDialog = builder.create();
            mGrabPayDialog.setCanceledOnTouchOutside(true);
            // The transparent window background lets the inflated layout draw its own shape with
            // no default dialog frame.
            mGrabPayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            mGrabPayDialog.show();
        }
    }

    /**
     * Skips when isSafe() is false, when there is no booking, or when a fragment tagged with this
     * activity's TAG is already attached. An open cancel dialog is dismissed before a new one
     * replaces the field.
     */
    private void showCancelDialog() {
        if (!isSafe() || mBooking == null || getSupportFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
            mCancelDialog.dismiss();
        }

        mCancelDialog = HitchCancelUtils.createCancelDialog(this,
                getResources().getStringArray(R.array.hitch_cancel_booking_local_message_array),
                new HitchCancelBookingView.OnBookingCancelListener() {
                    @Override
                    public void onCancel() {
                        if ((mCancelDialog != null) && mCancelDialog.isShowing()) {
                            mCancelDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm(int option, String reason) {
                        // The request is sent before the dialog closes. The dismiss listener then
                        // restores the screen's analytics state while the progress dialog waits
                        // for the result.
                        requestCancelBooking(option, reason);
                        mCancelDialog.dismiss();
                    }
                });
        // Every way the dialog closes, confirm, cancel or back, puts the screen's own analytics
        // state back after the cancelling-reason state below.
        mCancelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralAnalytics.trackState(getAnalyticsStateName());
            }
        });
        mCancelDialog.show();
        GeneralAnalytics.trackState("HITCH_DRIVER_CANCELLING_REASON");
    }

    /**
     * Collapses only from expanded or anchored. A collapsed, hidden or missing panel is left
     * alone.
     */
    private void collapsePanel() {
        if (mSlidingUpPanel != null
                && ((mSlidingUpPanel.getPanelState() == PanelState.EXPANDED) || (mSlidingUpPanel.getPanelState()
                == PanelState.ANCHORED))) {
            mSlidingUpPanel.setPanelState(PanelState.COLLAPSED);
        }
    }

    /**
     * Both scrolling toggles check the current value first, so repeated panel callbacks do not set
     * it again.
     */
    private void enableScrolling() {
        if ((mLScrollView != null) && (!mLScrollView.isScrollingEnabled())) {
            mLScrollView.setScrollingEnabled(true);
        }
    }

    private void disableScrolling() {
        if ((mLScrollView != null) && (mLScrollView.isScrollingEnabled())) {
            mLScrollView.setScrollingEnabled(false);
        }
    }

    /**
     * Shows the view only for a non-empty list. Nothing here hides it again.
     */
    private void showMutualFriends(ArrayList<HitchFaceBookFriend> friends) {
        if (friends != null && friends.size() > 0 && mHitchMutualFriendView != null) {
            mHitchMutualFriendView.setVisibility(View.VISIBLE);
            mHitchMutualFriendView.setFriend(friends);
        }
    }

    /**
     * Assumes mBooking is set, because onCreate stops before binding when it is missing. Each
     * resume requests a status poll at once and reloads mutual friends.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A handler that survived without an onPause is reused, so two pollers never run for one
        // activity.
        if (mStatusHandler == null) {
            mStatusHandler = new HitchBookingStatusHandler(this, mBooking.getBookingCode());
        }
        mStatusHandler.scheduleBookingStatusNow();

        AccessToken.getCurrentAccessToken();
        loadMutualFriends(mBooking.getPassengerId());
    }

    /**
     * Runs only with a non-empty passenger id and a current Facebook SDK access token. The reply
     * body is wrapped in a response object whose success check, together with a non-empty list,
     * decides whether friends are shown. Request errors are logged and otherwise ignored.
     */
    private void loadMutualFriends(String passengerId) {
        AccessToken facebookAccessToken = AccessToken.getCurrentAccessToken();
        if (!TextUtils.isEmpty(passengerId) && facebookAccessToken != null) {
            GrabHitchAPI.getInstance()
                    .getMutualFriend(passengerId, facebookAccessToken.getToken(), HitchFaceBookUtils.getBrandingName())
                    .compose(asyncCallWithinLifecycle()).subscribe(new Consumer<Response<ArrayList<HitchFaceBookFriend>>>() {
                @Override
                public void accept(Response<ArrayList<HitchFaceBookFriend>> arrayListResponse)
                        throws Exception {
                    handleMutualFriends(arrayListResponse);
                }

                private void handleMutualFriends(Response<ArrayList<HitchFaceBookFriend>> response) {
                    ArrayList<HitchFaceBookFriend> friends = response.body();
                    HitchMutualFriendResponse mutualFriendResponse;
                    // A null body becomes the response class's null object, so setResponse and
                    // isSuccess can still be called on it.
                    if (friends == null) {
                        mutualFriendResponse = HitchMutualFriendResponse.nullObject();
                    } else {
                        mutualFriendResponse = HitchMutualFriendResponse.builder().friends(friends).build();
                    }
                    mutualFriendResponse.setResponse(response);
                    if (mutualFriendResponse.isSuccess() && friends != null && friends.size() > 0) {
                        showMutualFriends(friends);
                    }
                }
            }, new CancellationConsumer() {
                @Override
                public void onError(Exception e) throws Exception {
                    Logger.logException(TAG, e);
                }
            });
        }
    }

    /**
     * Stops polling while the activity is not in the foreground and drops the handler, so onResume
     * builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mStatusHandler != null) {
            mStatusHandler.cancelScheduledUpdates();
            mStatusHandler = null;
        }
    }

    /**
     * Screen start and stop events are tagged as driver. The stop event also carries the booking
     * code, or an empty string without a booking.
     */
    @Override
    protected void onStart() {
        AnalyticsManager.getInstance().trackScreenStart("driver");
        super.onStart();
    }

    @Override
    protected void onStop() {
        AnalyticsManager.getInstance().trackScreenStop("driver", mBooking == null ? "" : mBooking.getBookingCode());
        super.onStop();
    }

    /**
     * Closes all three dialogs so none outlive the activity's window.
     */
    @Override
    public void onDestroy() {
        if (mCancelDialog != null) {
            // Cleared first so dismissing during teardown does not send an analytics state for a
            // closing screen.
            mCancelDialog.setOnDismissListener(null);
            mCancelDialog.dismiss();
        }
        if (mGrabPayDialog != null) {
            mGrabPayDialog.dismiss();
        }
        if (mPaymentDialog != null) {
            mPaymentDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Back collapses an open panel first. Only from the collapsed state does it finish with
     * RESULT_OK. With no panel bound, back does nothing.
     */
    @Override
    public void onBackPressed() {
        if ((mSlidingUpPanel != null) && (mSlidingUpPanel.getPanelState() == PanelState.COLLAPSED)) {
            finishWithResult();
        } else {
            //close the panel first
            collapsePanel();
        }
    }

    /**
     * Calls the superclass's onBackPressed directly, so the panel check in this class's override
     * is skipped and cannot loop back here. Nothing happens when isSafe() returns false, so the
     * result is not set either.
     */
    private void finishWithResult() {
        if (isSafe()) {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Keeps the panel and its inner scroll view from fighting over drags. While collapsed, the
     * panel takes touches and the scroll view cannot scroll. While expanded, the panel ignores
     * touches so the scroll view can scroll, and the toolbar overlay is shown.
     */
    private SimplePanelSlideListener panelSlideListener = new SimplePanelSlideListener() {

        // Scrolling back to the top before locking means the next expansion starts at the top of
        // the content.
        @Override
        public void onPanelCollapsed(View panel) {
            mLScrollView.fullScroll(View.FOCUS_UP);
            disableScrolling();
            mSlidingUpPanel.setTouchEnabled(true);
            mOverlayView.setVisibility(View.INVISIBLE);
            GeneralAnalytics.trackState(getAnalyticsStateName());
        }

        @Override
        public void onPanelExpanded(View panel) {
            enableScrolling();
            mSlidingUpPanel.setTouchEnabled(false);
            mOverlayView.setVisibility(View.VISIBLE);
            AnalyticsManager.getInstance()
                    .trackPanelExpanded(System.currentTimeMillis(), mBooking == null ? "" : mBooking.getBookingCode(), "driver");
            HitchDriverTrackingAnalytics.swipeUp();
            GeneralAnalytics.trackState("DRIVER_ON_THE_WAY_EXPANDED");
        }

        // The scroll view's offset falls linearly from the panel height to zero as slideOffset
        // goes from 0 to 1. With a 300px panel, an offset of 0.5 gives 150px. The driver info
        // header fades out at the same rate: an offset of 0.25 gives alpha 0.75.
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            //the inner panel is a scrollview which is at bottom, by default, we want to keep it in the initial position
            mLScrollView.setTranslationY(mapPaddingBottom * (1 - slideOffset));
            //hide header when panel scrolls up
            mDriverInfoLayout.setAlpha(1 - slideOffset);
        }
    };

    /**
     * Builds the drop-off payment hint from the payment type, the promotion code and the fare. A
     * payment type other than "Cashless" or "Cash" leaves the title and message null, and they
     * show as blank.
     */
    private void showDropOffPaymentDialog() {
        if (mBooking == null || !isSafe()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.view_taxibooking_hitch_payment_hint, null);
        TextView mPaymentHintTitle = (TextView) view.findViewById(R.id.hitch_payment_hint_title);
        TextView mPaymentHintMessage = (TextView) view.findViewById(R.id.hitch_payment_hint_message);
        builder.setView(view);
        builder.setCancelable(true);

        // A previous hint dialog is dismissed so repeated drop-off results never stack dialogs.
        if (mPaymentDialog != null) {
            mPaymentDialog.dismiss();
        }

        mPaymentDialog = builder.create();
        mPaymentDialog.setCanceledOnTouchOutside(true);
        mPaymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        CharSequence title = null;
        CharSequence message = null;
        String paymentType = mBooking.getBookingPaymentType();

        if ("Cashless".equals(paymentType)) {
            title = getString(R.string.hitch_payment_hint_title_message);
            message = Html.fromHtml(getString(R.string.hitch_payment_hint_content_grabpay_message));

        } else if ("Cash".equals(paymentType)) {

            // Cash with no promotion code: the formatted fare, prefixed by the currency symbol and
            // a space, is wrapped in bold tags, substituted into the cash message with
            // String.format and rendered with Html.fromHtml. Example: symbol "$" and fare "12.00"
            // insert "<b>$ 12.00</b>".
            if (TextUtils.isEmpty(mBooking.getPromotionCode())) { //passenger has to pay cash
                title = getString(R.string.hitch_payment_hint_title_cash_message);
                message = new StringBuffer();
                ((StringBuffer) message).append("<b>").append(mBooking.getBookingCurrencySymbol()).append(" ")
                        .append(mBooking.getFormattedBookingFare()).append("</b>");
                message = Html.fromHtml(String.format(getString(R.string.hitch_payment_hint_content_cash_message),
                        ((StringBuffer) message).toString()));

            } else { //passenger gets credit, he doesn't necessarily to pay cash

                // Cash with a promotion code: a fare of zero or less shows the no-cash-required
                // text. A positive fare shows the promo cash message, built the same bold way as
                // above.
                if (mBooking.getBookingFare() <= 0.0) { //passenger doesn't have to pay
                    title = getString(R.string.hitch_payment_hint_title_no_cash_required_message);
                    message = Html.fromHtml(getString(R.string.hitch_payment_hint_content_no_cash_required_message));

                } else if (mBooking.getBookingFare() > 0.0) { //passenger has to pay with credit
                    title = getString(R.string.hitch_payment_hint_title_cash_message);
                    message = new StringBuffer();
                    ((StringBuffer) message).append("<b>").append(mBooking.getBookingCurrencySymbol()).append(" ")
                            .append(mBooking.getFormattedBookingFare()).append("</b>");
                    message = Html.fromHtml(String.format(getString(R.string.hitch_payment_hint_content_promo_cash_message),
                            ((StringBuffer) message).toString()));
                }
            }
        }

        // Null or empty values become empty strings, so an unmatched payment type still shows a
        // blank dialog.
        mPaymentHintTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        mPaymentHintMessage.setText(message == null ? "" : message);
        mPaymentHintTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Closing the hint by back or by an outside touch finishes the screen with RESULT_OK.
        mPaymentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finishWithResult();
            }
        });
        mPaymentDialog.show();
    }

    /**
     * Receives the bus events produced by the REST calls. It holds the activity only weakly, so
     * the subscriber does not itself keep the activity reachable. Every handler returns early when
     * the reference is cleared, isSafe() is false or the event is null. getEventListener creates a
     * new instance on each call.
     */
    private static final class EventListener {
        private final WeakReference<HitchDriverTrackingActivity> activityRef;
        /**
         * Per-instance flag: only the first status poll result this listener handles moves the
         * map.
         */
        private boolean initialLoad = true; // the first load of booking status

        public EventListener(HitchDriverTrackingActivity listener) {
            activityRef = new WeakReference<HitchDriverTrackingActivity>(listener);
        }

        /**
         * Result of requestIamHere. On success only the button label changes, so the next operate
         * click sends pick-up. The local booking status stays PICKING_UP. Authorization errors
         * show rejected, banned or kicked messages. Every other failure shows the generic arrival
         * error.
         */
        @Subscribe
        public void sendIam(HitchIamHereResponse response) {
            HitchDriverTrackingActivity activity = activityRef.get();
            if ((activity != null) && activity.isSafe() && response != null) {
                // The progress dialog from requestIamHere is hidden before any branch, so success
                // and every failure clear it.
                activity.hideProgressDialog();

                if (response.isSuccess()) {
                    // A success without a booking counts as a failure, with a short toast and a
                    // debug log.
                    if (response.getBooking() != null) {
                        activity.mOperateButton.setText(R.string.hitch_tracking_pickup);
                        activity.mCancelButton.setVisibility(View.VISIBLE);
                        activity.setAnalyticsState("HITCH_DRIVER_IN_TRANSIT_PICK_UP");
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_SHORT)
                                .show();
                        Logger.debug(TAG, "no hitch booking returned from server!");
                    }
                } else {
                    // The three leg handlers, cancelBooking and onGetBooking share this failure
                    // mapping. Authorization errors pick the rejected, banned or kicked message,
                    // falling back to the generic arrival error, which every other failure shows
                    // too.
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_grabcar_rejected),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_banned_message),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_kicked_message),
                                Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        }

        /**
         * Result of requestPickUp. The server status is copied into mBooking first.
         * onOperateButtonClick branches on that status, so this is what makes the next click send
         * drop-off.
         */
        @Subscribe
        public void sendPickUp(HitchSendPickUpResponse response) {
            HitchDriverTrackingActivity activity = activityRef.get();
            if ((activity != null) && activity.isSafe() && (response != null)) {
                // The progress dialog from requestPickUp is hidden before the outcome is checked.
                activity.hideProgressDialog();

                if (response.isSuccess()) {
                    if (response.getBooking() != null) {
                        // Only the status is copied from the server booking; the other fields of
                        // mBooking keep their local values.
                        activity.mBooking.setBookingStatusEnum(response.getBooking().getBookingStatus());
                        activity.setAnalyticsState("HITCH_DRIVER_IN_TRANSIT_DROP_OFF");
                        // The drop-off view is shown after the status copy, whatever status the
                        // server returned.
                        activity.showDropOffView();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_SHORT)
                                .show();
                        Logger.debug(TAG, "no hitch booking returned from server!");
                    }
                } else {
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_grabcar_rejected),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_banned_message),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_kicked_message),
                                Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        }

        /**
         * Result of requestDropOff. On success the cancel button is hidden and the payment hint is
         * shown. Cancelling that dialog closes the screen.
         */
        @Subscribe
        public void sendDropOff(HitchSendDropOffResponse response) {
            // Same guard and failure handling as the other leg handlers. Only the success branch
            // differs.
            HitchDriverTrackingActivity activity = activityRef.get();
            if ((activity != null) && activity.isSafe() && (response != null)) {
                activity.hideProgressDialog();
                if (response.isSuccess()) {
                    if (response.getBooking() != null) {
                        activity.mBooking.setBookingStatusEnum(response.getBooking().getBookingStatus());
                        // Cancelling is no longer offered once the drop-off succeeded, even if the
                        // payment dialog is left open.
                        activity.mCancelButton.setVisibility(View.GONE);
                        activity.showDropOffPaymentDialog();

                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_SHORT)
                                .show();
                        Logger.debug(TAG, "no hitch booking returned from server!");
                    }
                } else {
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_grabcar_rejected),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_banned_message),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_kicked_message),
                                Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_LONG)
                                    .show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error), Toast.LENGTH_LONG)
                                .show();
                    }
                }
            }
        }

        /**
         * Result of requestCancelBooking. On success it records the driver cancellation, marks the
         * local booking as cancelled by the driver and closes with RESULT_OK. On failure the
         * screen stays open with the shared error toasts.
         */
        @Subscribe
        public void cancelBooking(HitchCancelBookingResponse response) {
            HitchDriverTrackingActivity activity = activityRef.get();
            if ((activity != null) && activity.isSafe() && (response != null)) {
                activity.hideProgressDialog();
                if (response.isSuccess()) {
                    // The analytics event is sent before the local status changes, with an empty
                    // code when the booking is missing.
                    AnalyticsManager.getInstance().trackBookingCancelled("driver", activity.mBooking == null
                            ? ""
                            : activity.mBooking.getBookingCode());
                    if (activity.mBooking != null) {
                        activity.mBooking.setBookingStatusEnum(HitchBookingStateEnum.CANCELLED_DRIVER);
                    }
                    activity.finishWithResult();
                } else {
                    if (response.isAuthorizationError()) {
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_grabcar_rejected),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_banned_message),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_kicked_message),
                                Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        /**
         * Result of each status poll. It moves the map on the first result, then decides whether
         * to poll again: yes while picking up or while there is no local booking. A passenger
         * cancellation finishes the screen. Any other status, a booking or status missing from the
         * reply, or a non-authorization failure stops scheduling. An authorization failure also
         * drops the handler.
         */
        @Subscribe
        public void onGetBooking(HitchGetBookingResponse response) {
            HitchDriverTrackingActivity activity = activityRef.get();
            if ((activity != null) && activity.isSafe() && (response != null)) {
                // Starts true, and only the switch below can clear it. The delayed reschedule runs
                // only inside the booking-and-status branch.
                boolean needsToReSchedule = true;
                if (response.isSuccess()) {
                    if (activity.mBooking == null) {
                        if (activity.mStatusHandler != null) {
                            activity.mStatusHandler.scheduleBookingStatusDelayed();
                        }
                    } else {
                        HitchBooking newBooking = null;

                        // move the map once on the first status update
                        if (initialLoad) {
                            // Passes null so moveMapToLocation skips the driver pin and frames the
                            // pick-up and drop-off points.
                            activity.moveMapToLocation(null);
                            initialLoad = false;
                        }

                        if ((newBooking = response.getBooking()) != null && newBooking.getBookingStatus() != null) {
                            HitchBookingStateEnum newState = newBooking.getBookingStatus();

                            switch (newState) {
                                // Re-checks the 30-minute rule on each poll, so the operate button
                                // becomes enabled on its own as the pick-up time nears.
                                case PICKING_UP:
                                    activity.updateOperateButtonState();
                                    break;
                                // Only the status is stored locally before closing with RESULT_OK.
                                // A short toast tells the driver the passenger cancelled.
                                case CANCELLED_PASSENGER: {
                                    Toast.makeText(activity, activity.getText(R.string.hitch_passenger_cancel_tip),
                                            Toast.LENGTH_SHORT).show();
                                    activity.mBooking.setBookingStatusEnum(HitchBookingStateEnum.CANCELLED_PASSENGER);
                                    activity.finishWithResult();
                                    needsToReSchedule = false;
                                }
                                break;
                                // Dropping-off and every other status end polling. The screen
                                // stays open for drop-off, which the operate button handles.
                                default:
                                    needsToReSchedule = false;
                                    break;
                            }

                            //only the picking-up state keeps scheduling the event
                            if ((activity.mStatusHandler != null) && needsToReSchedule) {
                                activity.mStatusHandler.scheduleBookingStatusDelayed();
                            }

                        }
                    }
                } else {
                    if (response.isAuthorizationError()) {
                        // Polling stops on an authorization error. Setting the handler to null
                        // lets onResume start a new one later.
                        if (activity.mStatusHandler != null) {
                            activity.mStatusHandler.cancelScheduledUpdates();
                            activity.mStatusHandler = null;
                        }
                        if (response.isRejected()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_grabcar_rejected),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isBanned()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_banned_message),
                                    Toast.LENGTH_LONG).show();
                        } else if (response.isKicked()) {
                            Toast.makeText(activity, activity.getString(R.string.hitch_kicked_message),
                                Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.hitch_arrived_error),
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    }

    /**
     * Plain setter. The value is read only through getAnalyticsStateName.
     */
    private void setAnalyticsState(String analyticsState) {
        this.mAnalyticsState = analyticsState;
    }

    /**
     * Returns a fresh listener, so its initialLoad flag starts true for each listener the base
     * class requests.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }


    /**
     * Fixed analytics screen name, independent of booking status.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_DRIVER_TRACKING";
    }

    /**
     * May return null until a status or event handler has set the state.
     */
    @Override
    public String getAnalyticsStateName() {
        return mAnalyticsState;
    }
}
