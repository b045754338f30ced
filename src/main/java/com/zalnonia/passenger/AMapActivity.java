/*
 * Base screen for the booking maps. It injects its dependencies, inflates the subclass's layout,
 * attaches MapUtils to the map and ties MapUtils' connection and location updates to start, stop,
 * resume and pause. When the map arrives through onMapReady, enableMapFeatures configures it if
 * fine location permission is granted, then replays the stored pickup, drop-off, driver and
 * nearby-driver state as markers and frames them. Positions, top padding and driver icon survive
 * recreation through the saved Bundle. Nearby-driver markers are handled by one MapTask at a time,
 * and the previous task is cancelled first. An error panel replaces the map when Google Play
 * services is missing or out of date.
 */
package com.zalnonia.passenger;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrazo.passenger.analytics.booking.BookingAnalytics;
import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.maps.CarAdjustAlgorithm;
import com.zalnonia.passenger.tracking.ShareTripDialogFragment;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.utils.tracking.MarkerAnimation;
import com.zalnonia.passenger.widget.MapCenterInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AMapActivity extends ATrackedActivity
    implements GoogleMap.OnMapClickListener, MapUtils.Listener {

    /**
     * Injected before super.onCreate; onCreate, the lifecycle callbacks and moveCameraToMyLocation
     * all use it without a null check.
     */
    MapUtils mapUtils;
    protected SelectedPoiManager selectedPoiManager;
    WatchTower watchTower;

    /**
     * Bound dimension returned by getDefaultMapPaddingBottom, which subclasses may override.
     */
    @BindDimen(R.dimen.map_padding_bottom) int mDefaultMapPaddingBottom;

    @BindView(R.id.map_error_contanier) public LinearLayout mErrorContainer;

    @BindView(R.id.my_location_icon) public View mMyLocationIcon;

    @BindView(R.id.mapErrorIcon) ImageView mErrorImageView;
    @BindView(R.id.mapErrorTextView) public TextView mErrorText;
    @BindView(R.id.map_frame) FrameLayout mMapFrame;

    /**
     * Null until onMapReady and again after onDestroy. It is read and written only through the
     * synchronized getter and setter, which share the activity's monitor with the camera helpers.
     */
    private GoogleMap googleMap;
    /**
     * Positions are kept apart from their markers so they can be saved in onSaveInstanceState and
     * turned back into markers by enableMapFeatures once a map exists.
     */
    protected LatLng pickupLatLng;
    protected Marker pickupMarker;
    protected Marker firstDropoffMarker;
    protected Marker secondDropoffMarker;
    private LatLng firstDropoffLatLng;
    private LatLng secondDropoffLatLng;

    /**
     * Passenger position marker; while present, it is added to every bounds fit in zoomToPair and
     * zoomToList, so the user's location stays in frame.
     */
    private Marker locationMarker;
    private Marker driverMarker;
    private LatLng singleDriverLatLng;
    /**
     * Text for the driver info window; while it is null or empty, the driver marker gets no custom
     * window and map clicks do not reopen it.
     */
    private String infoWindowText;
    /**
     * The same list instance is handed to every MapTask through setMarkers, so successive add and
     * remove tasks act on one shared set of nearby-driver markers.
     */
    private final List<Marker> nearbyDriverMarkers = new ArrayList<>();
    /**
     * Last nearby-driver list shown; enableMapFeatures and every camera move rebuild the markers
     * from it, and removeNearbyDrivers sets it to null to stop that.
     */
    private List<NearbyTaxiDriver> nearbyDrivers;
    private TaxiType.ServiceTypePinEnum nearbyDriverPinType;
    private TaxiType.ServiceTypePinEnum driverIconType = TaxiType.ServiceTypePinEnum.DEFAULT;

    /**
     * Pixel padding for the bounds fits in zoomToPair and zoomToList; it stays 0 unless
     * restoreState finds WatchTower disabled.
     */
    protected int mapPadding;
    protected int mapPaddingTop = 0;
    protected int mapPaddingBottom = 0;

    /**
     * The single pending marker task; it is cancelled before every replacement and in onPause.
     */
    private MapTask mapTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields, including the parent's, are
        // already set when the base onCreate runs.
        injectDependencies();
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        // Saved positions are restored before the map is attached, so enableMapFeatures, reached
        // through onMapReady, finds them and can redraw the markers.
        restoreState(savedInstanceState);
        mapUtils.attachToMap(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop.
        mapUtils.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapUtils.disconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Location updates stop in onPause and are restarted here.
        mapUtils.retryLocationUpdates();
    }

    /**
     * Builds a component around a MapModule for this activity and injects the fields through it;
     * subclasses may override to use another graph.
     */
    protected void injectDependencies() {
        PassengerApplication.from(this)
            .getComponent()
            .createPoiComponent(new MapModule(this))
            .inject(this);
    }

    /**
     * Reads the keys written by onSaveInstanceState, so the key strings must match there. Bottom
     * padding is always reset to the default and never restored.
     */
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mapPaddingTop = savedInstanceState.getInt("STATE_MAP_PADDING_TOP", 0);
            pickupLatLng = savedInstanceState.getParcelable("STATE_PICKUP_LATLNG");
            firstDropoffLatLng = savedInstanceState.getParcelable("STATE_FIRST_DROPOFF_LATLNG");
            secondDropoffLatLng = savedInstanceState.getParcelable("STATE_SECOND_DROPOFF_LATLNG");
            singleDriverLatLng = savedInstanceState.getParcelable("STATE_SINGLE_DRIVER_LATLNG");
            driverIconType = (TaxiType.ServiceTypePinEnum) savedInstanceState.getSerializable("STATE_DRIVER_ICON");
        }
        mapPaddingBottom = getDefaultMapPaddingBottom();
        // When WatchTower is enabled, mapPadding is left at its default of 0.
        if (!UIUtils.isWatchTowerEnabled(watchTower)) {
            // 30 dp converted for the screen density; for example, a density of 3.0 gives 90 px.
            mapPadding = UIUtils.dpToPx(30, getResources().getDisplayMetrics());
        }
    }

    protected int getDefaultMapPaddingBottom() {
        return mDefaultMapPaddingBottom;
    }

    /**
     * If Play services reports SUCCESS, only the loading state is shown. Otherwise the map frame
     * is hidden and the error panel appears; its text and click action are chosen by the error
     * result and by whether an email is given.
     */
    protected void showMapError(int backgroundResId, int imageResId, String email) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            showLoading();
        } else {
            mMapFrame.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.VISIBLE);
            // A resource id of 0 keeps the current background; the image below follows the same
            // rule.
            if (backgroundResId != 0) {
                mErrorContainer.setBackgroundResource(backgroundResId);
            }
            mErrorImageView.setVisibility(View.VISIBLE);
            if (imageResId != 0) {
                mErrorImageView.setImageResource(imageResId);
            }
            // The text starts hidden and is shown only in the update-required case or when an
            // email is present.
            mErrorText.setVisibility(View.GONE);
            if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                // A null tag makes onMapErrorClick fall back to the Play services update dialog.
                mErrorText.setTag(null);
                mErrorText.setVisibility(View.VISIBLE);

                String text = getString(R.string.map_error_update_play_services);
                SpannableString spannableString = new SpannableString(text);
                int strLength = spannableString.length();

                spannableString.setSpan(new UnderlineSpan(), 0, strLength, 0);
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, strLength, 0);

                mErrorText.setText(spannableString);

                // The update dialog also opens at once, without waiting for a click on the text.
                onFacebookLoginReady();
            } else if (!TextUtils.isEmpty(email)) {
                String text = getString(R.string.map_error_message);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), 0);
                mErrorText.setVisibility(View.VISIBLE);
                // The email is carried in the view's tag and read back by onMapErrorClick.
                mErrorText.setTag(email);
                mErrorText.setText(spannableString);
            }
        }
    }

    /**
     * Shows the Play services error dialog for SERVICE_VERSION_UPDATE_REQUIRED; it is reached both
     * from showMapError and from a click on the untagged error text.
     */
    private void onFacebookLoginReady() {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        Dialog d = api.getErrorDialog(this, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, 5);
        d.show();
    }

    @Override
    public void onPause() {
        // Cancels any pending marker task so no marker work stays queued while the screen is
        // paused.
        if (mapTask != null) {
            mapTask.cancel();
            mapTask = null;
        }
        GoogleMap map = getGoogleMap();
        if (map != null) {
            try {
                // Throws SecurityException when location permission is missing; it is logged so
                // pausing still continues.
                map.setMyLocationEnabled(false);
            } catch (SecurityException ex) {
                Logger.logException(ex);
            }
        }
        // Stopped here and restarted by retryLocationUpdates in onResume.
        mapUtils.stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getGoogleMap() != null) {
            // Clearing the reference makes later null checks, as in onPause and
            // updateDriverMarker, skip map work.
            setGoogleMap(null);
        }
        mapUtils.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in restoreState; bottom padding is not saved because
        // restoreState always resets it.
        outState.putParcelable("STATE_PICKUP_LATLNG", pickupLatLng);
        outState.putParcelable("STATE_FIRST_DROPOFF_LATLNG", firstDropoffLatLng);
        outState.putParcelable("STATE_SECOND_DROPOFF_LATLNG", secondDropoffLatLng);
        outState.putParcelable("STATE_SINGLE_DRIVER_LATLNG", singleDriverLatLng);
        outState.putInt("STATE_MAP_PADDING_TOP", mapPaddingTop);
        outState.putSerializable("STATE_DRIVER_ICON", driverIconType);
        super.onSaveInstanceState(outState);
    }

    protected void setInfoWindowText(String text) {
        infoWindowText = text;
    }

    public synchronized GoogleMap getGoogleMap() {
        return googleMap;
    }

    public synchronized void setGoogleMap(GoogleMap map) {
        this.googleMap = map;
    }

    public synchronized Marker getDriverMarker() {
        return driverMarker;
    }

    public synchronized void setDriverMarker(Marker marker) {
        this.driverMarker = marker;
    }

    /**
     * With one non-null point, the camera centres on it; a null zoom keeps the current zoom. With
     * both points, the camera fits their bounds plus the location marker, padded by mapPadding.
     * With both null, nothing happens. It expects the map to be set.
     */
    protected synchronized void zoomToPair(LatLng source, LatLng target, Float zoom) {
        if (source != null || target != null) {
            getGoogleMap().stopAnimation();
            if (target == null) {
                animateCameraTo(source, zoom, true);
            } else if (source == null){
                animateCameraTo(target, zoom, true);
            } else {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(source);
                builder.include(target);
                if (locationMarker != null) {
                    builder.include(locationMarker.getPosition());
                }
                try {
                    getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapPadding));
                } catch (IllegalStateException e) {
                    Logger.logCrash(e);
                }
            }
        }
    }

    /**
     * A single-element list goes to animateCameraTo at the current zoom, so a lone null element
     * does nothing. Longer lists skip null entries. For example, [pickup, null, null] with no
     * location marker fits bounds around the pickup alone. If every entry is null and there is no
     * location marker, LatLngBounds.Builder.build throws IllegalStateException, which the catch
     * below logs.
     */
    protected synchronized void zoomToList(List<LatLng> list) {
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                animateCameraTo(list.get(0), null, true);
            } else {
                getGoogleMap().stopAnimation();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : list) {
                    if (latLng != null) {
                        builder.include(latLng);
                    }
                }
                if (locationMarker != null) {
                    builder.include(locationMarker.getPosition());
                }
                try {
                    getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapPadding));
                } catch (IllegalStateException e) {
                    Logger.logCrash(e);
                }
            }
        }
    }

    /**
     * Moves to the point while keeping the current bearing and tilt; a null zoom keeps the current
     * zoom, and a null point does nothing.
     */
    protected synchronized void animateCameraTo(LatLng latLng, Float zoom, boolean animated) {
        if (latLng != null) {
            CameraPosition cameraPosition = getGoogleMap().getCameraPosition();
            float cameraZoom = zoom == null ? cameraPosition.zoom : zoom;
            cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(cameraZoom)
                .bearing(cameraPosition.bearing)
                .tilt(cameraPosition.tilt)
                .build();
            // Stopping first lets the new update replace any animation still running.
            getGoogleMap().stopAnimation();
            if (animated) {
                getGoogleMap().animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                getGoogleMap().moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    /**
     * The position is stored even when no map exists yet, so enableMapFeatures can replay it. The
     * marker is created once and then only moved.
     */
    protected void setPickupLocation(LatLng location) {
        pickupLatLng = location;
        if (pickupLatLng != null && getGoogleMap() != null) {
            if (pickupMarker == null) {
                pickupMarker = addMarker(pickupLatLng, R.drawable.ic_pin_pickup);
            } else {
                pickupMarker.setPosition(pickupLatLng);
            }
        }
    }

    protected void clearPickupMarker() {
        if (pickupMarker != null) {
            pickupMarker.remove();
            pickupMarker = null;
        }
    }

    protected void setFirstDropoffLocation(LatLng location) {
        // Unlike the pickup, this position is stored only when a map exists.
        if (location != null && getGoogleMap() != null) {
            firstDropoffLatLng = location;

            // The first drop-off uses activemapdot while it is the only drop-off, and
            // ic_map_error_pin once a second drop-off marker exists.
            int pinResourceId = secondDropoffMarker == null ?
                    R.drawable.activemapdot :
                    R.drawable.ic_map_error_pin;

            if (firstDropoffMarker == null) {
                firstDropoffMarker = addMarker(firstDropoffLatLng, pinResourceId);
            } else {
                setFirstDropoffIcon(pinResourceId);
                // An existing marker is re-iconed and animated to the new spot instead of being
                // recreated.
                MarkerAnimation.animateMarkerTo(firstDropoffMarker, firstDropoffLatLng);
            }
        }
    }

    protected void setSecondDropoffLocation(LatLng location) {
        if (location != null && getGoogleMap() != null) {
            secondDropoffLatLng = location;
            if (secondDropoffMarker == null) {
                secondDropoffMarker = addMarker(secondDropoffLatLng, R.drawable.activemapdotempty);
                // Adding the second drop-off switches the first drop-off's icon;
                // clearSecondDropoffMarker switches it back.
                setFirstDropoffIcon(R.drawable.ic_map_error_pin);
            } else {
                MarkerAnimation.animateMarkerTo(secondDropoffMarker, secondDropoffLatLng);
            }
        }
    }

    /**
     * Needs a non-null map; each caller checks this first.
     */
    private Marker addMarker(LatLng latLng, int iconResourceId) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(iconResourceId));
        return getGoogleMap().addMarker(options);
    }


    private void setFirstDropoffIcon(int iconResourceId) {
        if (firstDropoffMarker != null) {
            firstDropoffMarker.setIcon(BitmapDescriptorFactory.fromResource(iconResourceId));
        }
    }

    protected void clearFirstDropoffMarker() {
        if (firstDropoffMarker != null) {
            firstDropoffMarker.remove();
            firstDropoffMarker = null;
        }
    }

    protected void clearSecondDropoffMarker() {
        if (secondDropoffMarker != null) {
            secondDropoffMarker.remove();
            secondDropoffMarker = null;
        }
        // The first drop-off icon is reset to the single-drop-off pin even when no second marker
        // existed.
        setFirstDropoffIcon(R.drawable.activemapdot);
    }

    protected void clearAllMarkers() {
        // Because the first drop-off is removed before the second, the icon reset inside
        // clearSecondDropoffMarker finds no marker and does nothing.
        clearPickupMarker();
        clearFirstDropoffMarker();
        clearSecondDropoffMarker();
    }

    /**
     * Creates the driver marker once with the given icon; later calls only animate it, so the icon
     * argument takes effect only at creation. When showing the window and the driver is outside
     * the visible region, the camera fits the pickup and the driver.
     */
    private void updateDriverMarker(LatLng latLng, boolean showInfoWindow, TaxiType.ServiceTypePinEnum icon) {
        GoogleMap map = getGoogleMap();
        if (latLng != null && map != null) {
            Marker marker = getDriverMarker();
            if (marker == null) {
                marker = createDriverMarker(map, latLng, icon);
                setDriverMarker(marker);
            } else {
                MarkerAnimation.animateCarMarkerTo(marker, latLng);
            }
            if (showInfoWindow) {
                marker.showInfoWindow();
                LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
                if (!bounds.contains(latLng)) {
                    zoomToPair(pickupLatLng, latLng, null);
                }
            } else {
                marker.hideInfoWindow();
            }
        }
    }

    private Marker createDriverMarker(GoogleMap map, LatLng latLng, TaxiType.ServiceTypePinEnum icon) {
        // The scale follows the current camera zoom through CarAdjustAlgorithm and is 1.0 when no
        // map is set.
        float scale = 1.0f;
        if (getGoogleMap() != null) {
            scale = CarAdjustAlgorithm.scaleForZoom(getGoogleMap().getCameraPosition().zoom);
        }
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(UIUtils.createMapPinDescriptor(icon, scale));
        // A centred anchor and flat rendering keep the car image centred on its position and lying
        // flat on the map.
        options.anchor(0.5f, 0.5f);
        options.flat(true);
        return map.addMarker(options);
    }

    /**
     * Display list of nearbyTaxiDrivers on the map.
     */
    public synchronized void showNearbyDrivers(List<NearbyTaxiDriver> nearbyTaxiDrivers, TaxiType.ServiceTypePinEnum iconSet) {
        // The previous task is cancelled so only the newest driver list gets drawn.
        if (mapTask != null) {
            mapTask.cancel();
            mapTask = null;
        }
        // Stored so enableMapFeatures and camera moves can redraw the same drivers later.
        this.nearbyDrivers = nearbyTaxiDrivers;
        this.nearbyDriverPinType = iconSet;
        mapTask = new MapTask(getGoogleMap(), MapTask.MapTaskType.ADD_NEARBY_DRIVER);
        mapTask.setNearbyTaxiDrivers(nearbyTaxiDrivers);
        mapTask.setMarkers(nearbyDriverMarkers);
        mapTask.setServiceTypePin(iconSet);
        int size = nearbyTaxiDrivers.size();
        // The count is passed both as the plural quantity and as the format argument; for example,
        // 3 drivers pick the plural form and fill in "3".
        mapTask.setMarkerTitle(getResources().getQuantityString(R.plurals.message_watchtower_cars_found, size, size));
        mapTask.schedule();
    }

    public void showLocationMarker(LatLng location) {
        // Only the first call adds the marker; while one exists, later calls do nothing and its
        // position is not updated.
        if (location != null && getGoogleMap() != null && locationMarker == null) {
            locationMarker = addMarker(location, R.drawable.loc_default);
            LatLngBounds bounds = getGoogleMap().getProjection().getVisibleRegion().latLngBounds;
            // If the new location is off screen, the camera fits the pickup and the location; with
            // no pickup, it centres on the location.
            if (!bounds.contains(location)) {
                zoomToPair(pickupLatLng, location, null);
            }
            locationMarker.showInfoWindow();
            locationMarker.setPosition(location);
        }
    }

    public void hideLocationInfoWindow() {
        if (locationMarker != null) {
            locationMarker.hideInfoWindow();
        }
    }

    public void removeLocationMarker() {
        if (locationMarker != null) {
            locationMarker.hideInfoWindow();
            locationMarker.remove();
            locationMarker = null;
        }
    }

    /**
     * Stores the position and icon for saving and for replay in enableMapFeatures; a null location
     * is ignored.
     */
    public synchronized void setDriverLocation(LatLng location, boolean showInfo, TaxiType.ServiceTypePinEnum icon) {
        if (location != null) {
            singleDriverLatLng = location;
            driverIconType = icon;
            updateDriverMarker(location, showInfo, icon);
        }
    }

    public void removeNearbyDrivers() {
        if (mapTask != null) {
            mapTask.cancel();
            mapTask = null;
        }
        // Clearing the list also stops the camera-move listener from rebuilding nearby markers.
        nearbyDrivers = null;
        // A REMOVE task is given the shared marker list to act on.
        mapTask = new MapTask(getGoogleMap(), MapTask.MapTaskType.REMOVE);
        mapTask.setMarkers(nearbyDriverMarkers);
        mapTask.schedule();
    }

    /**
     * Supplies custom windows for two markers. The location marker gets the cached view, and the
     * location layout is inflated only when nothing is cached. The driver marker gets a freshly
     * inflated layout filled with infoWindowText, but only when that text is non-empty. Any other
     * marker gets null.
     */
    private GoogleMap.InfoWindowAdapter infoWindowAdapter = new GoogleMap.InfoWindowAdapter() {
        View infoWindowView = null;

        @Override
        public View getInfoWindow(Marker marker) {
            if (marker.equals(locationMarker)) {
                infoWindowView = infoWindowView == null ?
                    getLayoutInflater().inflate(R.layout.layout_info_window_location, null)
                    : infoWindowView;
                return infoWindowView;
            } else if (marker.equals(getDriverMarker()) && !TextUtils.isEmpty(infoWindowText)) {
                if (marker.equals(getDriverMarker())) {
                    infoWindowView = getLayoutInflater().inflate(R.layout.layout_info_window_driver, null);
                    TextView infoWindowText = (TextView) infoWindowView.findViewById(R.id.lbl_driver_eta);
                    infoWindowText.setText(AMapActivity.this.infoWindowText);
                }
                return infoWindowView;
            }
            // Returning null from both methods leaves the map's default info window in place.
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    };

    public void enableMapFeatures() {
        // Without fine location permission, none of the setup or marker replay below takes place.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            showLoading();

            // The top padding comes from saved state and the bottom from the default bottom
            // padding.
            getGoogleMap().setPadding(0, AMapActivity.this.mapPaddingTop, 0, mapPaddingBottom);
            getGoogleMap().setMyLocationEnabled(true);
            getGoogleMap().setIndoorEnabled(false);
            getGoogleMap().setTrafficEnabled(false);

            getGoogleMap().setContentDescription(getString(R.string.app_name));

            UiSettings mapUiSettings = getGoogleMap().getUiSettings();
            mapUiSettings.setMyLocationButtonEnabled(false);
            mapUiSettings.setTiltGesturesEnabled(false);
            mapUiSettings.setCompassEnabled(false);
            mapUiSettings.setIndoorLevelPickerEnabled(false);
            mapUiSettings.setZoomControlsEnabled(false);
            mapUiSettings.setMapToolbarEnabled(false);

            getGoogleMap().setIndoorEnabled(false);

            getGoogleMap().setBuildingsEnabled(false);

            getGoogleMap().setOnMapClickListener(this);
            getGoogleMap().setInfoWindowAdapter(infoWindowAdapter);

            if (pickupLatLng != null) {
                setPickupLocation(pickupLatLng);
            }

            if (firstDropoffLatLng != null) {
                setFirstDropoffLocation(firstDropoffLatLng);
            }

            if (secondDropoffLatLng != null) {
                setSecondDropoffLocation(secondDropoffLatLng);
            }

            // The restored driver marker is redrawn with its info window shown.
            if (singleDriverLatLng != null) {
                updateDriverMarker(singleDriverLatLng, true, driverIconType);
            }

            // Runs after the markers are replayed: it resets the camera, then fits the stored
            // stops.
            onShareDismissed();

            // Nearby drivers are redrawn only when a non-empty list was kept.
            if (nearbyDrivers != null && !nearbyDrivers.isEmpty()) {
                showNearbyDrivers(nearbyDrivers, nearbyDriverPinType);
            }
            // Rebuild the nearby driver markers whenever the camera moves
            getGoogleMap().setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {

                @Override
                public void onCameraMove() {
                    // Each camera move cancels and reschedules the task, so during a drag only the
                    // latest move's task is left pending.
                    if (nearbyDrivers != null) {
                        if (mapTask != null) {
                            mapTask.cancel();
                            mapTask = null;
                        }
                        mapTask = new MapTask(getGoogleMap(), MapTask.MapTaskType.ADD_NEARBY_DRIVER);
                        mapTask.setNearbyTaxiDrivers(nearbyDrivers);
                        mapTask.setMarkers(nearbyDriverMarkers);
                        mapTask.setServiceTypePin(nearbyDriverPinType);
                        int size = nearbyDrivers.size();
                        mapTask.setMarkerTitle(getResources().getQuantityString(R.plurals.message_watchtower_cars_found, size, size));
                        mapTask.schedule();
                    }
                }
            });
        }
    }

    /**
     * Jumps to the default centre at zoom 14 without animation, then fits whichever of pickup and
     * the two drop-offs are non-null, as traced in zoomToList.
     */
    private void onShareDismissed() {
        final MapCenterInitializer centerInitializer = new MapCenterInitializer(this);
        CameraPosition cameraPosition = CameraPosition.builder()
            .zoom(14f)
            .target(centerInitializer.getDefaultCenter())
            .build();
        getGoogleMap().moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        zoomToList(Arrays.asList(pickupLatLng, firstDropoffLatLng, secondDropoffLatLng));
    }

    public abstract int getLayoutId();

    private void showLoading() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mErrorText.setVisibility(View.GONE);
        mErrorImageView.setVisibility(View.GONE);
    }

    /**
     * Recentres on the last known location and keeps the current zoom, bearing and tilt; it does
     * nothing without a location or a map.
     */
    protected void moveCameraToMyLocation() {
        Location location = mapUtils.getLastLocation();
        GoogleMap map = getGoogleMap();
        if (location != null && map != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraPosition.Builder builder = new CameraPosition.Builder();
            CameraPosition cameraPosition = map.getCameraPosition();
            if (cameraPosition != null) {
                builder.zoom(cameraPosition.zoom);
                builder.bearing(cameraPosition.bearing);
                builder.tilt(cameraPosition.tilt);
            }
            builder.target(latLng);
            getGoogleMap().animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
        }
    }

    @OnClick(R.id.my_location_icon)
    public void onLocationClick() {
        moveCameraToMyLocation();
        BookingAnalytics.trackMyLocationClick(getAnalyticsStateName());
    }

    @OnClick(R.id.mapErrorTextView)
    public void onMapErrorClick() {
        Object tag = mErrorText.getTag();
        // A String tag means an email was attached by showMapError; otherwise the click opens the
        // Play services update dialog.
        if (tag != null && tag instanceof String) {
            ShareTripDialogFragment.openShareLink(this, (String) tag);
        } else {
            onFacebookLoginReady();
        }
    }

    @Override
    public void onMapClick(LatLng location) {
        // Reopens the driver info window on any map tap, but only when infoWindowText is set.
        Marker driverMarker = getDriverMarker();
        if (driverMarker != null && infoWindowText != null) {
            driverMarker.showInfoWindow();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before enableMapFeatures runs, because every step there reads it
        // through getGoogleMap.
        setGoogleMap(googleMap);
        enableMapFeatures();
    }

    @Override
    public void onLocationUpdated(Location location) {
        // The camera follows the user's location only while no pickup or drop-off marker is on the
        // map.
        if (pickupMarker == null && firstDropoffMarker == null && secondDropoffMarker == null) {
            moveCameraToMyLocation();
        }
    }
}
