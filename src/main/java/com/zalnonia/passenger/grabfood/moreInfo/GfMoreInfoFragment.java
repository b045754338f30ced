/*
 * Shows a restaurant's details: name, cuisine, description, address, hours and halal badge, plus
 * an icon used as a recenter button and a small lite-mode map pinned at the restaurant. The
 * restaurant arrives as a Parceler-wrapped argument built by newInstance and read in onCreate, and
 * onCreateView binds the text. onActivityCreated adds the child map fragment if none exists, and
 * onResume requests the map so that onMapReady can store it and run setupMap. A Google Play
 * services check in onViewCreated picks the map-area layout, and the error text's click opens the
 * update dialog.
 */
package com.zalnonia.passenger.grabfood.moreInfo;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.Restaurant;
import com.solrazo.passenger.rest.model.grabfood.nearbyRestaurant.RestaurantData;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.R;

import org.parceler.Parcels;

public class GfMoreInfoFragment extends ASafeFragment implements View.OnClickListener, OnMapReadyCallback {

    public static final String TAG = GfMoreInfoFragment.class.getSimpleName();

    /**
     * Map and Play services views, found in onCreateView and toggled by onViewCreated and
     * showFallbackView.
     */
    protected FrameLayout mapContainer;
    protected TextView playServicesErrorText;
    protected ImageView playServicesErrorIcon;
    protected LinearLayout playServicesContainer;
    private TextView nameText;
    private TextView cuisineText;
    private TextView descriptionText;
    private TextView addressText;
    private TextView hoursText;
    private ImageView recenterButton;
    private View halalBadge;
    /**
     * Null until onMapReady delivers the map and again after onDestroy; loadMap and the recenter
     * click test it before use.
     */
    private GoogleMap googleMap;
    private Restaurant restaurant;

    /**
     * Wraps the restaurant with Parceler under "EXTRA_RESTAURANT", the key onCreate reads back, so
     * the fragment expects to be created through this factory.
     */
    public static GfMoreInfoFragment newInstance(Restaurant restaurant) {
        GfMoreInfoFragment fragment = new GfMoreInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_RESTAURANT", Parcels.wrap(restaurant));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; the unwrapped restaurant is then used by
        // bindRestaurant, setupMap and the recenter click.
        restaurant = Parcels.unwrap(getArguments().getParcelable("EXTRA_RESTAURANT"));
        // Without this call onCreateOptionsMenu is never invoked, so no menu items would be
        // cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // clear all items
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grab_food_restaurant_more_info, container, false);

        playServicesContainer = (LinearLayout) view.findViewById(R.id.map_container_play_service_unavailable);
        playServicesErrorText = (TextView) view.findViewById(R.id.play_services_error_text);
        playServicesErrorIcon = (ImageView) view.findViewById(R.id.play_services_error_icon);
        mapContainer = (FrameLayout) view.findViewById(R.id.fragment_map);
        // The bottom gradient over the map is hidden on this screen.
        View mapFade = view.findViewById(R.id.gradient_bottom);
        mapFade.setVisibility(View.GONE);

        nameText = (TextView) view.findViewById(R.id.name_text);
        cuisineText = (TextView) view.findViewById(R.id.cuisine_text);
        descriptionText = (TextView) view.findViewById(R.id.description_text);
        addressText = (TextView) view.findViewById(R.id.address_text);
        hoursText = (TextView) view.findViewById(R.id.hours_text);
        recenterButton = (ImageView) view.findViewById(R.id.recenter_button);
        halalBadge = view.findViewById(R.id.restaurant_halal_badge);

        // The fragment is its own click listener, and onClick tells taps apart by view id.
        recenterButton.setOnClickListener(this);

        // Text is bound during view creation, before any map exists, so the details show even if
        // the map never loads.
        bindRestaurant();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        // After recreation the child manager already holds the map fragment, so a second one is
        // not added to the same container.
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.fragment_map);

        if (mapFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            GoogleMapOptions options = new GoogleMapOptions();
            // Lite mode renders a static map image with limited interaction.
            options.liteMode(true);
            mapFragment = SupportMapFragment.newInstance(options);
            fragmentTransaction.add(R.id.fragment_map, mapFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActionBarTitle(getString(R.string.more_info_button));

        // The Play services status code picks one of the three layouts below.
        int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());

        switch (checkGooglePlayServices) {
            // An outdated Play services install shows the error icon and an underlined, italic,
            // clickable message; tapping it reaches onClick, which opens the update dialog.
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                view.findViewById(R.id.no_pinned_location_fare_text).setVisibility(View.GONE);
                playServicesContainer.setVisibility(View.VISIBLE);
                playServicesContainer.setBackgroundResource(R.color.gf_more_info_fragment_play_services_container_color);
                playServicesErrorIcon.setVisibility(View.VISIBLE);
                playServicesErrorIcon.setImageResource(R.drawable.ic_play_services_error);
                playServicesErrorText.setClickable(true);
                playServicesErrorText.setOnClickListener(this);
                playServicesErrorText.setVisibility(View.VISIBLE);
                SpannableString policiesErrorSpannableText = new SpannableString(getString(R.string.play_services_not_available));
                // Both spans cover the whole string, from 0 to its length.
                final int length = policiesErrorSpannableText.length();
                policiesErrorSpannableText.setSpan(new UnderlineSpan(), 0, length, 0);
                policiesErrorSpannableText.setSpan(new StyleSpan(Typeface.ITALIC), 0, length, 0);
                playServicesErrorText.setText(policiesErrorSpannableText);
                break;

            case ConnectionResult.SUCCESS:
                // When Play services is available, the container is shown with the error icon and
                // text hidden.
                showFallbackView();
                break;

            default:
                // Any other status hides the map and shows only the icon, with the text made
                // unclickable so it cannot open the dialog.
                view.findViewById(R.id.no_pinned_location_fare_text).setVisibility(View.GONE);
                mapContainer.setVisibility(View.GONE);
                playServicesErrorText.setVisibility(View.GONE);
                playServicesErrorText.setClickable(false);
                playServicesContainer.setVisibility(View.VISIBLE);
                playServicesContainer.setBackgroundResource(R.color.gf_more_info_fragment_play_services_container_color);
                playServicesErrorIcon.setVisibility(View.VISIBLE);
                playServicesErrorIcon.setImageResource(R.drawable.ic_play_services_error);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // setMyLocationEnabled can throw SecurityException when location permission is missing;
        // the map reference is dropped on both paths, and the exception is logged.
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

    private void bindRestaurant() {
        // Without restaurant data nothing is bound and the views keep their layout defaults; the
        // address, hours and icon are each skipped when absent.
        if (restaurant == null || restaurant.getRestaurantData() == null) {
            return;
        }
        RestaurantData restaurantData = restaurant.getRestaurantData();
        if (restaurant.getAddress() != null) {
            nameText.setText(restaurant.getAddress().getName());
        }
        cuisineText.setText(restaurantData.getCuisine());
        descriptionText.setText(restaurantData.getDescription());
        if (restaurant.getAddress() != null) {
            addressText.setText(restaurant.getAddress().getCombinedAddress());
        }
        if (restaurantData.getServiceHours() != null) {
            hoursText.setText(restaurantData.getServiceHours().getDisplayedHours());
        }
        if (!TextUtils.isEmpty(restaurantData.getIconHref())) {
            // The restaurant icon replaces the recenter button's image, with the stock recenter
            // drawable as placeholder while it loads.
            ImageDownloader.getPicasso(getContext()).load(restaurantData.getIconHref()).fit().placeholder(R.drawable.ic_recenter).into(recenterButton);
        }
        halalBadge.setVisibility(restaurantData.getHalal() ? View.VISIBLE : View.GONE);
    }

    /**
     * No analytics screen name, state name or event listener is supplied for this fragment.
     */
    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    protected String getAnalyticsStateName() {
        return null;
    }

    @Override
    protected Object getEventListener() {
        return null;
    }


    @Override
    public void onClick(View view) {
        // Taps are ignored whenever isSafe() is false.
        if (!isSafe()) {
            return;
        }

        switch (view.getId()) {
            case R.id.play_services_error_text:
                // Shows the Play services dialog for the update-required status, the same case
                // that made this text clickable.
                GooglePlayServicesUtil.getErrorDialog(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, getActivity(), 0).show();
                break;
            case R.id.recenter_button:
                //noinspection ConstantConditions
                if (googleMap != null) {
                    // Keeps the camera's current zoom, bearing and tilt and only moves the target
                    // back to the restaurant, with animation.
                    LatLng position = restaurant.getLatlng().createLatLng();
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.zoom(googleMap.getCameraPosition().zoom);
                    builder.bearing(googleMap.getCameraPosition().bearing);
                    builder.tilt(googleMap.getCameraPosition().tilt);
                    builder.target(position);
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for the map again unless one is already held.
        loadMap();
    }

    private void loadMap() {
        if (googleMap == null) {
            // Relies on the map fragment added in onActivityCreated being registered under the map
            // container id; the callback lands in onMapReady.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_map);
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Configures the map only when the fragment is safe and fine-location permission is granted;
     * otherwise the map gets no marker and no camera move. Extra layers and controls are switched
     * off and a pickup pin titled with the address name, or null, is placed at the restaurant. The
     * camera then jumps to the pin at zoom 14 without animation.
     */
    private synchronized void setupMap() {
        if (isSafe() && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showFallbackView();
            googleMap.setMyLocationEnabled(false);
            googleMap.setIndoorEnabled(false);
            googleMap.setTrafficEnabled(false);
            googleMap.setBuildingsEnabled(false);
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setIndoorLevelPickerEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            LatLng position = restaurant.getLatlng().createLatLng();
            googleMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_grab_food_place_pin_pickup)).title(restaurant.getAddress() != null ? restaurant.getAddress().getName() : null));
            CameraPosition cameraPosition = CameraPosition.builder().zoom(14).target(position).build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Shows the Play services container with its error icon and text hidden; a successful Play
     * services check and setupMap both call it.
     */
    private void showFallbackView() {
        if (isSafe()) {
            playServicesContainer.setVisibility(View.VISIBLE);
            playServicesErrorText.setVisibility(View.GONE);
            playServicesErrorIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The field is set before setupMap, which reads the field rather than the argument.
        this.googleMap = googleMap;
        setupMap();
    }
}
