/*
 * Shows the details of one hitch booking to the driver: passenger avatar and name, booking code,
 * fare, notes, payment type, addresses and a small route map. start() puts the booking in the
 * extras, and onCreate reads it before the superclass setup, then sets padding, binds the details
 * and starts the mutual-friends request. When the map is ready, enableMapFeatures disables
 * rotation, pins pick-up and drop-off and frames them. The mutual-friends list comes back
 * asynchronously and is shown only when the server returns a non-empty list, while the
 * report-issue button opens the support screen that injectDependencies builds around the booking.
 */
package com.zalnonia.passenger.hitch.booking;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.hitchdriver.HitchBookingDetailAnalytics;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchMutualFriendResponse;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.di.module.support.SupportNavigatorModule;
import com.zalnonia.passenger.hitch.utils.HitchFaceBookUtils;
import com.zalnonia.passenger.hitch.widget.HitchMutualFriendView;
import com.zalnonia.passenger.rx.CancellationConsumer;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.utils.UIUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Response;

public class HitchBookingDetailActivity extends AMapActivity {

    private final String TAG = HitchBookingDetailActivity.class.getSimpleName();

    /**
     * Filled in during injection with a SupportNavigatorModule built from the booking, so it is
     * tied to this booking.
     */
    @Inject
    ISupportNavigator supportNavigator;

    //  UI Components
    @BindView(R.id.layout_appbar_imageview_avatar)
    RoundedImageView mHeaderImageView;

    @BindView(R.id.text_view_booking_detail_booking_code)
    TextView mBookingCodeTextView;

    @BindView(R.id.text_view_booking_detail_fare)
    TextView mFareTextView;

    @BindView(R.id.text_view_booking_detail_name)
    TextView mNameTextView;

    @BindView(R.id.text_view_booking_detail_note)
    TextView mNoteTextView;

    @BindView(R.id.imageview_booking_detail_payment_type)
    ImageView mPaymentTypeImageView;

    @BindView(R.id.text_view_booking_detail_pick_up)
    TextView mPickUpTextView;

    @BindView(R.id.text_view_booking_detail_drop_off)
    TextView mDropOffTextView;

    @BindView(R.id.holder_hitch_mutual_friend)
    HitchMutualFriendView mHitchMutualFriendView;

    private HitchBooking booking;

    public static void start(Activity activity, HitchBooking booking) {
        Intent intent = new Intent(activity, HitchBookingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("booking", booking);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hitch_booking_detail;
    }

    /**
     * booking is read before super.onCreate because injectDependencies passes it to
     * SupportNavigatorModule, so it has to be set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && extras.containsKey("booking")) {
            booking = extras.getParcelable("booking");
        }
        super.onCreate(savedInstanceState);
        // A missing intent goes back and a missing booking finishes the activity; either way no
        // view is bound and no request is sent.
        if (intent == null) {
            onBackPressed();
        } else if (booking == null) {
            finish();
        } else {
            restoreState(savedInstanceState);

            setupToolbar();
            showMapError(R.color.gf_more_info_fragment_play_services_container_color, R.drawable.hitch_map_notification_bg, booking.getBookingCode());
            // Converts dp for the screen density: at density 3.0 the top padding of 22 dp is 66
            // px, and mapPadding is 30 dp, which gives 90 px.
            mapPaddingTop = UIUtils.dpToPx(22, getResources().getDisplayMetrics());
            mapPaddingBottom = 0;
            mapPadding = UIUtils.dpToPx(30, getResources().getDisplayMetrics());
            bindBookingDetails();
            loadMutualFriends();
        }
    }

    private void setupToolbar() {
        if (booking != null) {
            // Set up Toolbar
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_3);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                Calendar bookingPickUpTime = Calendar.getInstance();
                // Pick-up time is stored in seconds. Multiplying by 1000L gives a long number of
                // milliseconds, so 1,500,000,000 s becomes 1,500,000,000,000 ms without int
                // overflow.
                bookingPickUpTime.setTimeInMillis(booking.getPickUpTime() * 1000L);
                ab.setTitle(DateTimeUtils.formatDayMonthTimeUpper(bookingPickUpTime));
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    protected void injectDependencies() {
        PassengerApplication.from(this).getComponent()
                .createHitchBookingDetailComponent(new SupportNavigatorModule(this, null, true, booking), new MapModule(this))
                .inject(this);
    }

    private void bindBookingDetails() {
        // Skips binding when there is no booking or when isSafe() returns false.
        if (booking != null && isSafe()) {

            final String avatar = booking.getPassengerAvatar();
            // An empty or null avatar URL leaves the view as it is. Otherwise Picasso shows the
            // default portrait while the image loads and also when loading fails.
            if (!TextUtils.isEmpty(avatar)) {
                Picasso.with(this)
                        .load(avatar)
                        .error(R.drawable.passenger_profile_portrait)
                        .resizeDimen(R.dimen.default_profile_picture_size, R.dimen.default_profile_picture_size)
                        .placeholder(R.drawable.passenger_profile_portrait)
                        .into(mHeaderImageView);
            }

            mBookingCodeTextView.setText(booking.getBookingCode());

            String nameText = booking.getPassengerName();
            // An empty name is replaced by the single_space string resource.
            nameText = TextUtils.isEmpty(nameText) ? getString(R.string.single_space) : nameText;
            mNameTextView.setText(nameText);

            updateNotes();

            // Formatted as symbol, space, fare, for example a symbol "$" and a formatted fare
            // "12.50" give "$ 12.50".
            mFareTextView.setText(booking.getBookingCurrencySymbol() + " " + booking.getFormattedOriginalFare());

            final PointOfInterest pickUpPOI = booking.getPickUp();
            final PointOfInterest dropoffPOI = booking.getDropOff();
            String pickUpAddress = pickUpPOI != null ? pickUpPOI.getAddress() : "";
            String dropOffAddress = dropoffPOI != null ? dropoffPOI.getAddress() : "";
            String pickUpCityCode = pickUpPOI != null ? pickUpPOI.getCityCode() : "";
            String dropOffCityCode = dropoffPOI != null ? dropoffPOI.getCityCode() : "";

            // City codes are shown only for intercity bookings where both points have a code,
            // giving code, format string, then address. Otherwise the plain addresses are shown,
            // and a missing point shows an empty string.
            if (!TextUtils.isEmpty(pickUpCityCode) &&
                    !TextUtils.isEmpty(dropOffCityCode) &&
                    booking.isIntercity()) {
                pickUpAddress = pickUpCityCode + getResources().getString(R.string.hitch_city_code_address_format) + pickUpAddress;
                dropOffAddress = dropOffCityCode + getResources().getString(R.string.hitch_city_code_address_format) + dropOffAddress;
            }
            mPickUpTextView.setText(pickUpAddress);
            mDropOffTextView.setText(dropOffAddress);

            // The match is exact and case-sensitive; any other value, null included, keeps the
            // image from the layout.
            String paymentType = booking.getBookingPaymentType();
            if ("Cashless".equals(paymentType)) {
                mPaymentTypeImageView.setImageResource(R.drawable.passenger_booking_pin_creditcard);
            } else if ("Cash".equals(paymentType)) {
                mPaymentTypeImageView.setImageResource(R.drawable.passenger_booking_pin_cash);
            }
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        // Do nothing
    }

    /**
     * Rotation is turned off so the framed route keeps its orientation.
     */
    @Override
    public void enableMapFeatures() {
        super.enableMapFeatures();
        getGoogleMap().getUiSettings().setRotateGesturesEnabled(false);
        addBookingMarkers();
        // Framing runs after addBookingMarkers, so the pins already exist when the camera moves.
        fitMapToBooking();
    }

    /**
     * Places the same start and end pins as the full-screen map screen; any point the booking does
     * not have is skipped.
     */
    private void addBookingMarkers() {
        final PointOfInterest pickUpPOI = booking.getPickUp();
        final PointOfInterest dropoffPOI = booking.getDropOff();

        if (pickUpPOI != null) {
            setPickupLocation(pickUpPOI.getLatLng());
            pickupMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.passenger_fullscreen_pin_start));
        }

        if (dropoffPOI != null) {
            setFirstDropoffLocation(dropoffPOI.getLatLng());
            firstDropoffMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.passenger_fullscreen_pin_end));
        }
    }

    private void fitMapToBooking() {
        getGoogleMap().stopAnimation();

        // Fit map to bound
        final PointOfInterest pickUpPOI = booking.getPickUp();
        final PointOfInterest dropOffPOI = booking.getDropOff();

        // With only a pick-up, the camera centres on it at zoom 14. With both points, it frames
        // their bounds. Without a pick-up, the camera is not moved, even when a drop-off exists.
        if (pickUpPOI != null) {

            if (dropOffPOI == null) {
                animateCameraTo(pickUpPOI.getSafeLatLng(), 14f, true);
            } else {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(pickUpPOI.getSafeLatLng());
                builder.include(dropOffPOI.getSafeLatLng());

                try {
                    // newLatLngBounds with padding throws IllegalStateException until the map has
                    // been laid out, so the same bounds are applied again once the map has loaded.
                    getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapPadding));
                } catch (IllegalStateException e) {
                    // The final copy lets the anonymous callback capture the builder.
                    final LatLngBounds.Builder finalBuilder = builder;
                    // Retry adjusting map after onMapLoaded
                    getGoogleMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                        @Override
                        public void onMapLoaded() {
                            Logger.debug(HitchBookingDetailActivity.class.getSimpleName(), "adjust map after onMapLoaded");
                            getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(finalBuilder.build(), mapPadding));
                        }
                    });
                }
            }
        }
    }

    /**
     * Null or empty notes hide both the notes row and its divider, so no empty block is left on
     * the screen.
     */
    private void updateNotes() {

        final String notes = booking.getBookingNotes();
        final LinearLayout notesLayout = (LinearLayout) findViewById(R.id.layout_booking_detail_notes);
        final View divider = findViewById(R.id.divider_booking_detail_notes);
        if (TextUtils.isEmpty(notes)) {
            notesLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            notesLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            mNoteTextView.setText(notes);
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    /**
     * No screen name is reported for analytics; only the state name is set.
     */
    @Override
    public String getAnalyticsStateName() {
        return "HITCH_DRIVER_HISTORY_DETAILS";
    }

    /**
     * Needs both a passenger id and a current AccessToken; when either is missing, no request is
     * sent and the friends view stays as the layout sets it.
     */
    private void loadMutualFriends() {
        final AccessToken token = AccessToken.getCurrentAccessToken();
        if (TextUtils.isEmpty(booking.getPassengerId()) || token == null) {
            return;
        }
        GrabHitchAPI.getInstance().getMutualFriend(booking.getPassengerId(), token.getToken(), HitchFaceBookUtils.getBrandingName())
                .compose(asyncCallWithinLifecycle()).subscribe(new Consumer() {
            @Override
            public void accept(Object response) throws Exception {
                handleMutualFriends((Response<ArrayList<HitchFaceBookFriend>>) response);
            }

            public void handleMutualFriends(Response<ArrayList<HitchFaceBookFriend>> httpResponse) throws Exception {
                final ArrayList<HitchFaceBookFriend> response = httpResponse.body() != null ? httpResponse.body() : null;
                // A missing body becomes HitchMutualFriendResponse.nullObject(). The HTTP response
                // is attached so that isSuccess() can judge the call, and friends are shown only
                // on success with at least one entry.
                final HitchMutualFriendResponse mutualFriends = response == null ? HitchMutualFriendResponse.nullObject() :
                        HitchMutualFriendResponse.builder().friends(response).build();

                mutualFriends.setResponse(httpResponse);
                if (mutualFriends.isSuccess() && response != null && response.size() > 0) {
                    showMutualFriends(response);
                }
            }
        }, new CancellationConsumer() {
            @Override
            public void onError(Exception e) throws Exception {
                Logger.logException(TAG, e);
            }
        });
    }

    /**
     * Show mutual friends
     *
     * @param friends mutual friend list
     */
    private void showMutualFriends(ArrayList<HitchFaceBookFriend> friends) {
        // The view is shown and filled only for a non-empty list, and only while the bound view is
        // still there.
        if (friends != null && friends.size() > 0 && mHitchMutualFriendView != null) {
            mHitchMutualFriendView.setVisibility(View.VISIBLE);
            mHitchMutualFriendView.setFriend(friends);
        }
    }

    /**
     * Opens the support screen built for this booking, then records the report-issue analytics
     * event.
     */
    @OnClick(R.id.button_booking_detail_report_issue)
    public void onReportIssueClick() {
        supportNavigator.openSupportScreen(false);
        HitchBookingDetailAnalytics.reportIssue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button is tracked as a back action; handling is still passed on to the
        // superclass, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }

        return super.onOptionsItemSelected(item);
    }
}
