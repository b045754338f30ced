/*
 * Shows a map under a fixed center pin so the user can pick a spot, and tells the host activity,
 * which must implement OnMapPoiListener, the address under that spot. onViewCreated checks Play
 * Services and either shows an error view or restores the saved point and center;
 * onActivityCreated adds a child map fragment, and onResume calls requestMap, whose callback runs
 * setupMap to configure the map and register the camera listener. Each camera move stores the new
 * center and restarts a three-second timer on MapPoiHandler. When the timer fires,
 * reverseGeocodeAt looks up that center through the injected places API, and applyPointOfInterest
 * updates the address label, the confirm button and mapCenter. Tapping confirm hands the stored
 * point to the host.
 */
package com.zalnonia.passenger.richpoi;

import android.Manifest;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.booking.POIAnalytics;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.richpoi.ReverseGeocodeResponse;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.di.module.map.MapModule;
import com.zalnonia.passenger.utils.UIUtils;
import com.zalnonia.passenger.widget.MapCenterInitializer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class RichPoiMapFragment extends ASafeFragment implements View.OnClickListener,
        GoogleMap.OnCameraChangeListener {

    /**
     * Keys for the arguments bundle that newInstance writes and onCreateView reads back.
     */
    private static final String extraIsFromGrabFood = "extraIsFromGrabFood";
    private static final String extraAddressType = "addressType";
    private static final String extraReferencePoint = "referencePoint";
    /**
     * Keys for saved state: the point is stored as its JSON string and the center as a Parcelable.
     */
    private static final String stateLastReverseGeocode = "lastReverseGeocode";
    private static final String stateLastMapCenter = "lastMapCenter";

    public static final String logTag = RichPoiMapFragment.class.getSimpleName();

    /**
     * Set by initInjector in onCreate, which runs before any lookup can.
     */
    @Inject
    PlacesAPI placesAPI;

    @BindView(R.id.map_frame)
    protected FrameLayout mMapFrame;
    @BindView(R.id.wannago_map_confirm_btn)
    protected Button mConfirmLocationBtn;
    @BindView(R.id.ll_error_view)
    protected LinearLayout mErrorContainer;
    @BindView(R.id.btn_error_img)
    protected ImageView mErrorImageView;
    @BindView(R.id.tv_error)
    protected TextView mErrorText;
    @BindView(R.id.map_marker_pin)
    protected ImageView mMarkerPinImage;

    /**
     * Null until the map callback runs. onDestroy clears it, and so does setupMap when location
     * permission is missing, which lets requestMap ask for the map again.
     */
    private GoogleMap googleMap;

    /**
     * Created in onCreateView and holds only a weak reference to this fragment; onDestroyView
     * clears its pending messages.
     */
    private MapPoiHandler handler;

    /**
     * The latest camera target, or the coordinates of the last resolved point. A failed lookup
     * sets it to null, and onSaveInstanceState saves it.
     */
    private LatLng mapCenter;
    /**
     * The first camera target, taken from the arguments; when it is null, setupMap falls back to
     * MapCenterInitializer.
     */
    private LatLng referencePoint;

    private String addressType;
    /**
     * The result of the most recent lookup, or null when the response had no result. Confirm sends
     * it, and it is saved in the instance state.
     */
    private PointOfInterest lastPointOfInterest;
    private OnMapPoiListener listener;

    private boolean isFromGrabFood;

    /**
     * An address type of exactly "pickup" selects the pickup button text and green pin; any other
     * value gets the drop-off variants. A null latLng means setupMap picks a default center.
     */
    public static RichPoiMapFragment newInstance(String addressType, LatLng latLng, boolean isFromGrabFood) {
        final RichPoiMapFragment fragment = new RichPoiMapFragment();
        final Bundle args = new Bundle();
        args.putString(extraAddressType, addressType);
        args.putParcelable(extraReferencePoint, latLng);
        args.putBoolean(extraIsFromGrabFood, isFromGrabFood);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initInjector();

        // Retain this fragment across configuration changes
        if (getArguments() != null && getParentFragment() == null) {
            // Only top-level fragments created with arguments are retained. Fragments nested in a
            // parent fragment are not.
            setRetainInstance(true);
        }
    }

    /**
     * Builds a POI subcomponent around a MapModule for the current activity and injects placesAPI.
     * It needs getActivity() to be non-null.
     */
    protected void initInjector() {
        PassengerApplication.from(getActivity()).getComponent()
                .createPoiComponent(new MapModule(getActivity()))
                .inject(RichPoiMapFragment.this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnMapPoiListener; if it does not, attaching fails at once with
        // ClassCastException.
        if (context instanceof RichPoiMapFragment.OnMapPoiListener) {
            listener = (OnMapPoiListener) context;
        } else {
            throw new ClassCastException(context.toString() + " needs to implement OnMapAddressListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The my-location layer is turned off before the map reference is dropped. That call can
        // throw SecurityException when the permission is gone; in that case the reference is still
        // cleared and the exception is logged.
        try {
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(false);
                googleMap = null;
            }
        } catch (SecurityException e) {
            googleMap = null;
            Logger.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rich_poi_fragment_map, container, false);
        ButterKnife.bind(this, view);

        mConfirmLocationBtn.setOnClickListener(this);

        handler = new MapPoiHandler(this);

        // Assumes arguments exist, as newInstance always sets them; without them these calls throw
        // NullPointerException.
        addressType = getArguments().getString(extraAddressType);
        referencePoint = getArguments().getParcelable(extraReferencePoint);
        isFromGrabFood = getArguments().getBoolean(extraIsFromGrabFood);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Three outcomes. If an update is required, the map frame stays but the pin is hidden, and
        // an underlined italic tappable text opens the update dialog through onClick. Any other
        // failure hides both map and pin and shows only the warning image. Success restores state
        // and styles the pin and button.
        final int servicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (servicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            view.findViewById(R.id.map_marker_pin).setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.VISIBLE);
            mErrorContainer.setBackgroundResource(R.drawable.cell_selector_transparent);
            mErrorImageView.setVisibility(View.VISIBLE);
            mErrorImageView.setImageResource(R.drawable.warn_no_gmaps);
            mErrorText.setClickable(true);
            mErrorText.setOnClickListener(this);
            mErrorText.setVisibility(View.VISIBLE);
            SpannableString string = new SpannableString(getString(R.string.tap_to_download_update));
            int length = string.length();
            string.setSpan(new UnderlineSpan(), 0, length, 0);
            string.setSpan(new StyleSpan(Typeface.ITALIC), 0, length, 0);
            mErrorText.setText(string);
        } else if (servicesAvailable != ConnectionResult.SUCCESS) {
            Logger.debug(logTag, "GMS is not available, setup error view");

            view.findViewById(R.id.map_marker_pin).setVisibility(View.GONE);
            mMapFrame.setVisibility(View.GONE);
            mErrorText.setVisibility(View.GONE);
            mErrorText.setClickable(false);

            mErrorContainer.setVisibility(View.VISIBLE);
            mErrorContainer.setBackgroundResource(R.drawable.cell_selector_transparent);
            mErrorImageView.setVisibility(View.VISIBLE);
            mErrorImageView.setImageResource(R.drawable.warn_no_gmaps);
        } else {
            // Restores the point and center only when the keys are present; a retained instance
            // already keeps both fields.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(stateLastReverseGeocode)) {
                    lastPointOfInterest = PointOfInterest.fromJsonString(
                            savedInstanceState.getString(stateLastReverseGeocode));
                }
                if (savedInstanceState.containsKey(stateLastMapCenter)) {
                    mapCenter = savedInstanceState.getParcelable(stateLastMapCenter);
                }
            }

            if (lastPointOfInterest != null) {
                // Pushes the restored address to the host, enables confirm and resets mapCenter to
                // the point's own coordinates.
                applyPointOfInterest(lastPointOfInterest);
            }

            if ("pickup".equals(addressType)) {
                mConfirmLocationBtn.setText(R.string.wannago_map_btn_confirm_pickup);
                mMarkerPinImage.setImageResource(R.drawable.poi_map_pin_green);
            } else {
                mConfirmLocationBtn.setText(isFromGrabFood ? R.string.wannago_map_btn_confirm_dropoff_grabfood :
                        R.string.wannago_map_btn_confirm_dropoff);
                mMarkerPinImage.setImageResource(R.drawable.ic_actionbar_map_contact);
            }
            // Shows the error container with its image and text hidden, leaving it empty until a
            // failure fills it.
            showLoading();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // use map data from lastReverseGeocode
        if (lastPointOfInterest != null) {
            // Parsed back with PointOfInterest.fromJsonString in onViewCreated.
            outState.putString(stateLastReverseGeocode, lastPointOfInterest.toJsonString());
        }

        // latest map position
        if (mapCenter != null) {
            outState.putParcelable(stateLastMapCenter, mapCenter);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentManager fm = getChildFragmentManager();

        // After recreation the child map fragment already exists, so only one is ever added to
        // map_frame.
        SupportMapFragment mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frame);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.map_frame, mapFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check if the map is just not setup
        requestMap();
    }

    /**
     * Does nothing once a map is held. Otherwise it asks the child map fragment for the map, and
     * the callback stores it and runs setupMap.
     */
    private void requestMap() {
        if (googleMap == null) {
            ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_frame))
                    .getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap map) {
                            googleMap = map;
                            setupMap();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the fragment is unsafe or has no host listener.
        if (!isSafe() || listener == null) {
            return;
        }

        switch (v.getId()) {
        case R.id.tv_error:
            // Opens the Play Services update dialog with request code 0.
            GooglePlayServicesUtil.getErrorDialog(
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                    getActivity(), 0).show();
            break;
        case R.id.wannago_map_confirm_btn:
            // The button is enabled only by applyPointOfInterest with a point, which also sets
            // mapCenter, and every camera move disables it again. So the coordinates sent are
            // those of that point.
            if (lastPointOfInterest != null) {
                listener.onPointOfInterestSelected(lastPointOfInterest.withCoords(mapCenter.latitude, mapCenter.longitude));
                if ("pickup".equals(addressType)) {
                    POIAnalytics.trackSetAsPickup(getAnalyticsStateName());
                } else {
                    POIAnalytics.trackSetAsDropoff(getAnalyticsStateName());
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping pending messages stops a delayed lookup from running after the views are gone.
        if (handler != null) {
            handler.removeMessages(MapPoiHandler.MESSAGE_REVERSE_GEOCODE);
            handler.removeMessages(MapPoiHandler.MESSAGE_SHOW_MAP);
        }
        super.onDestroyView();
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "MAP_POI";
    }

    @Override
    protected String getAnalyticsStateName() {
        // Only the exact type "dropoff" gives the drop-off state; every other value, including
        // null, gives the pick-up state.
        return "dropoff".equals(addressType) ? "SEARCH_ADDRESS_(DROP-OFF)" :
                "SEARCH_ADDRESS_(PICK-UP)";
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Debounces lookups: each move cancels the pending message and sets a new three-second
        // delay. For example, moves at 0 s, 1 s and 2 s produce one lookup at 5 s, for the center
        // reached at 2 s.
        showLoadingAddress();

        mapCenter = cameraPosition.target;

        handler.removeMessages(MapPoiHandler.MESSAGE_REVERSE_GEOCODE);
        handler.sendEmptyMessageDelayed(MapPoiHandler.MESSAGE_REVERSE_GEOCODE, 3000);
    }

    /**
     * Method to setup some map parameter
     */
    private synchronized void setupMap() {
        // Skipped when the fragment is no longer safe, for example when the map callback arrives
        // late.
        if (!isSafe()) {
            return;
        }

        // Without fine-location permission this returns before the camera listener is registered,
        // so no address lookups run. googleMap is cleared, so requestMap asks again on resume.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            googleMap = null;
            return;
        }

        Logger.debug(logTag, "Called setupMap");

        showLoading();

        // Set whatever parameters going to be needed
        googleMap.setMyLocationEnabled(true);

        // Turns off the indoor, traffic and building layers.
        googleMap.setIndoorEnabled(false);
        googleMap.setTrafficEnabled(false);
        googleMap.setBuildingsEnabled(false);

        googleMap.setOnCameraChangeListener(this);

        // Converts 80 dp to pixels; at a density of 2.0 that is 160 px. The padding shrinks the
        // area the camera centers on, so the target reported to onCameraChange sits 40 dp above
        // the middle of the view.
        int mapPaddingBottomDp = 80;
        int mapPaddingBottomPx = UIUtils.dpToPx(mapPaddingBottomDp, getResources().getDisplayMetrics());

        googleMap.setPadding(0, 0, 0, mapPaddingBottomPx);

        // Change some UI Settings
        final UiSettings settings = googleMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);
        settings.setCompassEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setMapToolbarEnabled(false);
        settings.setTiltGesturesEnabled(false);

        // Falls back to a default center when the arguments carried no point.
        if (referencePoint == null) {
            Logger.debug(logTag, "Using MapCenterInitializer");
            referencePoint = new MapCenterInitializer(getActivity()).getDefaultCenter();
        }

        // The listener is already registered, so this move also starts the first delayed lookup.
        final CameraPosition position = CameraPosition.builder()
                .zoom(14.0f)
                .target(referencePoint).build();

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /**
     * Guarded by isSafe because it can run before the view exists or after it is gone.
     */
    private void showLoading() {
        if (isSafe()) {
            mErrorContainer.setVisibility(View.VISIBLE);
            mErrorText.setVisibility(View.GONE);
            mErrorImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Skips the call when the fragment is unsafe or there is no center. The subscription is
     * disposed at DESTROY. An error is only logged, which leaves the label on loading and the
     * button disabled.
     */
    protected void reverseGeocodeAt(LatLng latLng) {
        if (!isSafe() || latLng == null) {
            return;
        }

        showLoadingAddress();

        placesAPI.reverseGeocode(latLng)
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                 .subscribe(new Consumer<ReverseGeocodeResponse>() {
                     @Override
                     public void accept(ReverseGeocodeResponse response) throws Exception {
                         // A response without a result stores null, which shows the unknown label
                         // and disables confirm.
                         if (response != null) {
                             PointOfInterest result = null;
                             if (response.getResult() != null) {
                                 result = response.getResult().getPointOfInterest(response.getUuid());
                             }
                             lastPointOfInterest = result;
                             applyPointOfInterest(result);
                         }
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         Logger.logException(throwable);
                     }
                 });
    }

    /**
     * Null shows the unknown label, disables confirm and clears mapCenter. A point shows its
     * address, enables confirm and sets mapCenter to the point's coordinates.
     */
    protected void applyPointOfInterest(PointOfInterest pointOfInterest) {
        if (pointOfInterest == null) {
            if (listener != null) {
                listener.onAddressUpdated(getString(R.string.wannago_map_label_unknown));
            }
            mConfirmLocationBtn.setEnabled(false);
            mapCenter = null;
        } else {
            if (listener != null) {
                listener.onAddressUpdated(pointOfInterest.getAddress());
            }
            mConfirmLocationBtn.setEnabled(true);
            mapCenter = pointOfInterest.getSafeLatLng();
        }
    }

    /**
     * Shows the loading label and disables confirm until the next lookup finishes. Unlike
     * showLoading, it has no isSafe guard.
     */
    private void showLoadingAddress() {
        if (listener != null) {
            listener.onAddressUpdated(getString(R.string.loading));
        }
        mConfirmLocationBtn.setEnabled(false);
    }

    /**
     * The returned object holds only a weak reference to this fragment and declares no handler
     * methods.
     */
    @Override
    protected Object getEventListener() {
        return new EventListener(this);
    }

    /**
     * onAddressUpdated receives the loading text, the unknown label or a resolved address;
     * onPointOfInterestSelected fires only when confirm is tapped.
     */
    public interface OnMapPoiListener {

        void onPointOfInterestSelected(PointOfInterest pointOfInterest);

        void onAddressUpdated(String address);
    }

    private static final class EventListener {

        private final WeakReference<RichPoiMapFragment> fragmentRef;

        public EventListener(RichPoiMapFragment listener) {
            fragmentRef = new WeakReference<>(listener);
        }
    }

    /**
     * Static, with a weak reference, so a delayed message does not keep the fragment reachable.
     */
    private static final class MapPoiHandler extends Handler {

        /**
         * handleMessage acts only on MESSAGE_REVERSE_GEOCODE; any other code is ignored.
         */
        public static final int MESSAGE_REVERSE_GEOCODE = 42;
        public static final int MESSAGE_SHOW_MAP = 43;

        final WeakReference<RichPoiMapFragment> fragmentRef;

        public MapPoiHandler(RichPoiMapFragment context) {
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            RichPoiMapFragment fragment = fragmentRef.get();
            // Drops the message if the fragment has been collected or is no longer safe.
            if (fragment == null || !fragment.isSafe()) {
                return;
            }

            switch (msg.what) {
            case MESSAGE_REVERSE_GEOCODE:
                fragment.reverseGeocodeAt(fragment.mapCenter);
                break;
            }
        }

    }

}
