/*
 * Hosts the rewards screen: a toolbar with a search field above a ViewPager of reward tabs.
 * onCreate reads a RewardsActivityData from the launching intent. If that data has no reference
 * point, it falls back to the device's last known location. It builds the toolbar before anything
 * that needs its search field or tooltip anchor. Typing restarts a delayed search in
 * RewardsSearchHandler, which later calls refreshSearchResults to push the trimmed text into the
 * visible tab; a page change does the same at once. The analytics state follows whichever tab is
 * visible.
 */
package com.zalnonia.passenger.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.google.android.gms.R;
import com.google.android.gms.maps.model.LatLng;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.v3.models.Business;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ASafeFragment;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.loyalty.catalouge.AllRewardsFragment;
import com.zalnonia.passenger.loyalty.membership.RewardTabFragment;
import com.zalnonia.passenger.loyalty.utils.RewardsActivityData;
import com.zalnonia.passenger.loyalty.wallet.SavedRewardsFragment;
import com.zalnonia.passenger.loyalty.widget.RewardsSearchTooltip;
import com.zalnonia.passenger.utils.KeyboardUtils;
import com.zalnonia.passenger.widget.ATooltipView;

import java.util.ArrayList;

public class RewardsActivity extends ATrackedActivity implements ViewPager.OnPageChangeListener, TextWatcher, View.OnClickListener, BusinessHolder {
    public static final String TAG = RewardsActivity.class.getSimpleName();

    /**
     * These toolbar views are set in setupToolbar and stay null until it runs.
     */
    private EditText searchEditText;
    private View clearButton;
    private View tooltipAnchor;

    /**
     * Set from data.isOutedOut(). When true, only the all-rewards page is built and the tab strip
     * is hidden.
     */
    private boolean allRewardsOnly;

    private RewardsSearchTooltip searchTooltip;
    private LatLng location;

    /**
     * Holds data.getUsingRewardId(), which is passed to each page fragment.
     */
    private String source;
    private String analyticsState;

    /**
     * The request code comes from data, so the caller's onActivityResult has to match against
     * data.getRequestCode().
     */
    public static void startForResult(Activity activity, RewardsActivityData data) {
        Intent intent = new Intent(activity, RewardsActivity.class);
        intent.putExtra("extra_data", data);
        activity.startActivityForResult(intent, data.getRequestCode());
    }

    public static void start(Activity activity, RewardsActivityData data) {
        Intent intent = new Intent(activity, RewardsActivity.class);
        intent.putExtra("extra_data", data);
        activity.startActivity(intent);
    }

    /**
     * Builds the same intent as start() without launching it, leaving the launch to the caller.
     */
    public static Intent createIntent(Activity activity, RewardsActivityData data) {
        Intent intent = new Intent(activity, RewardsActivity.class);
        intent.putExtra("extra_data", data);
        return intent;
    }

    private Business business;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private RewardsSearchHandler searchHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);

        // Both the extras and the parcelable are assumed present. A launch without "extra_data"
        // throws on the first data call below.
        RewardsActivityData data = (RewardsActivityData) getIntent().getExtras()
            .getParcelable("extra_data");

        // Created before any text listener is attached, because onTextChanged calls it without a
        // null check.
        searchHandler = new RewardsSearchHandler(this);

        allRewardsOnly = data.isOutedOut();
        location = data.getReferencePoint();
        source = data.getUsingRewardId();
        business = data.getBusiness();

        // A location from data wins. The device's last known location is used only when data has
        // none and a fix exists; otherwise location stays null for the fragments.
        if (location == null && SDKLocationProvider.getInstance().getLastLocation() != null) {
            location = LatLngUtils.fromLocation(SDKLocationProvider.getInstance().getLastLocation());
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);

        setupToolbar();
        // Any tab value other than 0 becomes 1; for example, 2 or -1 both open page 1. With
        // allRewardsOnly there is a single page, so ViewPager clamps 1 to page 0.
        setupViewPager(data.getSelectedTab() == 0 ? 0 : 1);

        // Must run after setupToolbar, because the tooltip is anchored to tooltipAnchor.
        showSearchTooltip();
    }

    /**
     * The tooltip shows only after the promo has been clicked and only until it has been seen. The
     * seen flag is written only on dismissal, so leaving the screen without dismissing shows it
     * again next time.
     */
    private void showSearchTooltip() {
        if (!PreferenceUtils.isSeenRewardsSearchTooltip(this)) {
            if (PreferenceUtils.isClickedRewardsPromo(this)) {
                searchTooltip = new RewardsSearchTooltip(this);
                searchTooltip.setTarget(tooltipAnchor);
                searchTooltip.setCallback(new ATooltipView.Callback() {
                    @Override
                    public void onDismissed() {
                        // Clearing the field lets onBackPressed return to normal back handling.
                        searchTooltip = null;
                        PreferenceUtils.setSeenRewardsSearchTooltip(RewardsActivity.this.getApplicationContext(), true);
                    }
                });
                searchTooltip.show(this);
            }
        }
    }

    private void setupViewPager(int selectedTab) {
        // The pager and tab layout are assigned here from the content view before they are used.
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        ArrayList<ASafeFragment> fragments = new ArrayList<ASafeFragment>();

        RewardsActivityData data = (RewardsActivityData) getIntent().getExtras()
            .getParcelable("extra_data");

        boolean inTransit = data.isInTransit();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        if (allRewardsOnly) {
            // The third argument is true only when tab 0 was requested, even though this is the
            // only page.
            fragments.add(AllRewardsFragment.newInstance(location, allRewardsOnly, selectedTab == 0, source, inTransit));
            tabLayout.setVisibility(View.GONE);
        } else {
            // Page order is saved rewards at 0 and all rewards at 1. The analytics choice below
            // and the 1 - current index in refreshSearchResults both rely on that order.
            fragments.add(SavedRewardsFragment.newInstance(location, selectedTab == 0, source, data.getUsingUserRewardId(), inTransit));
            fragments.add(AllRewardsFragment.newInstance(location, allRewardsOnly, selectedTab == 0, source, inTransit));
            tabLayout.setVisibility(View.VISIBLE);
        }

        RewardsPagerAdapter adapter = new RewardsPagerAdapter(this, getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // Set before this activity adds its page listener, so the initial selection does not
        // trigger refreshSearchResults.
        mViewPager.setCurrentItem(selectedTab);
        mViewPager.addOnPageChangeListener(this);
        tabLayout.setupWithViewPager(mViewPager);

        // For example, allRewardsOnly false with selectedTab 0 gives the my-rewards state, while
        // selectedTab 1 or single-page mode gives the all-rewards state.
        if (allRewardsOnly || selectedTab == 1) {
            setAnalyticsStateName("GRABREWARDS_ALL_REWARDS");
        } else {
            setAnalyticsStateName("GRABREWARDS_MY_REWARDS");
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Zero insets let the inflated custom content start and end at the toolbar's edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        // Inflating with the toolbar as root attaches the content and returns the toolbar, so the
        // lookups below search inside it.
        View toolbarCustomContent = LayoutInflater.from(this).inflate(R.layout.activity_rewards_toolbar_custom_content, toolbar);

        searchEditText = (EditText) toolbarCustomContent.findViewById(R.id.search_edit_text);
        clearButton = toolbarCustomContent.findViewById(R.id.clear_button_2);
        tooltipAnchor = toolbarCustomContent.findViewById(R.id.tooltip_anchor);

        searchEditText.addTextChangedListener(this);
        clearButton.setOnClickListener(this);

        RewardsActivityData data = (RewardsActivityData) getIntent().getExtras()
            .getParcelable("extra_data");

        int selectedTab = data.getSelectedTab();
        boolean isFromPromoFied = data.isFromPromoField();
        // This uses the raw tab value rather than the normalised one, so a value of 2 shows page 1
        // but does not open the keyboard. Outside this case focus is cleared, so the keyboard
        // stays closed.
        if (selectedTab == 1 && isFromPromoFied) {
            KeyboardUtils.showKeyboard(this, searchEditText);
        } else {
            searchEditText.clearFocus();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_button_2:
                // Clearing non-empty text fires onTextChanged, which hides the button and
                // schedules a new search. The cancel here only drops the earlier pending search.
                searchHandler.cancelSearch();
                searchEditText.getText().clear();
                break;
        }
    }

    public void refreshSearchResults() {
        // Each page is found by a tag made of a fixed prefix and its index. With two pages, 1 -
        // index names the other page; for example, current 0 gives 1. In single-page mode that
        // second lookup finds nothing, so only the visible page is handled.
        String currentTag = "android:switcher:2131755749:" + mViewPager.getCurrentItem();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTag);

        // Also deactivate the other, currently inactive tab
        String oldCacheKey = "android:switcher:2131755749:" + (1-mViewPager.getCurrentItem());
        Fragment inactiveFragment = getSupportFragmentManager().findFragmentByTag(oldCacheKey);
        if (inactiveFragment != null) {
            ((RewardTabFragment) inactiveFragment).deactivate();
        }

        // Only the visible tab gets the search text, trimmed, as its filter. The other tab is only
        // deactivated. Both casts assume every page is a RewardTabFragment.
        if (fragment != null) {
            ((RewardTabFragment) fragment).activate();
            ((RewardTabFragment) fragment).setFilter(searchEditText.getText().toString().trim());

            // The analytics state changes only when the visible page is found. A missing fragment
            // leaves both the state and the filter untouched.
            if (fragment instanceof SavedRewardsFragment) {
                setAnalyticsStateName("GRABREWARDS_MY_REWARDS");
            } else if (fragment instanceof AllRewardsFragment) {
                setAnalyticsStateName("GRABREWARDS_ALL_REWARDS");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed so that a queued search cannot call refreshSearchResults on
        // a destroyed activity.
        if (searchHandler != null) {
            searchHandler.cancelSearch();
        }
        searchHandler = null;
        super.onDestroy();
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsStateName() {
        return analyticsState;
    }

    /**
     * Stores the state for getAnalyticsStateName and passes it to GeneralAnalytics.setState
     * immediately.
     */
    public void setAnalyticsStateName(String analyticsStateName) {
        this.analyticsState = analyticsStateName;
        GeneralAnalytics.setState(analyticsStateName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is tracked as a back; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while there is text. Each keystroke restarts the delay, so a
        // search runs only once typing pauses.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);

        searchHandler.cancelSearch();
        searchHandler.scheduleSearch();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A page change refreshes at once, without the search delay.
     */
    @Override
    public void onPageSelected(int position) {
        refreshSearchResults();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // While the tooltip is up, back dismisses it instead of leaving. Once onDismissed clears
        // searchTooltip, back leaves as usual.
        if (searchTooltip != null) {
            searchTooltip.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the Business taken from the launch data, which may be null.
     */
    @Override
    public Business getBusiness() {
        return business;
    }
}
