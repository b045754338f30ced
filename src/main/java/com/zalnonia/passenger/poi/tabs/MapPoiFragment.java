/*
 * Lets the user pick a place by moving a Google map under a fixed centre pin and confirming it.
 * Each camera move records the map centre, shows a loading text through the host's
 * OnMapAddressListener and re-posts a delayed message. When that message runs,
 * PlacesAPI.reverseGeocode is called for the centre, and the subscriber from getEventListener
 * passes the answered point to setReverseGeocodedAddress, which enables confirming. Confirming
 * copies the map centre onto that point and hands it to setSelectedPoi. If Google Play services is
 * outdated or unavailable, an error view is set up instead.
 */
package com.zalnonia.passenger.poi.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.solrazo.passenger.richpoi.ReverseGeocodeResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.poi.AbstractPoiFragment;
import com.zalnonia.passenger.poi.PlacesProviderEnum;
import com.zalnonia.passenger.widget.MapCenterInitializer;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class MapPoiFragment extends AbstractPoiFragment implements View.OnClickListener, GoogleMap.OnCameraChangeListener {
    private static final String TAG = MapPoiFragment.class.getSimpleName();

    /**
     * Message code for the delayed reverse-geocode step; onCameraChange posts it, and both the
     * handler and onDestroyView match on it.
     */
    private static final int REVERSE_GEOCODE = 42;

    /**
     * The initial location is stored only when non-null. The food flag later selects the delivery
     * label instead of the pickup label in onViewCreated.
     */
    public static MapPoiFragment newInstance(PlacesProviderEnum pPlacesProviderEnum, int pSearchType, LatLng pInitLatLng, boolean pIsGrabFood) {
        MapPoiFragment lResult = new MapPoiFragment();
        // pass arguments
        Bundle lParams = new Bundle();
        lParams.putString("EXTRA_PLACES_PROVIDER_NAME", pPlacesProviderEnum.getFriendlyName());
        lParams.putInt("EXTRA_SEARCH_TYPE", pSearchType);
        if (pInitLatLng != null) {
            lParams.putParcelable("EXTRA_INIT_LAT_LNG", pInitLatLng);
        }
        lParams.putBoolean("EXTRA_IS_FROM_GRAB_FOOD", pIsGrabFood);

        lResult.setArguments(lParams);
        return lResult;
    }

    /**
     * Holds the fragment through a WeakReference, so a pending delayed message does not keep a
     * destroyed fragment reachable. A message is ignored when the fragment is gone or isSafe() is
     * false.
     */
    private static final class MapPoiHandler extends Handler {
        final WeakReference<MapPoiFragment> mContext;

        public MapPoiHandler(MapPoiFragment pMapPoiFragment) {
            mContext = new WeakReference<>(pMapPoiFragment);
        }

        @Override
        public void handleMessage(Message pMessage) {
            MapPoiFragment lContext = this.mContext.get();
            if (lContext != null && lContext.isSafe()) {
                switch (pMessage.what) {
                    case REVERSE_GEOCODE:
                        // Uses mLastMapCenter as it stands when the message runs, which is
                        // normally the target of the last camera move.
                        lContext.getAddressForReferencePoint(lContext.mLastMapCenter);
                        break;
                }
            }
        }
    }

    /**
     * Subscriber that also holds the fragment weakly; a null response or a response with a null
     * result changes nothing here.
     */
    private static final class EventListener {
        private final WeakReference<MapPoiFragment> mListener;

        public EventListener(MapPoiFragment pMapPoiFragment) {
            mListener = new WeakReference<>(pMapPoiFragment);
        }

        @Subscribe
        public void reverseGeocode(ReverseGeocodeResponse pResponse) {
            MapPoiFragment lMapPoiFragment = mListener.get();
            if (lMapPoiFragment != null && lMapPoiFragment.isSafe()) {
                //if a request succeeds
                if (pResponse != null && pResponse.getResult() != null) {
                    final Activity lActivity = lMapPoiFragment.getActivity();
                    if (lActivity != null) {
                        // Only reached with a live activity, because setReverseGeocodedAddress
                        // calls getString and updates views.
                        lMapPoiFragment.setReverseGeocodedAddress(pResponse.getResult().getPointOfInterest());
                    }
                }
            }
        }
    }

    protected LinearLayout mErrorContainer;
    protected TextView mErrorText;
    protected ImageView mErrorImageView;
    protected Button mConfirmLocationBtn;
    protected FrameLayout mMapFrame;

    private ImageView mMarkerPinImage;
    private MapPoiHandler mMapPoiHandler;
    private GoogleMap mMap;
    /**
     * Last reverse-geocoded point; while it is null, the confirm click does nothing.
     */
    private PointOfInterest mLastReverseGeocoded;
    /**
     * Centre that confirm writes into the chosen point. Every camera move sets it, a geocoded
     * point replaces it with that point's position, and a null result clears it.
     */
    private LatLng mLastMapCenter;
    private boolean mIsGrabFood;

    /**
     * Must be implemented by the host activity (onAttach checks this) to display the loading text,
     * the found address or the not-found text.
     */
    public interface OnMapAddressListener {
        public void updateMapAddress(String pAddress);
    }

    private OnMapAddressListener mOnMapAddressListener;

    @Override
    public void processSearch(PlacesAPIRequest pPlacesAPIRequest) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only a top-level fragment is retained across configuration changes; Android refuses
            // to retain a fragment nested in another fragment.
            if (getParentFragment() == null) {
                setRetainInstance(true);
            }
            mIsGrabFood = getArguments().getBoolean("EXTRA_IS_FROM_GRAB_FOOD");
        }
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        // Fails at attach time if the context doesn't implement the listener, since every address
        // update goes through it.
        if (!(pContext instanceof OnMapAddressListener)) {
            throw new ClassCastException(pContext.toString() + " needs to implement OnMapAddressListener");
        }
        mOnMapAddressListener = (OnMapAddressListener) pContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Turns off the my-location layer before dropping the map; if that throws
        // SecurityException, the reference is still cleared.
        try {
            if (mMap != null) {
                mMap.setMyLocationEnabled(false);
                mMap = null;
            }
        }
        catch (SecurityException e) {
            mMap = null;
            Logger.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View lView = inflater.inflate(R.layout.map_picker_layout, container, false);

        this.mErrorContainer = (LinearLayout) lView.findViewById(R.id.map_error_container);
        this.mErrorText = (TextView) lView.findViewById(R.id.map_error_text);
        this.mErrorImageView = (ImageView) lView.findViewById(R.id.map_error_icon);
        this.mMapFrame = (FrameLayout) lView.findViewById(R.id.map_frame);
        this.mMarkerPinImage = (ImageView) lView.findViewById(R.id.map_center_marker_image);
        this.mConfirmLocationBtn = (Button) lView.findViewById(R.id.confirm_location_btn);
        this.mConfirmLocationBtn.setOnClickListener(this);
        // The handler belongs to this view; onDestroyView removes its pending messages.
        this.mMapPoiHandler = new MapPoiHandler(this);

        return lView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int lResultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());

        // Outdated Play services: the centre pin is hidden, and a bold, underlined error text is
        // shown whose click opens the update dialog in onClick.
        if (lResultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            view.findViewById(R.id.map_center_marker_image).setVisibility(View.GONE);
            this.mErrorContainer.setVisibility(View.VISIBLE);
            this.mErrorContainer.setBackgroundResource(R.color.wild_sand);
            this.mErrorImageView.setVisibility(View.VISIBLE);
            this.mErrorImageView.setImageResource(R.drawable.ic_google_play_services_error);
            this.mErrorText.setClickable(true);
            this.mErrorText.setOnClickListener(this);
            this.mErrorText.setVisibility(View.VISIBLE);
            SpannableString lSpanString = new SpannableString(getString(R.string.gms_update_error_text));
            final int lStringLength = lSpanString.length();
            lSpanString.setSpan(new UnderlineSpan(), 0, lStringLength, 0);
            lSpanString.setSpan(new StyleSpan(Typeface.BOLD), 0, lStringLength, 0);
            this.mErrorText.setText(lSpanString);
        }
        else if ((lResultCode != ConnectionResult.SUCCESS)) {
            Logger.debug(TAG, "GMS is not available, setup error view");
            view.findViewById(R.id.map_center_marker_image).setVisibility(View.GONE);
            this.mMapFrame.setVisibility(View.GONE);
            this.mErrorText.setVisibility(View.GONE);
            this.mErrorText.setClickable(false);
            this.mErrorContainer.setVisibility(View.VISIBLE);
            this.mErrorContainer.setBackgroundResource(R.color.wild_sand);
            this.mErrorImageView.setVisibility(View.VISIBLE);
            this.mErrorImageView.setImageResource(R.drawable.ic_google_play_services_error);
        }
        else {
            // Restores the geocoded point and map centre from the saved state under these keys.
            if (savedInstanceState != null) {
                mLastReverseGeocoded = PointOfInterest.fromJsonString(savedInstanceState.getString("mLastReverseGeocoded"));
                mLastMapCenter = savedInstanceState.getParcelable("mLastMapCenter");
            }

            if (mLastReverseGeocoded != null) {
                // Re-applying the restored point updates the host's address text, enables confirm
                // and resets mLastMapCenter to that point's position.
                setReverseGeocodedAddress(mLastReverseGeocoded);
            }

            // Search type 1 gets the set-location label and the black pin; any other value gets
            // the pickup or delivery label and the orange pin.
            if (mLastPlacesSearchType == 1) {

                mConfirmLocationBtn.setText(R.string.set_location);
                mMarkerPinImage.setImageResource(R.drawable.ic_location_pin_black_s);
            }
            else {
                mConfirmLocationBtn.setText(mIsGrabFood ? R.string.set_delivery_location : R.string.set_pickup_location);
                mMarkerPinImage.setImageResource(R.drawable.ic_map_marker_orange);
            }

            toggleMapLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frame);
        // Adds a SupportMapFragment only when the child fragment manager has none in the map
        // frame, so an existing one is reused.
        if (mapFragment == null) {
            FragmentTransaction ft = fm.beginTransaction();
            mapFragment = SupportMapFragment.newInstance();
            ft.add(R.id.map_frame, mapFragment);
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup is retried on every resume until it succeeds, because setupMap clears mMap
        // whenever it cannot configure it.
        setupMapIfNeeded();
    }

    private void setupMapIfNeeded() {
        if (mMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_frame);
            // getMap can return null while the map is not ready; setup is then left for a later
            // resume.
            mMap = mapFragment.getMap();
            if (mMap != null) {
                setupMap();
            }
        }
    }

    @Override
    public void onClick(View pClickedView) {
        if (isSafe()) {
            switch (pClickedView.getId()) {
                case R.id.map_error_text:
                    GooglePlayServicesUtil.getErrorDialog(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, getActivity(), 0).show();
                    break;

                case R.id.confirm_location_btn:
                    // Confirm does nothing until a reverse geocode has succeeded. The point's
                    // coordinates are replaced with the current map centre before it is recorded
                    // for analytics and passed to setSelectedPoi.
                    if (mLastReverseGeocoded != null) {
                        mLastReverseGeocoded.setLatitude(mLastMapCenter.latitude);
                        mLastReverseGeocoded.setLongitude(mLastMapCenter.longitude);

                        doAnalytics(mLastReverseGeocoded, 0);
                        setSelectedPoi(mLastReverseGeocoded, -3, mPlacesProviderEnum.getFriendlyName());
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (this.mMapPoiHandler != null) {
            // Removes pending delayed messages so that none runs after the view is gone.
            this.mMapPoiHandler.removeMessages(REVERSE_GEOCODE);
            this.mMapPoiHandler.removeMessages(43);
        }
        super.onDestroyView();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    public void onCameraChange(CameraPosition pPosition) {
        //show loading animation for address
        showReverseGeoLoader();

        // Debounce: each move cancels the pending message and posts a new one 3000 ms later, so
        // one lookup fires only after the camera has been still for 3 seconds. For example, moves
        // at 0 s and at 2 s give a single request at 5 s.
        mLastMapCenter = pPosition.target;
        this.mMapPoiHandler.removeMessages(REVERSE_GEOCODE);
        this.mMapPoiHandler.sendEmptyMessageDelayed(REVERSE_GEOCODE, 3000);
    }

    private synchronized void setupMap() {
        // Without fine-location permission the map is dropped unconfigured, so the next resume
        // tries again once it is granted. setMyLocationEnabled needs this permission.
        if (isSafe() && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Logger.debug(TAG, "Called setupMap");
            toggleMapLoading();

            // Enables the my-location layer and its button, and turns off indoor, traffic,
            // buildings, compass, zoom controls, toolbar and tilt.
            mMap.setMyLocationEnabled(true);
            mMap.setIndoorEnabled(false);
            mMap.setTrafficEnabled(false);
            mMap.setBuildingsEnabled(false);
            // This listener is what starts each reverse-geocode cycle.
            mMap.setOnCameraChangeListener(this);

            UiSettings lUiSettings = mMap.getUiSettings();
            lUiSettings.setMyLocationButtonEnabled(true);
            lUiSettings.setCompassEnabled(false);
            lUiSettings.setIndoorLevelPickerEnabled(false);
            lUiSettings.setZoomControlsEnabled(false);
            lUiSettings.setMapToolbarEnabled(false);
            lUiSettings.setTiltGesturesEnabled(false);

            // Falls back to MapCenterInitializer's default centre when no location was given, and
            // keeps it in mLatLng for any later setup.
            if (mLatLng == null) {
                Logger.debug(TAG, "Using MapCenterInitializer");
                MapCenterInitializer lMapCenterInitializer = new MapCenterInitializer(getActivity());
                this.mLatLng = lMapCenterInitializer.getDefaultCenter();
            }

            // Opens at zoom 14 on mLatLng; the move reaches onCameraChange, which schedules the
            // first address lookup.
            CameraPosition lCameraPosition = CameraPosition.builder().zoom(14).target(mLatLng).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(lCameraPosition));
        }
        else {
            mMap = null;
        }
    }

    /**
     * Shows the error container with its text and icon hidden, whatever its current state.
     */
    private void toggleMapLoading() {
        if (isSafe()) {
            this.mErrorContainer.setVisibility(View.VISIBLE);
            this.mErrorText.setVisibility(View.GONE);
            this.mErrorImageView.setVisibility(View.GONE);
        }
    }


    protected void getAddressForReferencePoint(LatLng pReferencePoint) {
        if (isSafe()) {
            final Activity lActivity = getActivity();

            // Needs an activity, a provider and a reference point. The request sends
            // mLastMapCenter, which the handler also passes in as pReferencePoint.
            if (lActivity != null && mPlacesProviderEnum != null && pReferencePoint != null) {
                showReverseGeoLoader();

                // The answer is not returned here; it arrives as a ReverseGeocodeResponse to the
                // subscriber from getEventListener.
                PlacesAPI.getInstance().reverseGeocode(this.mLastMapCenter);
            }
        }
    }

    protected void setReverseGeocodedAddress(PointOfInterest pPointOfInterest) {
        this.mLastReverseGeocoded = pPointOfInterest;
        // A null point shows the not-found text, disables confirm and clears mLastMapCenter. A
        // real point shows its address, enables confirm and moves mLastMapCenter to its
        // getSafeLatLng position.
        if (this.mLastReverseGeocoded == null) {
            if (this.mOnMapAddressListener != null) {
                this.mOnMapAddressListener.updateMapAddress(getString(R.string.no_map_address_found));
            }
            this.mConfirmLocationBtn.setEnabled(false);
            this.mLastMapCenter = null;
        }
        else {
            if (this.mOnMapAddressListener != null) {
                this.mOnMapAddressListener.updateMapAddress(pPointOfInterest.getAddress());
            }
            this.mConfirmLocationBtn.setEnabled(true);
            this.mLastMapCenter = pPointOfInterest.getSafeLatLng();
        }
    }

    /**
     * Called at every camera move and lookup: sends the loading text to the host and keeps confirm
     * disabled until a result arrives.
     */
    private void showReverseGeoLoader() {
        if (this.mOnMapAddressListener != null) {
            this.mOnMapAddressListener.updateMapAddress(getString(R.string.getting_map_address));
        }
        this.mConfirmLocationBtn.setEnabled(false);
    }

    @Override
    protected Object getEventListener() {
        // Each call creates a new subscriber that holds this fragment weakly.
        return new EventListener(this);
    }

}
