/*
 * Runs a tabbed place search in which each tab belongs to one applicable places provider. The text
 * in the search field becomes a PlacesAPIRequest, and the pager adapter passes it to the fragment
 * on the current tab only. Typing schedules a delayed search through a static handler. The Search
 * key and a tab change search at once, and a new launch searches after the same delay. A loader
 * keeps the favourite UIDs current, and that list is passed with every request. The reference
 * point, search type and search mode come from the launching intent and are replaced by saved
 * state when the activity is recreated.
 */
package com.zalnonia.passenger.poi;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.poi.model.PlacesAPIRequest;
import com.solrazo.passenger.utils.LatLngUtils;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.poi.tabs.MapPoiFragment;
import com.zalnonia.passenger.utils.KeyboardUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A search-bar-driven activity to let passenger search a poi
 * User Case: ordering pick-up address, ordering drop-off address, managing favourites (add/delete), saving passenger's favourites address
 */
@Deprecated
public class PoiActivity extends ATrackedActivity implements LoaderManager.LoaderCallbacks<List<String>>,
        ViewPager.OnPageChangeListener, TextWatcher, View.OnClickListener, TextView.OnEditorActionListener, MapPoiFragment.OnMapAddressListener {
    private static final String TAG = PoiActivity.class.getSimpleName();

    private EditText mSearchField;
    private TextView mMapAddress;
    private View mClearButton;
    private ViewPager mViewPager;
    private AppBarLayout mAppBarLayout;

    private PoiPagerAdapter mPoiPagerAdapter;
    private Handler mSearchDelayHandler;
    /**
     * One provider per tab, in tab order, so a ViewPager position indexes this array directly; its
     * length sets the tab count.
     */
    private PlacesProviderEnum[] mPlacesProviders;

    /**
     * Point that searches centre on; it may stay null, and getReferencePoint then supplies a
     * fallback for each request.
     */
    private LatLng mLastReferencePoint;
    /**
     * Address type; 1 and 2 give the request a sortBy of 1 or 2, and any other value leaves sortBy
     * at 0.
     */
    private int mLastSearchType;

    /**
     * 1 when a keyword is present, 2 when it is empty; recomputed on every request and kept in
     * saved state.
     */
    private int mLastSearchMode;
    /**
     * Not put in saved state, but re-read from the intent on each create.
     */
    private int mLastReferenceCityId;

    /**
     * Debounce window: a typed search runs only once 750 ms pass with no further text change.
     */
    private static final int DELAY_MILLIS = 750;
    private boolean mIsEnableXCountry = false;
    private boolean mIsGrabFood = false;

    /**
     * Empty until the favourites loader first delivers, then replaced by each load result.
     */
    private List<String> mFavoritesUID = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_poi);
        mPlacesProviders = PlacesProviderEnum.getApplicablePlaceProviders();
        // Loader id 0 starts the favourites loader; its results arrive in onLoadFinished.
        getSupportLoaderManager().initLoader(0, null, this);
        // default search mode, used when the keyword is empty
        mLastSearchMode = 2;

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing type defaults to 1, the same type that gives the green highway line below.
            mLastSearchType = bundle.getInt("addressType", 1);
            mLastReferencePoint = (LatLng) bundle.get("referencePoint");
            mLastReferenceCityId = bundle.getInt("referenceCityId");
            mIsEnableXCountry = bundle.getBoolean("isEnableXCountry");

            // With no point in the intent, use the last device location; if that is null too, the
            // field stays null.
            if (mLastReferencePoint == null && SDKLocationProvider
                    .getInstance().getLastLocation() != null) {
                mLastReferencePoint = LatLngUtils
                        .fromLocation(SDKLocationProvider.getInstance().getLastLocation());
            }

            mIsGrabFood = bundle
                    .getBoolean("extraIsFromGrabFood");
        }
        // after activity is killed
        if (savedInstanceState != null) {
            // Restored values overwrite the intent values read above, so a recreated screen keeps
            // its own point, type and mode.
            mLastReferencePoint = savedInstanceState.getParcelable("mLastReferencePoint");
            mLastSearchType = savedInstanceState.getInt("mLastSearchType");
            mLastSearchMode = savedInstanceState.getInt("mLastSearchMode");
        }

        // Fragments get the reference point as it stands at this moment; later requests carry
        // their own point.
        mPoiPagerAdapter = new PoiPagerAdapter(getSupportFragmentManager(), mPlacesProviders, mLastSearchType, mLastReferencePoint, mIsGrabFood);
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mPoiPagerAdapter);
        // cache all tabs
        mViewPager.setOffscreenPageLimit(4);

        // With more than one provider, the pager opens on the second tab instead of the first.
        if (mPlacesProviders.length > 1) {
            mViewPager.setCurrentItem(1);
        }

        SlidingTabStrip slidingTabStrip = (SlidingTabStrip) findViewById(R.id.sliding_tabs);
        slidingTabStrip.setViewPager(mViewPager);
        slidingTabStrip.setOnPageChangeListener(this);

        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);

        // setup search message box
        mSearchField = (EditText) findViewById(R.id.et_search);
        // setup customize action bar
        int addressType = getIntent().getIntExtra("addressType", 0);
        // The raw extra defaults to 0 here, so a missing type sets no hint, although
        // mLastSearchType treats it as 1.
        switch (addressType) {
            case 1:
                mSearchField.setHint(getString(R.string.pickup_search_box_hint));
                break;
            case 2:
                mSearchField.setHint(mIsGrabFood ? getString(R.string.grabfood_search_box_hint) : getString(R.string.dropoff_search_box_hint));

                // A drop-off search opens the keyboard straight away.
                KeyboardUtils.showKeyboard(this, mSearchField);
                break;
            default:
        }

        mSearchField.setOnEditorActionListener(this);
        mSearchField.addTextChangedListener(this);

        mMapAddress = (TextView) findViewById(R.id.et_map_address);
        ImageView imgHighwayLine = (ImageView) findViewById(R.id.img_highway_line);
        // Green line for type 1, the default line for every other type.
        if (mLastSearchType == 1) {
            imgHighwayLine.setImageResource(R.drawable.map_highway_line_green);
        } else {
            imgHighwayLine.setImageResource(R.drawable.map_highway_line);
        }
        mClearButton = findViewById(R.id.btn_clear);
        mClearButton.setOnClickListener(this);

        // trigger search in order to perform search while app re-launched
        triggerSearch();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys must match the ones read back in onCreate.
        outState.putParcelable("mLastReferencePoint", mLastReferencePoint);
        outState.putInt("mLastSearchType", mLastSearchType);
        outState.putInt("mLastSearchMode", mLastSearchMode);

        super.onSaveInstanceState(outState);
    }

    /**
     * Only the tab on screen searches; other tabs get the current request when onPageSelected
     * selects them.
     */
    public void onClickSearch() {
        int currPosition = mViewPager.getCurrentItem();
        PlacesAPIRequest placesAPIRequest = getPlacesAPIRequest();
        mPoiPagerAdapter.doSearch(placesAPIRequest, mFavoritesUID, currPosition);
    }

    /**
     * Also updates mLastSearchMode as a side effect. Example: keyword "" with type 2 gives mode 2
     * and sortBy 2; keyword "cafe" with type 1 gives mode 1 and sortBy 1.
     */
    public PlacesAPIRequest getPlacesAPIRequest() {
        String keyword = getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            mLastSearchMode = 2;
        } else {
            mLastSearchMode = 1;
        }
        LatLng refPoint = getReferencePoint();

        int sortBy = 0;
        switch (mLastSearchType) {
            case 1:
                sortBy = 1;
                break;
            case 2:
                sortBy = 2;
                break;
            default:
                break;
        }

        // Result limit 10 and MFU limit 5 are the same on every request.
        return new PlacesAPIRequest.Builder(refPoint.latitude, refPoint.longitude)
                .refCityId(mLastReferenceCityId)
                .keyword(keyword)
                .searchType(mLastSearchType)
                .searchMode(mLastSearchMode)
                .resultLimit(10)
                .mfuLimit(5)
                .sortBy(sortBy)
                .xCountry(mIsEnableXCountry)
                .build();
    }

    /**
     * Never returns null: the stored point comes first, then the last device location, then 0,0.
     * The fallback is not stored, so the location is looked up again on each request.
     */
    private LatLng getReferencePoint() {
        LatLng referencePoint = mLastReferencePoint;

        if (referencePoint == null) {
            Location location = SDKLocationProvider.getInstance().getLastLocation();

            if (location != null) {
                referencePoint = LatLngUtils.fromLocation(location);
            } else {
                referencePoint = new LatLng(0, 0);
            }
        }

        return referencePoint;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        // Searches first so the newly shown tab receives the current keyword, then switches the
        // header between the text field and the map address.
        onClickSearch();
        if (mPlacesProviders[position] == PlacesProviderEnum.MAP) {
            KeyboardUtils.hideKeyboard(this);
            mSearchField.setVisibility(View.GONE);
            mClearButton.setVisibility(View.GONE);
            mMapAddress.setVisibility(View.VISIBLE);
        } else {
            mSearchField.setVisibility(View.VISIBLE);
            // The clear button shows only when the field holds text.
            mClearButton.setVisibility(TextUtils.isEmpty(mSearchField.getText()) ? View.GONE : View.VISIBLE);
            mMapAddress.setVisibility(View.GONE);
        }

        // Expands the app bar, animated, on every tab change.
        mAppBarLayout.setExpanded(true, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do
    }

    /**
     * Each call removes any pending message 99 and posts a new one, so several quick keystrokes
     * lead to one search 750 ms after the last. Nothing is scheduled unless isSafe() returns true.
     * The handler is created on first use and set to null in onDestroy.
     */
    private void triggerSearch() {
        if (isSafe()) {
            if (mSearchDelayHandler == null) {
                mSearchDelayHandler = new MyHandler(this);
            }
            mSearchDelayHandler.removeMessages(99);

            mSearchDelayHandler.sendEmptyMessageDelayed(99, DELAY_MILLIS);
        }
    }

    /**
     * Static and holding only a weak reference, so a delayed message does not keep a finished
     * activity reachable; the message is dropped if the activity has been collected.
     */
    private static final class MyHandler extends Handler {
        private final WeakReference<PoiActivity> mActivityRef;

        protected MyHandler(PoiActivity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 99) {
                PoiActivity activity = mActivityRef.get();
                if (activity != null) {
                    String searchString = activity.getKeyword();

                    // One or two characters do not search. Example: "ca" waits, "caf" searches,
                    // and clearing the field searches again in mode 2.
                    if (searchString.length() >= 3 || (searchString.length() == 0)) {
                        activity.onClickSearch();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending delayed search so none fires during or after teardown.
        if (mSearchDelayHandler != null) {
            mSearchDelayHandler.removeMessages(99);
            mSearchDelayHandler = null;
        }
        if (mSearchField != null) {
            mSearchField.removeTextChangedListener(this);
        }

        super.onDestroy();
    }

    public void onClickGoBack(View view) {
        // Going back returns RESULT_CANCELED with an empty intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Not trimmed, so spaces count toward the three-character rule and make the keyword non-empty.
     */
    public String getKeyword() {
        return mSearchField.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change, including clearing the field, restarts the delay.
        triggerSearch();
        mClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getAnalyticsScreenName() {
        // Stays empty for any address type other than 1 or 2, and when there is no intent.
        String analyticsScreenName = "";
        Intent intent = getIntent();
        if (intent != null) {
            int addressType = intent.getIntExtra("addressType", 0);
            switch (addressType) {
                case 1:
                    analyticsScreenName = "POI_PICKUP";
                    break;
                case 2:
                    analyticsScreenName = "POI_DROPOFF";
                    break;
                default:
                    break;
            }
        }

        return analyticsScreenName;
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    @Override
    public Loader<List<String>> onCreateLoader(int id, Bundle args) {
        // Called only when LoaderManager has no loader for the id; an existing loader is reused
        // across configuration changes.
        return new PoiLoaderManager(this);
    }

    @Override
    public void onLoadFinished(Loader<List<String>> loader, List<String> data) {
        // A null result keeps the previous list; a non-null result replaces it by reference.
        if (isSafe() && data != null) {
            mFavoritesUID = data;
        }
    }

    @Override
    public void onLoaderReset(Loader<List<String>> loader) {
        // nothing to do
    }

    @Override
    protected Object getEventListener() {
        // no event bus
        return null;
    }

    // handle "Search" option or Enter key in soft keyboard
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Handles the IME Search action or an Enter key event; event can be null for IME actions,
        // hence the null check.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            onClickSearch();
            KeyboardUtils.hideKeyboard(this);
            if (mSearchField != null) {
                mSearchField.clearFocus();
            }
            // Returning true consumes the action; any other action returns false and goes on to
            // default handling.
            handled = true;
        }
        return handled;
    }

    @Override
    public void onClick(View view) {
        // Only the clear button is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_clear:
                if (mSearchField != null && mSearchField.getEditableText() != null) {
                    // Clearing fires onTextChanged, which hides this button and schedules a search
                    // with an empty keyword.
                    mSearchField.getEditableText().clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateMapAddress(String address) {
        // Called by the map fragment; this text stands in for the search field while the map tab
        // is shown.
        mMapAddress.setText(address);
    }

    @Override
    public void finish() {
        // Hides the keyboard on every exit path, including onClickGoBack.
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }
}
