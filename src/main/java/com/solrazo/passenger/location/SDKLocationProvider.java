/*
 * Keeps the device location as one shared instance. Updates come from Google Play services fused
 * location, or from passive LocationManager updates when Play services are unavailable or the
 * client fails to connect. Each fix is saved to preferences, checked for a new country code,
 * pushed to a BehaviorSubject and posted on the EventBus. Callers read it directly through
 * getLastLocation and getCountryCode, or as a Single that completes with the latest or next fix.
 * Updates begin only after start() is called; construction alone restores just the last saved
 * location.
 */
package com.solrazo.passenger.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solrazo.passenger.rest.model.PassengerFeatureResponse;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.ThreatMetrix;
import com.zalnonia.passenger.PassengerApplication;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class SDKLocationProvider implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {
	private static final String TAG = SDKLocationProvider.class.getSimpleName();

	private static SDKLocationProvider instance;

	/**
	 * Preferred update interval for both sources: one minute, 60000 ms.
	 */
	private static final long LOCATION_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);
	/**
	 * GMS may deliver faster than the interval, but never more often than every 20000 ms.
	 */
	private static final long FASTEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(20);

	/**
	 * These three fields are filled by the component inside injectDependencies during
	 * construction, and stay null until then.
	 */
	PreferenceUtils preferenceUtils;
	Context context;
	/**
	 * Resolved only when the LocationManager fallback is first needed, so the system service is
	 * not fetched while GMS works.
	 */
	Lazy<LocationManager> locationManagerLazy;

	/**
	 * Replays the newest fix to late subscribers, and is seeded with the saved location when one
	 * exists.
	 */
	private final BehaviorSubject<Location> locationSubject;
	/**
	 * Most recent non-null fix, returned by getLastLocation and used by getCountryCode.
	 */
	private Location lastLocation;

	private GoogleApiClient googleApiClient;
	private LocationManager locationManager;

	/**
	 * The method is synchronized, so concurrent first calls still build only one provider.
	 */
	public static synchronized SDKLocationProvider getInstance() {
		if (instance == null) {
			instance = new SDKLocationProvider();
		}
		return instance;
	}

	/**
	 * Injection must run first: preferenceUtils is null until then, and reading the saved location
	 * would throw.
	 */
	SDKLocationProvider() {
		injectDependencies();

		lastLocation = preferenceUtils.getLastKnownLocation();
		if (lastLocation != null) {
			locationSubject = BehaviorSubject.createDefault(lastLocation);
		}
		else {
			locationSubject = BehaviorSubject.create();
		}
	}

	private void injectDependencies() {
		PassengerApplication.from(PassengerApplication.getAppContext())
				.getComponent()
				.injectLocationProvider(this);
	}

	public void start() {
		connectGoogleApi(context);
	}

	/**
	 * Uses GoogleApiClient only when Play services report SUCCESS; any other status goes straight
	 * to LocationManager. The outcome of connect() arrives later through onConnected or
	 * onConnectionFailed.
	 */
	private void connectGoogleApi(Context context) {
		Logger.debug(TAG, "init()");

		int googlePlayServiceEnabled = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
		if (googlePlayServiceEnabled == ConnectionResult.SUCCESS) {
			googleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
					.addApi(LocationServices.API)
					.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
					.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
					.build();
			googleApiClient.connect();

			Logger.debug(TAG, "Connecting using GoogleApiClient");
		}
		else {
			requestLocationManagerUpdates();
		}
	}

	/**
	 * The fix is stored and the country updated before subscribers and EventBus listeners see it.
	 * Listeners that call getLastLocation or read preferences therefore already get the new
	 * values.
	 */
	private void onLocationUpdate(Location location) {
		Logger.debug(TAG, "Last location updated to " + location.toString());

		saveLocation(location);
		updateCountry(location);

		locationSubject.onNext(location);

		EventBus.post(location);
	}

	private void saveLocation(Location location) {
		if (location != null) {
			lastLocation = location;
			preferenceUtils.setLastKnownLocation(location);
			ThreatMetrix.setLastLocation(location);
		}
	}

	/**
	 * Writes only when the geocoder finds a country that differs from the saved one. A fix outside
	 * every supported country yields an empty code and leaves the saved country unchanged.
	 */
	private void updateCountry(Location location) {
		String newCountryCode = CountryReverseGeocoder.getCountryCode(location.getLatitude(), location.getLongitude());
		String savedCountryCode = preferenceUtils.getLastCountryCode();

		if (!TextUtils.equals(newCountryCode, savedCountryCode) &&
				!TextUtils.isEmpty(newCountryCode)) {
			preferenceUtils.setLastCountryCode(newCountryCode);
		}
	}

	/**
	 * When a value is cached the Single emits it at once; otherwise it waits for the first fix
	 * pushed by onLocationUpdate. firstOrError errors only if the subject completes without a
	 * value.
	 */
	public Single<Location> getLocationSingle() {
		if (locationSubject.hasValue()) {
			return Single.just(locationSubject.getValue());
		}
		else {
			return locationSubject.firstOrError();
		}
	}

	/**
	 * Every location goes through resolveCountryCode, so its fallbacks apply even when no
	 * supported country contains the fix.
	 */
	public Single<String> getCountryCodeSingle() {
		return getLocationSingle()
				.map(new Function<Location, String>() {
					@Override
					public String apply(Location location) throws Exception {
						return resolveCountryCode(location);
					}
				});
	}

	// Debug override first, then the geocoded location, the feature response and finally the saved country
	private String resolveCountryCode(Location location) {

        if (PassengerApplication.DEBUG && !TextUtils.isEmpty(preferenceUtils.getDebugCountryCode())) {
            return preferenceUtils.getDebugCountryCode();
        }

		// Example: in a non-debug build with a fix at sea, the geocoder returns an empty code, so
		// a non-empty code from the stored feature response is used. With neither, the last saved
		// code decides.
		if (location != null) {
			String code = CountryReverseGeocoder.getCountryCode
					(location.getLatitude(), location.getLongitude());
			if (!TextUtils.isEmpty(code)) {
				return code;
			}
		}

		PassengerFeatureResponse response = preferenceUtils.getPassengerFeatureResponse();
		if (response != null) {
			String code = response.getCountryCode();
			if (!TextUtils.isEmpty(code)) {
				return code;
			}
		}

		String code = preferenceUtils.getLastCountryCode();
		// Never returns null: a null or empty saved code becomes an empty string.
		return (TextUtils.isEmpty(code)) ? "" : code;
	}

	public Location getLastLocation() {
		return lastLocation;
	}

	/**
	 * Resolved afresh on every call from lastLocation, which is null before the first fix unless
	 * one was saved; the fallbacks then decide.
	 */
	public String getCountryCode() {
		return resolveCountryCode(lastLocation);
	}

	/**
	 * Low-power request: preferred every minute, never more often than every 20 seconds, and only
	 * after at least 100 metres of movement.
	 */
	private void requestGmsLocationUpdates() {
		Logger.debug(TAG, "Subscribing to GMS Location Update");

		LocationRequest locationRequest = LocationRequest.create()
				.setPriority(LocationRequest.PRIORITY_LOW_POWER)
				.setFastestInterval(FASTEST_INTERVAL_MS)
				.setInterval(LOCATION_INTERVAL_MS)
				.setSmallestDisplacement(100f);

		if (googleApiClient.isConnected()) {
			Logger.debug(TAG, "startGMSUpdate - Starting new Request");

			// Without ACCESS_FINE_LOCATION nothing is requested here and no fallback runs.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
			}
		}
		else {
			// Reached if the client is no longer connected by the time onConnected runs this.
			Logger.debug(TAG, "GoogleApiClient not connected - fallback to LocationManager");
			requestLocationManagerUpdates();
		}
	}

	/**
	 * Any connection failure switches to LocationManager; GMS is not retried here.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Logger.debug(TAG, "onConnectionFailed()");
		requestLocationManagerUpdates();
	}

	@Override
	public void onConnected(Bundle bundle) {
		Logger.debug(TAG, "onConnected()");
		requestGmsLocationUpdates();
	}

	/**
	 * Only logs, so a suspended client gets no fallback from this class.
	 */
	@Override
	public void onConnectionSuspended(int i) {
		Logger.debug(TAG, "onConnectionSuspended()");
	}

	/**
	 * Shared fallback for three paths: Play services unavailable, connection failed, or client not
	 * connected when the request is made.
	 */
	private void requestLocationManagerUpdates() {
		Logger.debug(TAG, "Subscribing to LocationManager Location Update");

		// The manager is fetched once and reused on repeated fallbacks.
		if (locationManager == null) {
			Logger.debug(TAG, "LocationManager is null");

			locationManager = locationManagerLazy.get();
		}

		if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) {
			Logger.debug(TAG, "Attempting to use LocationManager");

			// PASSIVE_PROVIDER only receives fixes that other apps or services request. Updates
			// come at most once a minute and after at least 100 metres of movement.
			locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
					LOCATION_INTERVAL_MS,
					100f, this);
		}
	}

	/**
	 * One method serves both the platform and the GMS LocationListener interfaces, since they
	 * declare the same signature, so fixes from either source take the same path.
	 */
	@Override
	public void onLocationChanged(Location location) {
		Logger.debug(TAG, "onLocationChanged" + location);

		onLocationUpdate(location);
	}

	/**
	 * Provider status and enable or disable changes are ignored; only fixes matter.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}
}
