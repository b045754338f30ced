/*
 * Shows the live tracking screen for a passenger's hitch booking once a driver is assigned.
 * onCreate takes the booking from the intent or from saved state and fills the sliding panel with
 * driver, vehicle and payment details. A HitchBookingStatusHandler created in onResume schedules
 * status and distance/time checks until onPause drops it. The EventListener receives the tracking,
 * booking, cancel and tag-edit responses. Tracking responses move the driver pin and camera and
 * show the ETA. Booking responses update the panel, open the locating or rating screen, or close
 * this one. The listener shares booking, statusHandler and firstBookingLoad with the activity.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchpax.HitchTrackingAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchCancelBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.rest.model.hitch.HitchTrackingResponse;
import com.solrazo.passenger.utils.Logger;
import com.leanplum.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.grabwork.tagBooking.TagBookingActivity;
import com.zalnonia.passenger.hitch.locate.HitchPassengerLocatingActivity;
import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedActivity;
import com.zalnonia.passenger.hitch.utils.HitchCancelUtils;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.hitch.widget.HitchCancelBookingView;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.tracking.LockableScrollView;
import com.zalnonia.passenger.tracking.ShareTripDialogFragment;
import com.zalnonia.passenger.utils.SupportUtils;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Serves as the click handler for the toolbar's back and share views, the map's my-location button
 * listener, the fare widget's tag-click listener and the share dialog's dismissal callback.
 */
public class HitchTrackingActivity extends AMapActivity implements View.OnClickListener,
        GoogleMap.OnMyLocationButtonClickListener, HitchFareAddressWidget.OnTagClickListener,
        ShareTripDialogFragment.Callback {

    /**
     * Packs the booking as a Parcelable under the "mBooking" key. onCreate reads the same key from
     * the intent extras, and onSaveInstanceState writes it back, so all three must stay in step if
     * the key is renamed.
     */
    public static void start(Activity activity, HitchBooking booking) {
        Intent intent = new Intent(activity, HitchTrackingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("mBooking", booking);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private static final String TAG = HitchTrackingActivity.class.getSimpleName();

    /**
     * Ties the TagBookingActivity result back to the matching branch in onActivityResult; any
     * other request code falls through the switch there unhandled.
     */
    private static final int REQUEST_CODE_TAG_BOOKING = 101;

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCH_PAX_TRACKING";
    }

    @Override
    public String getAnalyticsStateName() {
        // The base name depends only on whether the booking is in transit, and a null booking
        // counts as not in transit. For example, an in-transit booking with an anchored panel
        // gives "IN_TRANSIT_EXPANDED". A null booking with a collapsed panel gives
        // "DRIVER_ON_THE_WAY".
        String stateName = "DRIVER_ON_THE_WAY";
        if (null != booking && booking.isInTrasit()) {
            stateName = "IN_TRANSIT";
        }
        return isPanelExpanded() ? stateName + "_EXPANDED" : stateName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hitch_tracking;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lscroll_pix_sliding_up_panel)
    LockableScrollView mLScrollView;

    @BindView(R.id.sliding_up_panel_layout)
    SlidingUpPanelLayout mSlidingUpPanel;
    @BindView(R.id.layout_drop_off_right)
    LinearLayout mDropOffRightLayout;
    @BindView(R.id.layout_pick_up_right)
    LinearLayout mPickUpRightLayout;
    @BindView(R.id.ll_driver_info)
    View mRlDriverInfo;
    @BindView(R.id.ll_call_to_driver)
    View mViewCallToDriver;
    @BindView(R.id.ll_text_to_driver)
    View mViewTextToDriver;

    @BindView(R.id.tex_expanded_name)
    TextView tvExpandedName;
    @BindView(R.id.tex_expanded_plate_number)
    TextView tvExpandedPlateNumber;
    @BindView(R.id.fare_address)
    HitchFareAddressWidget mFareAddressWidget;
    @BindView(R.id.mutual_friend)
    HitchMutualFriendView mHitchMutualFriendView;
    @BindView(R.id.tex_expanded_model)
    TextView tvExpandedModel;
    @BindView(R.id.riv_expanded_driver_image)
    RoundedImageView mRivExpandedDriverImage;

    @BindView(R.id.img_grab_pay)
    ImageView mGrabPay;
    @BindView(R.id.riv_collapsed_driver_image)
    RoundedImageView mRivCollapsedDriverImage;
    @BindView(R.id.riv_expand_driver_vehicle_image)
    RoundedImageView mRivExpandDriverVehicleImage;
    @BindView(R.id.tex_collapsed_name)
    TextView tvCollapsedName;
    @BindView(R.id.tex_collapsed_plate_number)
    TextView tvCollapsedPlateNumber;
    @BindView(R.id.tex_collapsed_model)
    TextView tvCollapsedVehicleModel;

    @BindView(R.id.btn_cancel_booking)
    View mBtnCancelBooking;

    private AlertDialog cancelDialog;
    private AlertDialog cashlessDialog;

    /**
     * The booking this screen tracks. onCreate loads it from the intent and then from saved state.
     * onGetBooking changes its status in place, and onActivityResult changes its expense tag
     * fields before sending them to the server.
     */
    private HitchBooking booking;
    /**
     * Share view found inside the inflated toolbar content by setupToolbar. updateToolbarState
     * dereferences it without a null check, so setupToolbar must run before any call to that
     * method.
     */
    private View shareButton;

    /**
     * Created in onResume and set to null in onPause or after a failed booking fetch. The event
     * handlers check it for null before scheduling, because responses can still arrive after it
     * has been dropped.
     */
    private HitchBookingStatusHandler statusHandler;
    /**
     * Set to true until the first successful booking fetch after a resume. That fetch starts
     * distance/time updates at once and positions the camera. onPause sets it back to true, so
     * every resume repeats this first-load step.
     */
    private boolean firstBookingLoad = true;
    /**
     * Heights in pixels, measured in onCreate: the collapsed panel, the 30dp offset and the
     * action bar plus 18dp.
     */
    private int panelHeight;
    private int offsetPixels;
    private int actionBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);

        Intent intent = getIntent();

        // With no intent there is no booking to track, so the screen leaves at once. The return
        // stops the rest of setup from running.
        if (null == intent) {
            onBackPressed();
            return;
        }

        Bundle extras = intent.getExtras();
        if (null != extras) {
            if (extras.containsKey("mBooking")) {
                booking = extras.getParcelable("mBooking");
            }
        }

        SlidingUpPanelLayout.PanelState panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
        // Saved state is read after the intent extras, so it overrides them. A booking whose
        // status or expense tag changed before the activity was recreated keeps those changes
        // instead of reverting to the launch copy.
        if (null != savedInstanceState) {
            if (savedInstanceState.containsKey("mBooking")) {
                booking = savedInstanceState.getParcelable("mBooking");
            }
            if (savedInstanceState.containsKey("panel_state")) {
                String slidePanelStateName = savedInstanceState.getString("panel_state", "");
                if (!TextUtils.isEmpty(slidePanelStateName)) {
                    // The stored string comes from the enum's name() in onSaveInstanceState, so
                    // valueOf gets a matching constant. An empty value keeps the COLLAPSED
                    // default.
                    panelState = SlidingUpPanelLayout.PanelState.valueOf(slidePanelStateName);
                }
            }
        }

        // Both the intent and the saved state may lack the key. Every step below dereferences
        // booking, so setup stops here when it is still null.
        if (booking == null) {
            onBackPressed();
            return;
        }

        // Runs before the panel listener can fire because it assigns shareButton and calls
        // updateToolbarState itself. The panel listener and onGetBooking call that method later.
        setupToolbar();

        showMapError(R.color.gf_more_info_fragment_play_services_container_color, R.drawable.img_tr_noservice, booking.getBookingCode());

        setupSlidingPanel();
        bindBookingDetails();
        // Example: with a 200px collapsed panel, the scroll view starts translated 200px down. The
        // map and error text get 200px of bottom padding, so their content is not hidden behind
        // the collapsed panel.
        panelHeight = (int) getResources().getDimension(R.dimen.car_pool_sliding_up_panl_height);
        offsetPixels = UIUtils.dpToPx(30, getResources().getDisplayMetrics());

        int bottomPadding = panelHeight;
        mLScrollView.setTranslationY(bottomPadding);
        mSlidingUpPanel.setPanelHeight(panelHeight);
        findViewById(R.id.fragment) // map
        .setPadding(0, 0, 0, bottomPadding);
        mErrorText.setPadding(0, 0, 0, bottomPadding);

        // A restored expanded or anchored state puts the scroll view back at its expanded
        // position, undoing the translation set a few lines above.
        if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED || panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            mLScrollView.setTranslationY(0);
        }

        TypedValue tv = new TypedValue();
        // If the theme does not resolve actionBarSize, actionBarHeight keeps its default of 0 and
        // the extra 18dp is not added.
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

            actionBarHeight += UIUtils.dpToPx(18, getResources().getDisplayMetrics());
        }

        AccessToken.getCurrentAccessToken();
        // The driver id comes from the booking; loadMutualFriends returns at once when it is
        // empty.
        loadMutualFriends(booking.getDriverId());
    }

    /**
     * Returns silently when driverId is empty or AccessToken.getCurrentAccessToken() returns null. The request is tied
     * to the activity lifecycle, and errors are only logged.
     */
    private void loadMutualFriends(String driverId) {
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();

        if (TextUtils.isEmpty(driverId) || currentAccessToken == null) {
            return;
        }

        // The request needs the driver id, the Facebook token string and the branding name from
        // HitchFaceBookUtils. The first consumer handles the Retrofit response, and the
        // CancellationConsumer receives errors.
        GrabHitchAPI.getInstance().getMutualFriend(driverId, currentAccessToken.getToken(),
                HitchFaceBookUtils.getBrandingName())
                .compose(asyncCallWithinLifecycle()).subscribe(new Consumer<Response<ArrayList<HitchFaceBookFriend>>>() {
            @Override
            public void accept(Response<ArrayList<HitchFaceBookFriend>> response) throws Exception {
                handleResponse(response);
            }

            // Wraps the body in a HitchMutualFriendResponse and attaches the raw Retrofit response
            // before isSuccess is read. A null body gives the null object instead. The view is
            // shown only when isSuccess is true and the list is non-null and nonempty.
            public void handleResponse(Response<ArrayList<HitchFaceBookFriend>> resp) throws Exception {
                ArrayList<HitchFaceBookFriend> friends = null;
                if(resp.body() != null) friends = resp.body();
                HitchMutualFriendResponse response = null;
                if(friends==null) response = HitchMutualFriendResponse.nullObject();
                else response = HitchMutualFriendResponse.builder().friends(friends).build();
                response.setResponse(resp);
                if (response.isSuccess() && friends != null && friends.size() > 0) {
                    showMutualFriends(friends);
                }
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception error) throws Exception {
                // A failure is only logged, so the mutual-friend view keeps whatever visibility
                // its layout gives it.
                Logger.logException(TAG, error);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        // The booking is saved only when present, but the panel state name is always saved.
        // onCreate can then restore the panel position even when the booking comes from the
        // intent.
        if (null != booking) {
            outstate.putParcelable("mBooking", booking);
        }
        outstate.putString("panel_state", mSlidingUpPanel.getPanelState().name());
        super.onSaveInstanceState(outstate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler is created on each resume after onPause cleared it.
        // scheduleBookingStatusNow asks for the booking status at once, so the screen reflects
        // changes made while it was paused.
        if (statusHandler == null) {
            statusHandler = new HitchBookingStatusHandler(this, booking.getBookingCode());
        }
        statusHandler.scheduleBookingStatusNow();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        super.onMapReady(map);
        // Collapses the panel instead of the map's default my-location behaviour; see
        // onMyLocationButtonClick.
        map.setOnMyLocationButtonClickListener((GoogleMap.OnMyLocationButtonClickListener) this);
    }

    @Override
    public void onLocationUpdated(Location location) {
        // do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the scheduled updates here keeps status checks from running while the screen is
        // not in the foreground. Resetting firstBookingLoad makes the next resume refresh the
        // camera from the booking points again.
        if (statusHandler != null) {
            statusHandler.cancelScheduledUpdates();
            statusHandler = null;
        }
        firstBookingLoad = true;
    }

    @Override
    protected void onStart() {
        AnalyticsManager.getInstance().trackTrackingStart("passenger");
        super.onStart();
    }

    @Override
    protected void onStop() {
        AnalyticsManager.getInstance().trackTrackingStop("passenger", null == booking ? "" : booking.getBookingCode());

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismisses any cancel or payment dialog still referenced before the activity is
        // destroyed, so neither outlives its window.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        if (cashlessDialog != null) {
            cashlessDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Only the EXPANDED state is collapsed here. Any other state, ANCHORED included, finishes
        // the screen with RESULT_OK.
        if (mSlidingUpPanel != null && mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            collapsePanel();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning true consumes the event, so the map skips its default move to the user's
        // location. The button only collapses the panel.
        collapsePanel();

        return true;
    }

    /**
     * Analytics:
     * called when sms button on panel is clicked
     */
    @OnClick(R.id.ll_text_to_driver)
    public void onSmsButtonClick() {
        HitchTrackingAnalytics.trackSmsClick();
        // Each analytics call sends an empty string as the booking code when booking is null, so
        // the events are still sent.
        AnalyticsManager.getInstance().trackSmsClick(System.currentTimeMillis(), null == booking ? "" : booking.getBookingCode(), "passenger");

        smsDriver();
    }

    /**
     * Analytics:
     * called when call button on panel is clicked
     */
    @OnClick(R.id.ll_call_to_driver)
    public void onCallButtonClick() {
        HitchTrackingAnalytics.trackCallClick();
        AnalyticsManager.getInstance().trackCallClick(System.currentTimeMillis(), null == booking ? "" : booking.getBookingCode(), "passenger");

        callDriver();
    }

    /**
     * Analytics:
     * called when hitchpax clicks on button Cancel Booking before driver picks them up
     */
    @OnClick(R.id.btn_cancel_booking)
    public void onCancelBookingClick() {
        // Logs the cancel tap before the reason dialog opens. Nothing is cancelled until the user
        // confirms a reason in showCancelDialog.
        AnalyticsManager.getInstance().trackCancelClick(System.currentTimeMillis(), null == booking ? "" : booking.getBookingCode(), "passenger");
        AnalyticsManager.getInstance().trackTrackingStart("passenger");
        showCancelDialog();
    }

    @OnClick(R.id.img_grab_pay)
    public void onGrabpayClick() {
        // Only cashless bookings open a dialog; other payment types ignore the tap.
        showGrabPayDialog();
    }

    /**
     * Analytics:
     * called when hitchpax clicks on button Share
     */
    @OnClick(R.id.btn_share)
    public void onShareClick() {
        HitchTrackingAnalytics.trackShareClick();
        AnalyticsManager.getInstance().trackShareClick(System.currentTimeMillis(), null == booking ? "" : booking.getBookingCode(), "passenger");

        shareTrip();
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks whenever isSafe() returns false. These toolbar views get this listener
        // from setupToolbar; the panel buttons use ButterKnife's @OnClick.
        if (!isSafe()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ibtn_back:
                GeneralAnalytics.trackBack();
                onBackPressed();
                break;
            case R.id.btn_share:
                onShareClick();
                break;
            default:
                break;
        }
    }

    /**
     * Called when hitchpax clicks on a share button to share trip status to
     * friends.
     */
    private void shareTrip() {
        // Needs both a booking code and a plate number; if either is empty, nothing happens.
        // commitAllowingStateLoss lets the dialog fragment be added even after the activity's
        // state has been saved.
        if (null != booking && !TextUtils.isEmpty(booking.getBookingCode())
                && !TextUtils.isEmpty(booking.getDriverVehiclePlateNumber())) {
            ShareTripDialogFragment fragment = ShareTripDialogFragment.newInstance(booking.getBookingCode(),
                    booking.getDriverVehiclePlateNumber(),false,"");
            getSupportFragmentManager().beginTransaction().add(fragment, ShareTripDialogFragment.TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Displays {@link AlertDialog} with payment method information
     */
    private void showGrabPayDialog() {
        // Only "Cashless" bookings show the dialog. Any previous one is dismissed before a new one
        // is built, so cashlessDialog holds at most one open dialog.
        if (booking != null && "Cashless".equals(booking.getBookingPaymentType())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_grabpay, null);
            TextView tvGrabpayFree = (TextView) view.findViewById(R.id.tv_grabpay_free_info);
            tvGrabpayFree.setText(R.string.dialog_grab_pay_description);
            builder.setView(view);
            builder.setCancelable(true);

            if (cashlessDialog != null) {
                cashlessDialog.dismiss();
            }
            cashlessDialog = builder.create();
            cashlessDialog.setCanceledOnTouchOutside(true);
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background is drawn.
            cashlessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            cashlessDialog.show();
        }
    }

    /**
     * Called when hitch pax clicks on button cancelling bookings
     */
    private void showCancelDialog() {
        // Returns when isSafe() is false, when there is no booking, or when a fragment is already
        // registered under this activity's TAG.
        if (!isSafe() || booking == null || getSupportFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }

        // Dismisses a dialog that is still showing before replacing it, so cancelDialog refers
        // only to the visible one.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }

        cancelDialog = HitchCancelUtils.createCancelDialog(this, getResources().getStringArray(R.array.hitch_cancel_reason),
                new HitchCancelBookingView.OnBookingCancelListener() {
                    @Override
                    public void onCancel() {
                        // Dismissing by "no" logs a no and restores the current tracking state
                        // name, replacing the "CANCELLING_REASON" state sent when the dialog
                        // opened.
                        if (cancelDialog != null && cancelDialog.isShowing()) {
                            cancelDialog.dismiss();
                            GeneralAnalytics.trackNo();
                            GeneralAnalytics.trackState(getAnalyticsStateName());
                        }
                    }

                    @Override
                    public void onConfirm(int reason, String other) {
                        if (booking == null) {
                            return;
                        }

                        // The progress dialog is not cancelable and stays up until onCancelBooking
                        // hides it. The cancel request passes the chosen reason index and the
                        // free-text reason.
                        showProgressDialog(getString(R.string.booking_cancelling), false);

                        GrabHitchAPI.getInstance().cancelBooking(booking.getBookingCode(), reason, other);
                        cancelDialog.dismiss();

                        GeneralAnalytics.trackYes();
                        GeneralAnalytics.trackState(getAnalyticsStateName());
                    }
                });
        cancelDialog.show();

        // Logged after show() so analytics records the reason-picking state while the dialog is
        // visible.
        GeneralAnalytics.trackState("CANCELLING_REASON");
    }

    /**
     * Used in call button click call back
     */
    private void callDriver() {
        // With no phone number the tap does nothing; otherwise SupportUtils receives the number to
        // dial.
        if (null != booking && !TextUtils.isEmpty(booking.getDriverPhone())) {
            SupportUtils.dialNumber(this, booking.getDriverPhone());
        }
    }

    /**
     * Used in sms button click call back
     */
    private void smsDriver() {
        if (null != booking && !TextUtils.isEmpty(booking.getDriverPhone())) {
            // An "sms" URI built with Uri.fromParts and ACTION_VIEW opens a messaging app
            // addressed to the driver's number.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", booking.getDriverPhone(), null)));
        }
    }

    private void setupSlidingPanel() {
        // Starts collapsed with scrolling off, matching what onPanelCollapsed sets, so the first
        // drag behaves the same as after a later collapse.
        mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        mSlidingUpPanel.setPanelSlideListener(panelSlideListener);
        disableScrolling();

        mFareAddressWidget.setOnTagClickListener(this);
    }

    private void bindBookingDetails() {
        if (null != booking) {
            String payment = booking.getBookingPaymentType();
            // Payment types other than "Cash" and "Cashless", including null, leave the image the
            // layout provides.
            if ("Cashless".equals(payment)) {
                mGrabPay.setImageResource(R.drawable.ic_tr_grabpay);
            } else if ("Cash".equals(payment)) {
                mGrabPay.setImageResource(R.drawable.ic_tr_cash);
            }

            // setup fare address widget with address in sliding panel
            mFareAddressWidget.bindBooking(booking, false);

            // The expanded model text ends with a " | " separator; the collapsed model is shown
            // without it.
            tvExpandedModel.setText(booking.getDriverVehicleModel() + " | ");
            tvExpandedPlateNumber.setText(booking.getDriverVehiclePlateNumber());
            tvCollapsedPlateNumber.setText(booking.getDriverVehiclePlateNumber());
            tvCollapsedVehicleModel.setText(booking.getDriverVehicleModel());

            String driverName = booking.getDriverName();
            // An empty or null driver name falls back to the generic driver label in both panel
            // states.
            tvCollapsedName.setText(TextUtils.isEmpty(driverName) ? getString(R.string.label_your_driver) : driverName);
            tvExpandedName.setText(TextUtils.isEmpty(driverName) ? getString(R.string.label_your_driver) : driverName);

            String driverAvatar = booking.getDriverAvatar();
            // Both avatars load the same URL, each resized to its own dimension. They show the
            // placeholder while loading and on error, and the layout defaults stay when there is
            // no URL.
            if (!TextUtils.isEmpty(driverAvatar)) {
                Picasso.with(this)
                        .load(driverAvatar)
                        .error(R.drawable.ic_avatar_placeholder)
                        .resizeDimen(R.dimen.collapsed_driver_avatar_size_tracking,
                                R.dimen.collapsed_driver_avatar_size_tracking)
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .into(mRivCollapsedDriverImage);

                Picasso.with(this)
                        .load(driverAvatar)
                        .error(R.drawable.ic_avatar_placeholder)
                        .resizeDimen(R.dimen.expanded_driver_avatar_size_tracking,
                                R.dimen.expanded_driver_avatar_size_tracking)
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .into(mRivExpandedDriverImage);
            }

            String serviceType = booking.getServiceType();
            // Only SERVICE_TYPE_BIKE, ignoring case, picks the bike drawable. Any other value,
            // including null, picks the car drawable, because equalsIgnoreCase on the constant
            // returns false for null.
            int placeHolderDriverVehicleImageId = ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType) ? R.drawable
                    .ic_bike_chopper : R.drawable.ic_tr_car;
            mRivExpandDriverVehicleImage.setImageResource(placeHolderDriverVehicleImageId);

            String driverVehicleAvatar = booking.getDriverVehicleAvatar();
            // The placeholder was set directly above, so it shows even when there is no vehicle
            // avatar URL. Picasso reuses it while loading and on error.
            if (!TextUtils.isEmpty(driverVehicleAvatar)) {
                Picasso.with(this)
                        .load(driverVehicleAvatar)
                        .error(placeHolderDriverVehicleImageId)
                        .resizeDimen(R.dimen.collapsed_driver_avatar_size_tracking,
                                R.dimen.collapsed_driver_avatar_size_tracking)
                        .placeholder(placeHolderDriverVehicleImageId)
                        .into(mRivExpandDriverVehicleImage);
            }

            // The pickup-side views and the cancel button appear only while picking up, and the
            // drop-off views only in transit. onGetBooking updates the same views when the status
            // changes.
            mPickUpRightLayout.setVisibility(booking.isInPickingUp() ? View.VISIBLE : View.GONE);
            mDropOffRightLayout.setVisibility(booking.isInTrasit() ? View.VISIBLE : View.GONE);
            mBtnCancelBooking.setVisibility(booking.isInPickingUp() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void enableMapFeatures() {
        super.enableMapFeatures();
        // The pickup and drop-off markers are redrawn each time the superclass enables map
        // features.
        drawPickUpAndDropOff();
    }

    private void drawPickUpAndDropOff() {
        if (booking != null) {
            PointOfInterest pickUp = booking.getPickUp();
            PointOfInterest dropOff = booking.getDropOff();
            // Each point is drawn on its own, so a booking with only a pickup still gets that
            // marker.
            if (pickUp != null)
                setPickupLocation(pickUp.getLatLng());
            if (dropOff != null)
                setFirstDropoffLocation(dropOff.getLatLng());
        }
    }

    /**
     * driverLatLng may be null, as in the first-load call from onGetBooking. The camera then falls
     * through to the pickup/drop-off branches. The same happens when the driver is known but the
     * booking is neither picking up nor in transit.
     */
    private void refreshUI(final LatLng driverLatLng) {
        Logger.debug(TAG, "refreshUI:" +driverLatLng);
        if (!isSafe() || booking == null)
            return;

        GeneralAnalytics.trackState(getAnalyticsStateName());
        // move the driver pin first, then the camera
        if (driverLatLng != null) {
            // A service type equal to SERVICE_TYPE_CAR, ignoring case, gives the CAR pin and
            // SERVICE_TYPE_BIKE gives the BIKE pin. Anything else, null included, gives DEFAULT.
            // The boolean is true only when the status is PICKING_UP.
            String serviceType = booking.getServiceType();
            setDriverLocation(
                    driverLatLng,
                    booking.getBookingStatus() == HitchBookingStateEnum.PICKING_UP,
                    ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType) ? TaxiType.ServiceTypePinEnum.CAR
                            : (ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType) ? TaxiType.ServiceTypePinEnum.BIKE
                            : TaxiType.ServiceTypePinEnum.DEFAULT)
            );
        }

        PointOfInterest pickUp = booking.getPickUp();
        PointOfInterest dropOff = booking.getDropOff();
        // Both driver branches need a driver location. Picking up pairs the driver with the
        // pickup, and in transit pairs the driver with the drop-off. If that point is missing, the
        // camera follows the driver alone. Every camera call uses zoom 14.
        if (booking.isInPickingUp() && driverLatLng != null) {
            // driver on the way to pick up: show the driver and pickup
            if (pickUp != null) {
                zoomToPair(driverLatLng, pickUp.getSafeLatLng(), 14f);
            }

            if (pickUp == null) {
                animateCameraTo(driverLatLng, 14f, true);
            }
        } else if (booking.isInTrasit() && driverLatLng != null) {
            if (dropOff != null) {
                zoomToPair(driverLatLng, dropOff.getSafeLatLng(), 14f);
            }
            if (dropOff == null) {
                animateCameraTo(driverLatLng, 14f, true);
            }
        } else if (pickUp != null && dropOff == null) {
            // no destination selected: show only the pickup
            animateCameraTo(pickUp.getSafeLatLng(), 14f, true);
        } else if (pickUp != null && dropOff != null) {
            // destination selected: show pickup and drop off
            zoomToPair(pickUp.getSafeLatLng(), dropOff.getSafeLatLng(), 14f);
        }
    }

    @Override
    protected Object getEventListener() {
        // Returns a new listener that holds the activity weakly, so a listener still registered
        // after the activity is destroyed does not keep it in memory.
        return new EventListener(this);
    }

    @Override
    public void onTagClicked() {
        // Opens TagBookingActivity with the booking's current group id, tag, code and memo. The
        // result returns to onActivityResult under REQUEST_CODE_TAG_BOOKING. The seventh argument
        // is true when CashlessManager reports no grouped card for the booking's payment type id.
        if (!isSafe() || booking == null) {
            return;
        }

        // Callback used onActivityResult
        TagBookingActivity.start(
                this, REQUEST_CODE_TAG_BOOKING,
                booking.getUserGroupID(),
                booking.getExpenseTag(),
                booking.getExpenseCode(),
                booking.getExpenseMemo(),
                // Check if we have grouped cards
                !CashlessManager.getInstance().hasGroupedCard(booking.getPaymentTypeId()),
                false
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_TAG_BOOKING:
                // A cancelled or empty result leaves the booking unchanged and sends nothing.
                if (resultCode == RESULT_OK && booking != null && data != null) {
                    // The group id defaults to 0 when the extra is absent, and the string extras
                    // may be null.
                    int groupId = data.getIntExtra("EXTRA_GROUP_ID", 0);
                    String tag = data.getStringExtra("EXTRA_TAG");
                    String code = data.getStringExtra("EXTRA_CODE");
                    String description = data.getStringExtra("EXTRA_DESCRIPTION");

                    // Update booking
                    booking.setExpenseTag(tag);
                    // Example: a "PERSONAL" tag sets both code and memo to null, whatever the
                    // picker returned. Any other tag keeps both values, and the Concur receipt
                    // flag is always set to false.
                    booking.setExpenseCode("PERSONAL".equals(tag) ? null : code);
                    booking.setExpenseMemo("PERSONAL".equals(tag) ? null : description);
                    booking.setUserGroupID(groupId);
                    booking.setSendReceiptToConcur(false);

                    // The local booking is updated first so the request reads the new values from
                    // it. onHitchBookingTagUpdated rebinds the fare widget when the server
                    // confirms.
                    GrabHitchAPI.getInstance().editBookingTag(booking.getBookingCode(), booking.getExpenseTag(),
                            booking.getExpenseCode(), booking.getExpenseMemo(),
                            booking.getUserGroupID(),
                            booking.isSendReceiptToConcur());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refresh fare address view
     */
    private void refreshFareAddress() {
        // Rebinds the widget from the local booking, which onActivityResult has already updated
        // with the new tag fields.
        mFareAddressWidget.bindBooking(booking, false);
    }

    /**
     * Each handler first resolves the activity from the weak reference and returns if it has been
     * collected. The first three handlers also return when isSafe() is false or the response is
     * null. onHitchBookingTagUpdated checks only the reference.
     */
    private static final class EventListener {
        private final WeakReference<HitchTrackingActivity> activityRef;

        public EventListener(HitchTrackingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Subscribe
        public void onTrackingDriver(HitchTrackingResponse response) {
            HitchTrackingActivity activity = activityRef.get();
            if (activity == null || !activity.isSafe() || response == null) {
                return;
            }
            // Every non-null tracking response, successful or not, schedules the next
            // distance/time request, so tracking continues after a failed response.
            if (activity.statusHandler != null) {
                activity.statusHandler.scheduleDistanceTimeDelayed();
            }
            Logger.debug(TAG, "tracking response" +
                    ", lat:" + response.getLat() + ",lon:" + response.getLon() + ",eta:" + response.getEta());
            if (response.isSuccess()) {
                // Only nonzero latitude and longitude are used. A zero coordinate skips both the
                // ETA and the map update.
                if (response.getLat() != 0 && response.getLon() != 0) {
                    showEta(activity, response.getEta());
                    activity.refreshUI(new LatLng(response.getLat(), response.getLon()));
                }
            }
        }

        @Subscribe
        public void onCancelBooking(HitchCancelBookingResponse response) {
            HitchTrackingActivity activity = activityRef.get();
            if (activity == null || !activity.isSafe() || response == null) {
                return;
            }
            // The progress dialog shown by onConfirm is hidden for success and failure alike.
            activity.hideProgressDialog();

            // On success the cancellation is logged, and the screen finishes with RESULT_OK and
            // shows a confirmation toast.
            if (response.isSuccess()) {
                AnalyticsManager.getInstance().trackBookingCancelled("passenger", null == activity.booking ? "" : activity.booking.getBookingCode());
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                Toast.makeText(activity, R.string.booking_cancelled, Toast.LENGTH_LONG).show();
            } else {
                // Banned and kicked authorization errors each get their own message and return
                // early. Any other failure, including other authorization errors, gets the generic
                // API error toast.
                if (response.isAuthorizationError()) {
                    if (response.isBanned()) {
                        Toast.makeText(activity, activity.getString(R.string.alert_banned_description), Toast
                                .LENGTH_LONG).show();
                        return;
                    } else if (response.isKicked()) {
                        Toast.makeText(activity, activity.getString(R.string.alert_kicked_description), Toast
                                .LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.booking_api_error), Toast.LENGTH_LONG)
                        .show();

            }
        }

        @Subscribe
        public void onGetBooking(HitchGetBookingResponse response) {
            HitchTrackingActivity activity = activityRef.get();
            if (activity == null || !activity.isSafe() || response == null) {
                return;
            }

            if (response.isSuccess()) {
                // A successful response with no local booking only reschedules the next status
                // check.
                if (activity.booking == null) {
                    if (activity.statusHandler != null) {
                        activity.statusHandler.scheduleBookingStatusDelayed();
                    }
                    return;
                }
                // The first successful fetch after a resume starts distance/time updates at once.
                // It calls refreshUI(null), which positions the camera from the booking's points.
                // The flag is cleared only when a handler exists, so a later fetch can retry this
                // step.
                if (activity.firstBookingLoad) {
                    if (activity.statusHandler != null) {
                        activity.firstBookingLoad = false;
                        activity.statusHandler.scheduleDistanceTimeNow();
                        activity.refreshUI(null);
                    }
                }

                HitchBooking responseBooking = response.getBooking();
                if (responseBooking != null && responseBooking.getBookingStatus() != null) {
                    HitchBookingStateEnum bookingStatus = responseBooking.getBookingStatus();
                    // WAITING reopens the locating screen, and UNALLOCATED and the three cancelled
                    // statuses close this one. PAYING and COMPLETED hand over to the rating
                    // screen. PICKING_UP and DROPPING_OFF update the panel in place.
                    switch (bookingStatus) {
                        case WAITING:
                            HitchPassengerLocatingActivity
                                    .startWithBookingCode(activity, responseBooking.getBookingCode(), responseBooking.getPickUpTime());
                            // Finish current screen
                            activity.finish();
                            break;
                        case UNALLOCATED:
                            // Finish current screen
                            activity.finish();
                            break;
                        case PICKING_UP:
                            // Cancellation is offered only while picking up, and DROPPING_OFF
                            // hides the button. The visibility rules match bindBookingDetails but
                            // read the response's booking.
                            activity.mBtnCancelBooking.setVisibility(View.VISIBLE);
                            activity.mPickUpRightLayout.setVisibility(responseBooking.isInPickingUp() ? View.VISIBLE : View.GONE);
                            activity.mDropOffRightLayout.setVisibility(responseBooking.isInTrasit() ? View.VISIBLE : View.GONE);
                            // Passes whether the panel is currently collapsed, so the share button
                            // keeps matching the panel while the title follows the local booking's
                            // status.
                            activity.updateToolbarState(activity.mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
                            break;
                        case DROPPING_OFF:
                            activity.mBtnCancelBooking.setVisibility(View.GONE);
                            activity.mPickUpRightLayout.setVisibility(responseBooking.isInPickingUp() ? View.VISIBLE : View.GONE);
                            activity.mDropOffRightLayout.setVisibility(responseBooking.isInTrasit() ? View.VISIBLE : View.GONE);
                            activity.updateToolbarState(activity.mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED);
                            break;
                        case PAYING:
                        case COMPLETED:
                            activity.openTripRated();
                            break;
                        case CANCELLED_PASSENGER:
                        case CANCELLED_OPERATOR:
                        case CANCELLED_DRIVER:
                            Toast.makeText(activity, activity.getText(R.string.booking_already_cancelled), Toast
                                    .LENGTH_SHORT).show();
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            break;
                        default:
                            break;
                    }

                    // The status is copied onto the local booking after the switch, and analytics
                    // is logged only when it changed. Branches that finish the activity still
                    // reach these steps, and their scheduled check is cancelled once onPause runs.
                    if (bookingStatus != activity.booking.getBookingStatus()) {
                        activity.booking.setBookingStatusEnum(bookingStatus);
                        GeneralAnalytics.trackState(activity.getAnalyticsStateName());
                    }
                    if (activity.statusHandler != null) {
                        activity.statusHandler.scheduleBookingStatusDelayed();
                    }
                }
            } else {
                // A failed fetch stops all scheduled checks until the next onResume creates a new
                // handler.
                if (activity.statusHandler != null) {
                    activity.statusHandler.cancelScheduledUpdates();
                    activity.statusHandler = null;
                }
                if (response.isAuthorizationError()) {
                    if (response.isBanned()) {
                        Toast.makeText(activity, activity.getString(R.string.alert_banned_description), Toast
                                .LENGTH_LONG).show();
                        return;
                    } else if (response.isKicked()) {
                        Toast.makeText(activity, activity.getString(R.string.alert_kicked_description), Toast
                                .LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.booking_api_error), Toast.LENGTH_LONG)
                        .show();
            }
        }

        private void showEta(HitchTrackingActivity activity, double eta) {
            Logger.info(TAG, "displayETA:" + eta);
            // Example: an eta of 61 gives ceil(1.0167) = 2, so "2" is shown; 60 gives "1". An eta
            // of zero or below shows "-", and etaMin is then unused.
            double etaMin = Math.ceil(eta / 60);
            if (eta <= 0) {
                activity.setInfoWindowText("-");
            } else {
                activity.setInfoWindowText(String.valueOf((int) etaMin));
            }
        }

        @Subscribe
        public void onHitchBookingTagUpdated(HitchEditBookingTagResponse response) {
            HitchTrackingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Success rebinds the fare widget from the already updated local booking. Failures use
            // the same banned, kicked and generic messages as the other handlers.
            if (response.isSuccess()) {
                activity.refreshFareAddress();
            } else {
                if (response.isAuthorizationError()) {
                    if (response.isBanned()) {
                        Toast.makeText(activity, activity.getString(R.string.alert_banned_description), Toast
                                .LENGTH_LONG).show();
                        return;
                    } else if (response.isKicked()) {
                        Toast.makeText(activity, activity.getString(R.string.alert_kicked_description), Toast
                                .LENGTH_LONG).show();
                        return;
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.booking_api_error), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Drives the panel animation and switches scrolling, touch and toolbar state at the collapsed
     * and expanded ends.
     */
    private SlidingUpPanelLayout.SimplePanelSlideListener panelSlideListener = new SlidingUpPanelLayout
            .SimplePanelSlideListener() {

        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.25 with a 200px panel, the
            // scroll view sits 150px down and the driver info is 75% opaque. The toolbar
            // background alpha is (int)(255 * 0.75) = 191.
            mLScrollView.setTranslationY(panelHeight * (1 - slideOffset));
            mRlDriverInfo.setAlpha(1 - slideOffset);
            mToolbar.getBackground().setAlpha((int) (255 * (1 - slideOffset)));
        }

        @Override
        public void onPanelCollapsed(View panel) {
            // On collapse, the title and share button are updated, the content scrolls back to its
            // top, scrolling is turned off and the panel can be dragged again.
            updateToolbarState(true);
            mLScrollView.fullScroll(View.FOCUS_UP);
            disableScrolling();
            mSlidingUpPanel.setTouchEnabled(true);
        }

        @Override
        public void onPanelExpanded(View panel) {
            HitchTrackingAnalytics.trackPanelExpanded();
            GeneralAnalytics.trackState(getAnalyticsStateName());
            // On expand, the share button appears and content scrolling turns on. Panel touch is
            // turned off so drags scroll the content, and the panel no longer slides.
            updateToolbarState(false);
            enableScrolling();
            mSlidingUpPanel.setTouchEnabled(false);

            AnalyticsManager.getInstance().trackPanelExpanded(System.currentTimeMillis(), null == booking ? "" : booking.getBookingCode(), "passenger");
        }
    };

    /**
     * The title depends only on whether the local booking is in transit. The parameter only
     * controls the share button, which is made INVISIBLE, keeping its space, while the panel is
     * collapsed.
     */
    private void updateToolbarState(boolean isPanelCollapsed) {
        ((TextView) findViewById(R.id.tv_title)).setText(booking != null && booking.isInTrasit()
                ? R.string.your_trip : R.string.where_are_you_going);
        shareButton.setVisibility(isPanelCollapsed ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean isPanelExpanded() {
        // ANCHORED counts as expanded here, unlike in onBackPressed. getAnalyticsStateName and
        // collapsePanel both use this wider test.
        return mSlidingUpPanel != null && (mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || mSlidingUpPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    private void collapsePanel() {
        if (isPanelExpanded()) {
            mSlidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    private void showMutualFriends(ArrayList<HitchFaceBookFriend> friends) {
        // Shows the view only for a non-null, nonempty list; otherwise its visibility is left
        // unchanged.
        if (friends != null && friends.size() > 0 && mHitchMutualFriendView != null) {
            mHitchMutualFriendView.setVisibility(View.VISIBLE);
            mHitchMutualFriendView.setFriend(friends);
        }
    }

    private void enableScrolling() {
        // Each of these two methods changes the flag only when it differs, and does nothing before
        // the scroll view is bound.
        if (mLScrollView != null && !mLScrollView.isScrollingEnabled()) {
            mLScrollView.setScrollingEnabled(true);
        }
    }

    private void disableScrolling() {
        if (mLScrollView != null && mLScrollView.isScrollingEnabled()) {
            mLScrollView.setScrollingEnabled(false);
        }
    }

    private void setupToolbar() {
        mToolbar.setContentInsetsAbsolute(0, 0);
        // Inflating with mToolbar as the root attaches the content and returns the toolbar itself,
        // so the following lookups search the whole toolbar.
        View toolbarContent = LayoutInflater.from(this).inflate(R.layout.content_toolbar_hitch_tracking, mToolbar);

        shareButton = ButterKnife.findById(toolbarContent, R.id.btn_share);
        shareButton.setOnClickListener(this);
        ButterKnife.findById(toolbarContent, R.id.ibtn_back).setOnClickListener(this);

        // toolbar title
        updateToolbarState(true);
    }

    private void openTripRated() {
        // Hands the local booking to the rating screen and then finishes, so back navigation from
        // the rating screen does not return to tracking.
        HitchPassengerTripRatedActivity.start(this, booking);
        finish();
    }

    @Override
    public void onShareDismissed() {
        // Sends the current tracking state name again once the share dialog closes.
        GeneralAnalytics.trackState(getAnalyticsStateName());
    }
}
