/*
 * Wraps a GoogleApiClient for fused location and manages the booking map fragment. The constructor
 * builds the client, a high-accuracy location request and a settings request built from it.
 * connect() starts the client and checks location settings at once. On a SUCCESS result, location
 * updates are registered through a weakly referencing wrapper that calls back into
 * onLocationChanged. That method caches the fix and passes it to the Listener set by attachToMap.
 * release() detaches callbacks and drops the activity, fragment manager and listener, so it has to
 * be the last call on an instance.
 */
package com.zalnonia.passenger.booking.utils;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.booking.TouchableSupportMapFragment;

import java.lang.ref.WeakReference;

/**
 * Handles location updates, location settings and the booking map fragment.
 */
public class MapUtils implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult>, LocationListener {
    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String LOG_TAG = MapUtils.class.getSimpleName();

    private FragmentManager fragmentManager;
    private FragmentActivity activity;
    private Listener listener;

    protected GoogleApiClient googleApiClient;
    protected LocationRequest locationRequest;
    protected LocationSettingsRequest locationSettingsRequest;
    /**
     * Stays null until getLastLocation on connect or a location update delivers a fix.
     */
    protected Location lastLocation;

    /**
     * This wrapper is registered with FusedLocationApi instead of this object, so the provider
     * holds only a weak reference to MapUtils. The same instance must be passed when removing
     * updates.
     */
    private WeakLocationListener weakLocationListener;
    /**
     * Held only while a settings check is outstanding, so release can cancel it. onResult clears
     * it.
     */
    private PendingResult<LocationSettingsResult> pendingSettingsResult;

    public MapUtils(FragmentManager fragmentManager, FragmentActivity activity) {
        this.fragmentManager = fragmentManager;
        this.activity = activity;

        // buildGoogleApiClient uses activity, so activity is assigned first.
        // createLocationSettingsRequest reads locationRequest, so it has to come after
        // createLocationRequest.
        weakLocationListener = new WeakLocationListener(this);

        buildGoogleApiClient();
        createLocationRequest();
        createLocationSettingsRequest();
    }

    protected void checkLocationSettings() {
        pendingSettingsResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest);
        pendingSettingsResult.setResultCallback(this);
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Connect to Google Api Client.
     */
    public void connect() {
        // Connecting is asynchronous. The settings check below is issued without waiting for
        // onConnected.
        googleApiClient.connect();
        checkLocationSettings();
    }

    /**
     * Disconnect Google Api Client.
     */
    public void disconnect() {
        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Values are in milliseconds: updates wanted every 10 s, and never faster than every 5 s.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void createLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is cached before the listener is notified, so getLastLocation called inside the
        // callback returns this same location.
        lastLocation = location;
        if (listener != null) {
            listener.onLocationUpdated(location);
        }
    }

    /**
     * It gets latest location. This doesn't need API call.
     *
     * @return lastLocation
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Logger.info(LOG_TAG, "Connected to GoogleApiClient");

        // Without fine or coarse permission, no last location is requested.
        if (!isLocationPermissionDenied()) {
            requestLastLocation();
        }
    }

    private void requestLastLocation() {
        // This can return null when no fix is known, and then nothing is cached or reported.
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (null != currentLocation) {
            onLocationChanged(currentLocation);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        //empty
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.info(LOG_TAG, "Connection failed to GoogleApiClient");
    }

    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                Logger.info(LOG_TAG, "All location settings are satisfied.");
                // If the client is not connected yet, startLocationUpdates does nothing.
                // retryLocationUpdates can start updates later.
                if (!isLocationPermissionDenied()) {
                    startLocationUpdates();
                }
                //request for location updates
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                Logger.info(LOG_TAG,
                        "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                try {
                    // Show the dialog by calling startResolutionForResult().
                    if (null != activity && null != status) {
                        // The user's choice is sent to the activity's onActivityResult with
                        // request code 1. This class does not handle that result.
                        status.startResolutionForResult(activity, 1);
                    }
                } catch (IntentSender.SendIntentException e) {
                    Logger.info(LOG_TAG, "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                Logger.info(LOG_TAG,
                        "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                break;
            default:
                break;
        }
        // Cleared for every status code, so release never cancels a result that has already been
        // delivered.
        pendingSettingsResult = null;
    }

    /**
     * Retry Requesting New Location Update.
     */
    public void retryLocationUpdates() {
        // Needs both permission and a live connection. Otherwise nothing happens and nothing is
        // logged.
        if (!isLocationPermissionDenied() && googleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    public void startLocationUpdates() {
        try {
            if (googleApiClient.isConnected()) {
                // The status callback only logs. Whether the request succeeded is not checked.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, weakLocationListener).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Logger.info(LOG_TAG, "Request Location updates");
                    }
                });
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the client is logged rather than thrown to the caller.
            Logger.logException(e);
        }
    }

    public void stopLocationUpdates() {
        try {
            if (googleApiClient.isConnected()) {
                // Removal matches by listener instance, so this has to be the same wrapper that
                // was registered.
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, weakLocationListener).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        Logger.info(LOG_TAG, "Remove Location updates");
                    }
                });
            }
        } catch (IllegalStateException e) {
            Logger.logException(e);
        }
    }

    public boolean isLocationPermissionDenied() {
        // Returns true only when both permissions are missing. Either one granted counts as
        // allowed.
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * It adds support map fragment if necessary and passes callback to be use to add listener.
     *
     * @param listener Primarily to setup map
     */
    public void attachToMap(Listener listener) {
        this.listener = listener;

        // Reuses a map fragment already in the container, for example after recreation, so no
        // second map is added.
        TouchableSupportMapFragment mapFragment =
                (TouchableSupportMapFragment) fragmentManager.findFragmentById(R.id.booking_map);

        if (mapFragment == null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            mapFragment = TouchableSupportMapFragment.newInstance();

            // Add map it
            fragmentTransaction.add(R.id.booking_map, mapFragment);
            // commit() is asynchronous, but getMapAsync is still called directly on the new
            // fragment instance.
            fragmentTransaction.commit();
        }

        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // This reads the method parameter, not the field, so it still fires after release
                // has nulled the field.
                listener.onMapReady(map);
            }
        });
    }

    public void release() {
        googleApiClient.unregisterConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
        googleApiClient.unregisterConnectionFailedListener(this);

        // After the reference is cleared, the wrapper forwards nothing, even if the provider still
        // holds it. Location updates are not removed here; stopLocationUpdates does that.
        weakLocationListener.listenerRef.clear();

        if (pendingSettingsResult != null && !pendingSettingsResult.isCanceled()) {
            pendingSettingsResult.cancel();
        }

        // After this, attachToMap, isLocationPermissionDenied and the settings resolution path
        // would receive null activity or fragmentManager.
        activity = null;
        listener = null;
        fragmentManager = null;
        pendingSettingsResult = null;
    }

    /**
     * Something which can called by MapUtils when something interesting happens.
     */
    public interface Listener {

        void onLocationUpdated(Location location);

        void onMapReady(GoogleMap googleMap);
    }

    /**
     * Forwards fixes to a LocationListener it references only weakly.
     */
    private static class WeakLocationListener implements LocationListener {
        private final WeakReference<LocationListener> listenerRef;

        public WeakLocationListener(LocationListener locationListener) {
            listenerRef = new WeakReference<>(locationListener);
        }

        @Override
        public void onLocationChanged(Location location) {
            final LocationListener locationListener = listenerRef.get();
            // Drops null locations, and drops calls once the target is collected or cleared by
            // release.
            if (locationListener != null && location != null) {
                locationListener.onLocationChanged(location);
            }
        }
    }
}
