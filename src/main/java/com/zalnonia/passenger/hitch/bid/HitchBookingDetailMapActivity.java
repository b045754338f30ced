/*
 * Shows one hitch booking on a full-screen map, with its pick-up and drop-off addresses listed
 * under the toolbar. start() packs a HitchPlan and a HitchBooking into the intent extras, and
 * onCreate reads them back, leaving the screen when the booking is missing. When the map is ready,
 * enableMapFeatures calls showBookingOnMap, which pins the booking, then either the plan's start
 * and end or the device's last location, and finally frames everything with zoomToFitBounds. plan,
 * booking and mapPadding are set in onCreate and read later by the map methods, so the map steps
 * depend on onCreate having run first.
 */
package com.zalnonia.passenger.hitch.bid;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.ServiceTypeConstant;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.AMapActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.booking.HitchBookingDetailActivity;
import com.zalnonia.passenger.utils.UIUtils;

public class HitchBookingDetailMapActivity extends AMapActivity {

    private static final String TAG = HitchBookingDetailMapActivity.class.getSimpleName();

    //    ButterKnife
    @BindView(R.id.text_view_booking_detail_pick_up)
    TextView mPickUpTextView;

    @BindView(R.id.text_view_booking_detail_drop_off)
    TextView mDropOffTextView;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    /**
     * Created lazily by updateStartMarker on the first call that has a map, and moved on later
     * calls instead of being added again; dropOffMarker follows the same rule in updateEndMarker.
     */
    private Marker startMarker;

    private Marker dropOffMarker;

    /**
     * May stay null when the caller passes no plan; showBookingOnMap and zoomToFitBounds then use
     * the device's last known location in place of the plan's two points.
     */
    private HitchPlan plan;

    private HitchBooking booking;

    /**
     * Both objects travel as Parcelables under the keys "plan" and "booking", which onCreate reads
     * back with the same keys; a null plan is allowed.
     */
    public static void start(Activity activity, HitchPlan plan, HitchBooking booking) {
        Intent intent = new Intent(activity, HitchBookingDetailMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("plan", plan);
        bundle.putParcelable("booking", booking);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hitch_booking_detail_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hitch_booking_detail_map);

        setupToolbar();
        restoreState(savedInstanceState);

        // get plan and booking objects from bundle
        Intent intent = getIntent();
        // Without a booking nothing can be drawn, so both a missing intent and a missing "booking"
        // extra send the user back rather than continuing.
        if (intent == null) {
            onBackPressed();
        } else {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("plan")) {
                plan = extras.getParcelable("plan");
            }
            if (extras != null && extras.containsKey("booking")) {
                booking = extras.getParcelable("booking");
            }
            if (booking == null) {
                onBackPressed();
            } else {
                showMapError(R.color.gf_more_info_fragment_play_services_container_color, R.drawable.hitch_map_notification_bg, booking.getBookingCode());
                // 30 dp is converted for the current screen density, e.g. 90 px at density 3.0. It
                // is the padding around the bounds fitted in zoomToFitBounds.
                mapPadding = UIUtils.dpToPx(30, getResources().getDisplayMetrics());
                // Only the addresses are bound here, because the markers need the map, which is
                // drawn later through enableMapFeatures.
                showAddresses(booking);
            }
        }
    }

    /**
     * Calls getFullAddress on both points without a null check, so it relies on the booking always
     * carrying a pick-up and a drop-off.
     */
    private void showAddresses(HitchBooking booking) {
        mPickUpTextView.setText(booking.getPickUp().getFullAddress());
        mDropOffTextView.setText(booking.getDropOff().getFullAddress());
    }

    private void setupToolbar() {
        // Set up Toolbar
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.hitch_driver_history_ride_details_map));
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs from enableMapFeatures. Markers are added even when getGoogleMap() returns null, and
     * the framing step at the end sees every point added here.
     */
    private void showBookingOnMap() {
        GoogleMap googleMap = getGoogleMap();
        if (googleMap != null) {
            int granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (granted == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(false);
            }

            // Show My Location Icon
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMyLocationIcon.getLayoutParams();
            // Raises the my-location button by a fixed offset so that it sits above the address
            // panel at the bottom of the screen instead of being covered by it.
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.map_full_screen_my_location_height_offset_with_address_panel);
            mMyLocationIcon.setLayoutParams(params);
            mMyLocationIcon.setVisibility(View.VISIBLE);
        }
        addBookingMarkers();
        if (plan != null) {
            updateStartMarker(plan.getStartLatitude(), plan.getStartLongitude());
            updateEndMarker(plan.getEndLatitude(), plan.getEndLongitude());
        } else {
            // Without a plan, the last fix from SDKLocationProvider is drawn as a driver pin. If
            // no fix exists yet, nothing is drawn, and zoomToFitBounds then frames only the
            // booking points.
            Location location = SDKLocationProvider.getInstance().getLastLocation();
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                String serviceType = booking.getServiceType();
                // Picks the pin style by service type, ignoring case: a car type gives CAR, a bike
                // type gives BIKE, and any other value, null included, gives DEFAULT.
                setDriverLocation(latLng, false, ServiceTypeConstant.SERVICE_TYPE_CAR.equalsIgnoreCase(serviceType)
                        ? TaxiType.ServiceTypePinEnum.CAR : ServiceTypeConstant.SERVICE_TYPE_BIKE.equalsIgnoreCase(serviceType)
                        ? TaxiType.ServiceTypePinEnum.BIKE
                        : TaxiType.ServiceTypePinEnum.DEFAULT);
            }
        }

        zoomToFitBounds();
    }

    /**
     * Add booking markers
     */
    private void addBookingMarkers() {
        final PointOfInterest pickUpPOI = booking.getPickUp();
        final PointOfInterest dropoffPOI = booking.getDropOff();

        // Each point is pinned only when present. The superclass setters are expected to create
        // pickupMarker and firstDropoffMarker, whose icons are then swapped for the full-screen
        // start and end pins.
        if (pickUpPOI != null) {
            setPickupLocation(pickUpPOI.getLatLng());
            pickupMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.passenger_fullscreen_pin_start));
        }

        if (dropoffPOI != null) {
            setFirstDropoffLocation(dropoffPOI.getLatLng());
            firstDropoffMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.passenger_fullscreen_pin_end));
        }
    }

    /**
     * Add from marker
     *
     * @param latitude  Latitude
     * @param longitude Longitude
     */
    private void updateStartMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        // The first call builds the marker from MarkerOptions. If the map is not available yet,
        // startMarker stays null and the next call tries again.
        if (startMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.passenger_driver_pin_drivers_zone));
            if (getGoogleMap() != null)
                startMarker = getGoogleMap().addMarker(markerOptions);
        } else {
            startMarker.setPosition(latLng);
        }
    }

    /**
     * Add destination marker
     *
     * @param latitude  Latitude
     * @param longitude Longitude
     */
    private void updateEndMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        if (dropOffMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // The end marker uses the same drivers-zone icon as the start marker, so the two plan
            // points look alike on the map.
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.passenger_driver_pin_drivers_zone));
            if (getGoogleMap() != null)
                dropOffMarker = getGoogleMap().addMarker(markerOptions);
        } else {
            dropOffMarker.setPosition(latLng);
        }
    }

    /**
     * This screen shows a fixed booking, so location updates do not move the camera or the pins.
     */
    @Override
    public void onLocationUpdated(Location location) {
        // Do nothing
    }

    @Override
    public void enableMapFeatures() {
        super.enableMapFeatures();
        showBookingOnMap();
    }

    /**
     * Builds bounds from every point drawn by showBookingOnMap. For a booking with a plan that is
     * pick-up, drop-off, plan start and plan end, and the camera animates to the smallest box
     * holding all four, inset by mapPadding on each side.
     */
    protected synchronized void zoomToFitBounds() {
        getGoogleMap().stopAnimation();

        final PointOfInterest pickUpPOI = booking.getPickUp();
        final PointOfInterest dropoffPOI = booking.getDropOff();

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (pickUpPOI != null) {
            builder.include(pickUpPOI.getSafeLatLng());
        }

        if (dropoffPOI != null) {
            builder.include(dropoffPOI.getSafeLatLng());
        }

        if (plan != null) {
            builder.include(new LatLng(plan.getStartLatitude(), plan.getStartLongitude()));
            builder.include(new LatLng(plan.getEndLatitude(), plan.getEndLongitude()));
        } else {
            Location location = SDKLocationProvider.getInstance().getLastLocation();
            if (location != null) {
                builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
        // newLatLngBounds with padding throws IllegalStateException when the map view has not been
        // laid out yet, so the same bounds are applied again from the map-loaded callback.
        try {
            getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapPadding));
        } catch (IllegalStateException e) {
            // Retry adjusting map after onMapLoaded
            getGoogleMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    Logger.debug(HitchBookingDetailActivity.class.getSimpleName(), "adjust map after onMapLoaded");
                    getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapPadding));
                }
            });
        }
    }

    /**
     * This screen reports no analytics screen name or state name.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

}
