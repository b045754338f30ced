/*
 * Lets the user find a point of interest, either by typing a search or by picking it on a map, and
 * hands it back to the calling activity as a result. Callers build a RichPoiData with
 * buildBookingData or buildHitchPlanData, turn it into an Intent with createIntent, and start it
 * for a result; start() is a shorter launch path. onCreate binds the views, injects the presenter,
 * reads the extras, restores presenter state, and then sets up the search box and the list tab
 * fragment. Each edit to the search text goes to presenter.onKeywordChanged. The presenter answers
 * through the PoiContract.View methods, which draw results, switch between list and map mode and
 * finish the activity. currentTab records the mode shown and survives recreation through the
 * saved-state bundle.
 */
package com.zalnonia.passenger.richpoi;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.booking.POIAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.utils.HitchRolloutUtils;
import com.zalnonia.passenger.poi.PoiPresenterModule;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.utils.TypefaceUtils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Acts as the presenter's view, as the watcher of the search box, as the listener for list rows
 * and as the listener for map picks, so every user action ends up in a presenter call or a finish
 * with a result.
 */
public class RichPoiActivity extends ATrackedActivity
        implements TextWatcher,
        PoiContract.View,
        PoiRecyclerAdapter.OnPoiItemListener,
        RichPoiMapFragment.OnMapPoiListener {

    public static final String EXTRA_ADDRESS_TYPE = "addressType";
    public static final String EXTRA_REFERENCE_POINT = "referencePoint";
    /**
     * Result keys: EXTRA_POI_RANK holds the list position of the chosen POI, or
     * EXTRA_NOT_FROM_LIST for a map pick. EXTRA_POI_JSON holds the POI wrapped with Parcels, and
     * that POI is null when the user cleared it.
     */
    public static final String EXTRA_POI_RANK = "poiRank";
    public static final String EXTRA_POI_JSON = "poiAsJson";
    public static final String EXTRA_FROM_GRABFOOD = "extraIsFromGrabFood";

    /**
     * Only createIntent writes these keys. An intent built by start() lacks them, so the Bundle
     * getters return false or 0 for them.
     */
    private static final String EXTRA_ENABLE_XCOUNTRY = "isEnableXCountry";
    private static final String EXTRA_SHOW_REMOVE_STOP = "showRemoveStopOption";
    private static final String EXTRA_REQUEST_CODE = "requestCode";
    private static final String EXTRA_MULTI_DROPOFFS = "isMultiDropoffs";
    private static final String EXTRA_CITY_ID = "referenceCityId";
    private static final String EXTRA_HITCHROUTE = "isFromHitchRoute";
    private static final String EXTRA_FROM_HITCH_ON_THE_GO = "isFromHitchOnTheGo";

    /**
     * Default for EXTRA_ADDRESS_TYPE. buildBookingData also turns cross-country off for this
     * address type.
     */
    private static final String ADDRESS_TYPE_PICKUP = "pickup";

    private static final String STATE_CURRENT_TAB = "currentTab";

    /**
     * Values arrive through EXTRA_REQUEST_CODE and only pick the search hint, the analytics state
     * name and the remove-stop rule in buildBookingData. 118 shares the plain drop-off hint.
     */
    private static final int REQUEST_CODE_PICKUP = 106;
    private static final int REQUEST_CODE_DROPOFF = 107;
    private static final int REQUEST_CODE_SUBSEQ_DROPOFF = 108;
    private static final int REQUEST_CODE_FOURTH_DROPOFF = 109;
    private static final int REQUEST_CODE_INITIALISE_SDK_DROPOFF = 118;

    /**
     * Mode ids exchanged with the presenter through selectViewMode and setViewMode, and stored as
     * currentTab.
     */
    private static final int MODE_LIST = 1;
    private static final int MODE_MAP = 3;

    /**
     * Rank reported for a POI that was not picked from the list.
     */
    private static final int EXTRA_NOT_FROM_LIST = -3;

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind.
     */
    @BindView(R.id.rich_poi_view_pickup_title)                  TextView mMapAddress;
    @BindView(R.id.rich_poi_view_search_text)                   EditText mSearchText;
    @BindView(R.id.rich_poi_button_remove_stop)                 TextView mRemoveStopButton;
    @BindView(R.id.rich_poi_view_progress)                      View mProgress;
    @BindView(R.id.rich_poi_button_clear_search)                View mClearButton;
    @BindView(R.id.rich_poi_layout_list_fragment_container)     View mListContainer;
    @BindView(R.id.rich_poi_layout_map_fragment_container)      View mMapContainer;
    @BindView(R.id.rich_poi_icon_menu_list)                     ImageView mListIconMenu;
    @BindView(R.id.rich_poi_icon_menu_map)                      ImageView mMapIconMenu;

    /**
     * Set in injectDependencies. The presenter is built with this activity as its view.
     */
    @Inject PoiContract.Presenter presenter;
    @Inject SDKLocationProvider locationProvider;

    /**
     * Assigned once in addTabFragment during onCreate. showResults, the favourite callbacks and
     * returnPoiResult all dereference it.
     */
    private RichPoiTabFragment tabFragment;
    /**
     * Read in injectDependencies, defaulting to "pickup"; it selects the analytics screen name and
     * is passed to the map fragment.
     */
    private String addressType;
    /**
     * Comes from the extras, or else from the last known device location; it stays null when both
     * are missing.
     */
    private LatLng referencePoint;
    /**
     * When true, picking a POI from the list or the map returns no result and leaves the activity
     * open.
     */
    private boolean fromHitchOnTheGo;
    /**
     * Sent with every keyword to the presenter and given to the tab fragment when it is created.
     */
    private boolean enableXCountry = false;

    private boolean fromGrabFood = false;

    /**
     * Current tab selection
     */
    private int currentTab = MODE_LIST;

    /**
     * Puts in only the address type, the reference point and the EXTRA_FROM_GRABFOOD flag.
     * requestCode is used just for startActivityForResult, so the screen reads request code 0: no
     * hint case matches and the analytics state falls to pick-up.
     */
    public static void start(final Activity activity,
                             final String addressType,
                             final LatLng referencePoint,
                             final int requestCode,
                             final boolean fromGrabFood) {
        Intent activityIntent = new Intent(activity, RichPoiActivity.class);
        activityIntent.putExtra(RichPoiActivity.EXTRA_ADDRESS_TYPE, addressType);
        activityIntent.putExtra(RichPoiActivity.EXTRA_REFERENCE_POINT, referencePoint);
        activityIntent.putExtra(EXTRA_FROM_GRABFOOD, fromGrabFood);
        activity.startActivityForResult(activityIntent, requestCode);
    }

    /**
     * Takes the reference point and city id from the booking's pick-up, or null and 0 when there
     * is none. The remove-stop option is shown when editing the main drop-off while multi drop-off
     * slot 0 is filled, or when editing the fourth drop-off. For example 107 with a POI in slot 0
     * gives true, and 108 gives false. fromHitchOnTheGo is always false here.
     */
    public static RichPoiData buildBookingData(Activity activity,
                                               Booking booking,
                                               TaxiType taxiType,
                                               String addressType,
                                               boolean fromHitchRoute,
                                               int requestCode) {

        // A null taxiType short-circuits to false before the rollout check runs.
        boolean enableXCountry = taxiType != null && taxiType.isGrabHitch() &&
                HitchRolloutUtils.isIntercitySupport(taxiType.getId(), activity);

        PointOfInterest poi = booking.getPickUp();

        // For request code 107, booking.getMultiDropOff() must not be null, because getPoi(0) is
        // called on it.
        boolean hasSecondaryDropOff =
                ((requestCode == REQUEST_CODE_DROPOFF &&
                        booking.getMultiDropOff().getPoi(0) != null) ||
                        requestCode == REQUEST_CODE_FOURTH_DROPOFF);

        // True when the booking has two or more drop-offs. It feeds multiDropoffs, which picks the
        // third-stop remove label and the alternate drop-off hint.
        boolean isXCountryBooking = (booking.getDropOffsCount() > 1);
        LatLng location = poi == null ? null : poi.getSafeLatLng();
        int cityId = poi == null ? 0 : poi.getCityId();

        // addressType must not be null, because equals is called on it. For "pickup" the result is
        // false; for any other type it follows enableXCountry.
        boolean isEnableXCountry = (!addressType.equals(ADDRESS_TYPE_PICKUP)
                ? (enableXCountry ? true : false)
                : false);

        RichPoiData data = RichPoiData.builder()
                .addressType(addressType)
                .referencePoint(location)
                .referenceCityId(cityId)
                .enableXCountry(isEnableXCountry)
                .showRemoveStopOption(hasSecondaryDropOff)
                .requestCode(requestCode)
                .multiDropoffs(isXCountryBooking)
                .fromHitchRoute(fromHitchRoute)
                .fromHitchOnTheGo(false).build();

        return data;
    }

    /**
     * Plan bookings are always marked fromHitchRoute and never show remove-stop or multi drop-off.
     * A null plan gives city 0 and a null reference point. The start coordinates are used only
     * when LatLngUtils accepts them.
     */
    public static RichPoiData buildHitchPlanData(Activity activity,
                                                 HitchPlan hitchPlan,
                                                 String countryId,
                                                 String addressType,
                                                 int requestCode) {
        int cityId = 0;
        LatLng referencePoint = null;

        if (hitchPlan != null) {
            cityId = hitchPlan.getStartCityID();
        }
        // A blank or null countryId disables cross-country without asking the rollout check.
        boolean enableXCountry = !StringUtils.isBlank(countryId) &&
                HitchRolloutUtils.isIntercitySupport(countryId, activity);
        if (hitchPlan != null &&
                LatLngUtils.isValidLatLng(hitchPlan.getStartLatitude(), hitchPlan.getStartLongitude())) {
            referencePoint = new LatLng(hitchPlan.getStartLatitude(), hitchPlan.getStartLongitude());
        }

        RichPoiData data = RichPoiData.builder()
                .addressType(addressType)
                .referencePoint(referencePoint)
                .referenceCityId(cityId)
                .enableXCountry(enableXCountry)
                .fromHitchRoute(true)
                .requestCode(requestCode)
                .showRemoveStopOption(false)
                .multiDropoffs(false)
                .fromHitchOnTheGo(false).build();

        return data;
    }

    /**
     * Copies each of the nine RichPoiData properties into its own extra; onCreate,
     * injectDependencies and handleExtras read them back. A null reference point makes onCreate
     * fall back to the last known location.
     */
    public static Intent createIntent(Activity activity, RichPoiData data) {
        Intent intent = new Intent(activity, RichPoiActivity.class);

        intent.putExtra(EXTRA_ADDRESS_TYPE, data.addressType());
        intent.putExtra(EXTRA_REFERENCE_POINT, data.referencePoint());
        intent.putExtra(EXTRA_CITY_ID, data.referenceCityId());
        intent.putExtra(EXTRA_ENABLE_XCOUNTRY, data.enableXCountry());
        intent.putExtra(EXTRA_SHOW_REMOVE_STOP, data.showRemoveStopOption());
        intent.putExtra(EXTRA_REQUEST_CODE, data.requestCode());
        intent.putExtra(EXTRA_MULTI_DROPOFFS, data.multiDropoffs());
        intent.putExtra(EXTRA_HITCHROUTE, data.fromHitchRoute());
        intent.putExtra(EXTRA_FROM_HITCH_ON_THE_GO, data.fromHitchOnTheGo());
        return intent;
    }

    /**
     * The order matters: views are bound before handleExtras touches them, and injection comes
     * before locationProvider and presenter are used. getIntent().getExtras() must not be null,
     * and both launch paths supply extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rich_poi);
        ButterKnife.bind(this);

        // This also sets addressType, which the presenter module and the analytics screen name
        // depend on.
        injectDependencies();

        Bundle extras = getIntent().getExtras();
        referencePoint = (LatLng) extras.get(EXTRA_REFERENCE_POINT);
        Location userLocation = locationProvider.getLastLocation();
        // The extras take priority over the device location; for example, a booking's pick-up
        // beats the current position.
        if (referencePoint == null && userLocation != null) {
            referencePoint = LatLngUtils.fromLocation(userLocation);
        }

        fromGrabFood = extras.getBoolean(EXTRA_FROM_GRABFOOD);

        enableXCountry = extras.getBoolean(EXTRA_ENABLE_XCOUNTRY);
        fromHitchOnTheGo = extras.getBoolean(EXTRA_FROM_HITCH_ON_THE_GO);
        // Restored before handleExtras, because setupSearchBox fills the box from
        // presenter.getCurrentKeyword().
        presenter.restoreState(savedInstanceState);

        handleExtras(extras);
        // Runs after handleExtras, so the tab fragment and the icon views are in place before the
        // saved tab is applied.
        restoreView(savedInstanceState);
    }

    /**
     * addressType is read here rather than in onCreate because PoiPresenterModule needs it to
     * build the presenter. The hitch-route flag defaults to false when it is absent.
     */
    protected void injectDependencies() {
        Bundle extras = getIntent().getExtras();
        addressType = extras.getString(EXTRA_ADDRESS_TYPE, ADDRESS_TYPE_PICKUP);

        PassengerApplication.from(this).getComponent()
                .createPoiPresenterComponent(new PoiPresenterModule(this, addressType, this,
                        extras.getBoolean(EXTRA_HITCHROUTE, false)))
                .inject(this);
    }

    @Override
    public void internetConnectionChange(boolean isConnected) {
        super.internetConnectionChange(isConnected);
        // After reconnecting, the presenter gets referencePoint again, which may be null.
        if (isConnected) {
            presenter.updateLocation(referencePoint);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the keys that presenter.restoreState and restoreView read back in onCreate.
        presenter.saveState(outState);
        outState.putInt(STATE_CURRENT_TAB, currentTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Handle inputs from the given bundle
     */
    private void handleExtras(Bundle bundle) {
        // The button stays hidden unless the caller asked for it. Its label then follows the multi
        // drop-off flag.
        if (bundle.getBoolean(EXTRA_SHOW_REMOVE_STOP)) {
            updateRemoveStopButton(bundle.getBoolean(EXTRA_MULTI_DROPOFFS));
        }

        // The keyword comes from the presenter, which was restored just before, so a recreated
        // screen shows the earlier search text.
        setupSearchBox(presenter.getCurrentKeyword(), bundle.getInt(EXTRA_REQUEST_CODE),
                bundle.getBoolean(EXTRA_MULTI_DROPOFFS));

        // City id is 0 when the extra is absent, as it is with start().
        addTabFragment(bundle.getInt(EXTRA_CITY_ID));
    }

    /**
     * Restore views
     */
    private void restoreView(Bundle savedInstanceState) {
        // Only on recreation. currentTab is read back from the saved state.
        if (savedInstanceState != null) {
            // Defaults to list mode if the key is missing.
            currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB, MODE_LIST);
            // Only the icon of the restored mode is shown, as setViewMode does when
            // showViewsWithIcon is true.
            if (currentTab == MODE_LIST) {
                showListMode();
                mListIconMenu.setVisibility(View.VISIBLE);
                mMapIconMenu.setVisibility(View.GONE);
            } else {
                showMapMode();
                mListIconMenu.setVisibility(View.GONE);
                mMapIconMenu.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the remove stop button with the label matching the number of drop-offs.
     */
    private void updateRemoveStopButton(boolean hasSubsequentDropOffs) {
        // Label drop3 goes with subsequent drop-offs and drop2 otherwise. showMapMode hides this
        // button.
        mRemoveStopButton.setVisibility(View.VISIBLE);

        if (hasSubsequentDropOffs) {
            mRemoveStopButton.setText(getString(R.string.book_addressbook_removstop_drop3));
        } else {
            mRemoveStopButton.setText(getString(R.string.book_addressbook_removstop_drop2));
        }
    }

    /**
     * Setup search box
     */
    private void setupSearchBox(String searchEntry, int requestCode,
                                boolean hasSubsequentDropOffs) {
        // The text is set before the watcher is attached, so restoring a keyword does not fire
        // onTextChanged or send a new keyword to the presenter.
        mSearchText.setText(searchEntry);
        mSearchText.addTextChangedListener(this);
        // With request code 0 from start(), no case matches and the hint from the layout stays.
        switch (requestCode) {
            case REQUEST_CODE_PICKUP:
                mSearchText.setHint(getString(R.string.rich_poi_search_pickup_hint));
                break;
            case REQUEST_CODE_DROPOFF:
                // For 107, the EXTRA_FROM_GRABFOOD flag takes precedence over the multi drop-off
                // hint.
                if (fromGrabFood) {
                    mSearchText.setHint(getString(R.string.grabfood_pickup_hint));
                } else if (hasSubsequentDropOffs) {
                    mSearchText.setHint(getString(R.string.rich_poi_search_dropoff_cross_country_hint));
                } else {
                    mSearchText.setHint(getString(R.string.rich_poi_search_dropoff_hint));
                }
                break;
            case REQUEST_CODE_SUBSEQ_DROPOFF:
                mSearchText.setHint(getString(R.string.rich_poi_search_stop_2_hint));
                break;
            case REQUEST_CODE_FOURTH_DROPOFF:
                mSearchText.setHint(getString(R.string.rich_poi_search_stop_3_hint));
                break;
            case REQUEST_CODE_INITIALISE_SDK_DROPOFF:
                mSearchText.setHint(getString(R.string.rich_poi_search_dropoff_hint));
                break;
        }
        // Starts with the hint typeface; onTextChanged switches between the text and hint
        // typefaces as the box fills or empties.
        mSearchText.setTypeface(TypefaceUtils.getHintTypeface(this));

        KeyboardUtils.showKeyboard(this, mSearchText);

        Toolbar toolbar = (Toolbar) findViewById(R.id.rich_poi_layout_toolbar);
        setSupportActionBar(toolbar);

        // update tabs
        updateTabIcons();
    }

    /**
     * Adds tab fragments
     */
    private void addTabFragment(int cityId) {
        // Runs once, from onCreate. The tab fragment is reused from the fragment manager if
        // present, otherwise created and added, and keeps the city id and cross-country flag it
        // was built with.
        tabFragment = (RichPoiTabFragment) getSupportFragmentManager()
                .findFragmentByTag(RichPoiTabFragment.logTag);
        // Found by tag after recreation, so the fragment is not added twice to the list container.
        if (tabFragment == null) {
            tabFragment = RichPoiTabFragment.newInstance(cityId, enableXCountry);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.rich_poi_layout_list_fragment_container,
                            tabFragment,
                            RichPoiTabFragment.logTag)
                    .commit();
        }
    }

    /**
     * Adds map fragment
     */
    private void addMapFragment() {
        // Called only from setViewMode on the first switch to map mode, and the tag check keeps a
        // single instance. Its address type, reference point and flag are fixed when it is
        // created. After recreation in map mode, restoreView only shows the container, and the
        // fragment manager restores any map fragment added before.
        if (getSupportFragmentManager().findFragmentByTag(RichPoiMapFragment.logTag) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.rich_poi_layout_map_fragment_container,
                            RichPoiMapFragment.newInstance(addressType,
                                    referencePoint,
                                    fromGrabFood),
                            RichPoiMapFragment.logTag)
                    .commit();
        }
    }

    private String getSearchText() {
        // Trimmed, so a box holding only spaces counts as empty both for the presenter and for the
        // clear button in showListMode.
        return mSearchText.getText().toString().trim();
    }

    /**
     * Hides the search input, the clear button and the remove-stop button, and shows the map
     * address label. The keyboard is dismissed using mMapAddress's window.
     */
    private void showMapMode() {
        currentTab = MODE_MAP;

        mRemoveStopButton.setVisibility(View.GONE);
        mSearchText.setVisibility(View.GONE);
        mClearButton.setVisibility(View.GONE);
        mMapAddress.setVisibility(View.VISIBLE);
        mMapContainer.setVisibility(View.VISIBLE);
        mListContainer.setVisibility(View.GONE);
        updateTabIcons();

        KeyboardUtils.hideKeyboard(mMapAddress);
    }

    private void showListMode() {
        currentTab = MODE_LIST;

        mSearchText.setVisibility(View.VISIBLE);
        // The clear button follows the trimmed text; for example "  " leaves it hidden.
        mClearButton.setVisibility(TextUtils.isEmpty(getSearchText()) ? View.GONE : View.VISIBLE);
        mMapAddress.setVisibility(View.GONE);
        mMapContainer.setVisibility(View.GONE);
        mListContainer.setVisibility(View.VISIBLE);
        updateTabIcons();
    }

    /**
     * The icon of currentTab gets the primary colour and the other icon gets the unselected
     * colour, so currentTab must be set before this is called.
     */
    private void updateTabIcons() {
        if (currentTab == MODE_LIST) {
            mListIconMenu.setColorFilter(
                    ContextCompat.getColor(this, R.color.com_solrazo_passenger_primary_main_color));
            mMapIconMenu.setColorFilter(
                    ContextCompat.getColor(this, R.color.primary_unselected_menu_tab));
        } else {
            mListIconMenu.setColorFilter(
                    ContextCompat.getColor(this, R.color.primary_unselected_menu_tab));
            mMapIconMenu.setColorFilter(
                    ContextCompat.getColor(this, R.color.com_solrazo_passenger_primary_main_color));
        }
    }

    //region [Implemented PoiContract.View methods]

    @Override
    public void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showResults(List<PointOfInterest> pois, boolean fillDistance) {
        // The spinner is hidden before the list is handed to the tab fragment.
        hideLoading();
        tabFragment.showPois(pois);
    }

    @Override
    public void setViewMode(boolean showViewsWithIcon, int viewMode) {
        if (showViewsWithIcon) {
            mListIconMenu.setVisibility(viewMode == MODE_LIST ? View.VISIBLE : View.GONE);
            mMapIconMenu.setVisibility(viewMode == MODE_MAP ? View.VISIBLE : View.GONE);

            if (viewMode == MODE_LIST && currentTab != MODE_LIST) {
                showListMode();
            } else if (viewMode == MODE_MAP && currentTab != MODE_MAP) {
                addMapFragment();
                showMapMode();
            }
        } else {
            mListIconMenu.setVisibility(View.VISIBLE);
            mMapIconMenu.setVisibility(View.VISIBLE);
        }

        // Assigned on both paths, so the saved tab and the next icon colouring follow viewMode
        // even when the containers did not switch.
        currentTab = viewMode;
    }
    //endregion


    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        // Only the exact string "dropoff" gives the drop-off screen; any other value, including
        // null, reports pick-up.
        return "dropoff".equals(addressType)
                ? "POI_DROPOFF"
                : "POI_PICKUP";
    }
    @Override
    public String getAnalyticsStateName() {
        String stateName;
        // 108 and 109 share one state name. 106, 118 and the 0 read for a start() launch all fall
        // to the pick-up state.
        switch (getIntent().getExtras().getInt(EXTRA_REQUEST_CODE)) {
            case REQUEST_CODE_DROPOFF:
                stateName = "SEARCH_ADDRESS_(DROP-OFF)";
                break;
            case REQUEST_CODE_SUBSEQ_DROPOFF:
            case REQUEST_CODE_FOURTH_DROPOFF:
                stateName = "SEARCH ADDRESS_(DROP-OFF-2)";
                break;
            default:
                stateName = "SEARCH_ADDRESS_(PICK-UP)";
        }

        return stateName;
    }

    //region [Implemented Listeners]

    @OnClick(R.id.navigation_imagebutton_back)
    public void onBackClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        setResult(Activity.RESULT_CANCELED);
        finish();
        // Runs after finish(), which only schedules the close, so the tracking call still happens.
        POIAnalytics.trackBack(getAnalyticsStateName());
    }

    @OnClick(R.id.rich_poi_button_clear_search)
    public void onClearSearch(View v) {
        // setText("") then fires onTextChanged, which sends the empty keyword again when isSafe()
        // allows it.
        presenter.onKeywordChanged("", enableXCountry);
        mSearchText.setText("");
    }

    @OnClick(R.id.rich_poi_icon_menu_list)
    public void onMenuListClick(View v) {
        // The mode is not changed here; the presenter's setViewMode callback applies it.
        presenter.selectViewMode(MODE_LIST);
        POIAnalytics.trackListMenuClick(getAnalyticsStateName());
    }

    @OnClick(R.id.rich_poi_icon_menu_map)
    public void onMenuMapClick(View v) {
        presenter.selectViewMode(MODE_MAP);
        POIAnalytics.trackMapMenuClick(getAnalyticsStateName());
    }

    @OnClick(R.id.rich_poi_button_remove_stop)
    public void onRemoveStopClick(View v) {
        // The button does nothing locally; what the user sees depends on the presenter's
        // callbacks.
        presenter.onCloseClicked();
    }

    //endregion

    //region [Implemented TextWatcher]

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The clear button and the typeface follow the raw length. The presenter gets the trimmed
        // text, and only when isSafe() returns true.
        mClearButton.setVisibility(sequence.length() > 0 ? View.VISIBLE : View.GONE);

        if (sequence.length() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            mSearchText.setTypeface(TypefaceUtils.getTextTypeface(this));
        } else {
            mClearButton.setVisibility(View.GONE);
            mSearchText.setTypeface(TypefaceUtils.getHintTypeface(this));
        }

        if (isSafe()) {
            presenter.onKeywordChanged(getSearchText(), enableXCountry);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Do nothing
    }

    //endregion

    /**
     * Get called when POI item is clicked.
     */
    @Override
    public void onPoiClick(PointOfInterest poi, int position) {
        presenter.onPoiClicked(poi, position);
    }

    /**
     * Returns the chosen POI unless the search was opened from Hitch on-the-go.
     */
    @Override
    public void showPoiDetails(PointOfInterest poi, int uiOffset, int position) {
        KeyboardUtils.hideKeyboard(this);

        // With fromHitchOnTheGo set, only the keyboard is hidden; no result is set and the
        // activity stays open.
        if (!fromHitchOnTheGo) {
            returnPoiResult(poi, position);
        }
    }

    /**
     * Closes the search and returns without a POI.
     */
    @Override
    public void closeSearch() {
        KeyboardUtils.hideKeyboard(this);
        // Unlike back, this finishes with RESULT_OK and a null POI.
        finishWithNullPoi();
    }

    /**
     * Get called when a POI should be added as favourite.
     */
    @Override
    public void onAddFavourite(PointOfInterest poi, int position) {
        presenter.addFavourite(poi, position);
    }

    /**
     * Get called when a POI should be removed from favourites.
     */
    @Override
    public void onRemoveFavourite(PointOfInterest poi, int position) {
        presenter.removeFavourite(poi, position);
    }

    /**
     * Get called when new favourite is added.
     */
    @Override
    public void showFavouriteAdded(PointOfInterest poi, int uiOffset, int position) {
        // Analytics records the count after the POI has been added.
        tabFragment.addPoi(poi);
        // Analytics
        POIAnalytics.trackFavouriteChange(poi, position, tabFragment.getPoiCount(), true);
    }

    /**
     * Get called when new favourite is removed.
     */
    @Override
    public void showFavouriteRemoved(PointOfInterest poi, int uiOffset, int position) {
        // The analytics count is read after updatePoi has run.
        tabFragment.updatePoi(poi);
        // Analytics
        POIAnalytics.trackFavouriteChange(poi, position, tabFragment.getPoiCount(), false);
    }

    /**
     * Get called when POI is selected in Map view.
     */
    @Override
    public void onPointOfInterestSelected(PointOfInterest poi) {
        // A null pick or an on-the-go launch is ignored.
        if (poi == null || fromHitchOnTheGo) {
            return;
        }

        // The EXTRA_NOT_FROM_LIST rank (-3) marks a map pick, so the result can be told apart from
        // a list position.
        returnPoiResult(poi, EXTRA_NOT_FROM_LIST);
    }

    /**
     * poi must not be null, since getDistance is called on it after finish(). The count comes from
     * the tab fragment whether the pick came from the list or from the map.
     */
    private void returnPoiResult(PointOfInterest poi, int position) {
        Intent data = new Intent();
        data.putExtra(EXTRA_POI_RANK, position); // May give weird rank for markers on the map
        data.putExtra(EXTRA_POI_JSON, Parcels.wrap((Object) poi));
        setResult(Activity.RESULT_OK, data);
        finish();

        POIAnalytics.trackPoiSelected(getAnalyticsStateName(), poi, position, tabFragment.getPoiCount(),
                poi.getDistance());
    }

    /**
     * Notifies the caller that the user has cleared the POI.
     */
    private void finishWithNullPoi() {
        Intent data = new Intent();
        // The caller unwraps this to null. RESULT_OK with a null POI means "cleared", while back
        // gives RESULT_CANCELED with no data.
        data.putExtra(EXTRA_POI_JSON, Parcels.wrap((Object) null));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onAddressUpdated(String address) {
        // The label is visible only in map mode, so updates that arrive in list mode are not seen
        // until the user switches.
        mMapAddress.setText(address);
    }
}
