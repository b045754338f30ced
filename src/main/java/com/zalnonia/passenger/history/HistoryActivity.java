/*
 * Shows booking history: a toolbar, a ViewPager of pages from HistoryPagerAdapter, and tabs that
 * appear only when the launch extras ask for a food or hitch page. It builds its Dagger
 * subcomponent before the base onCreate and keeps it for callers through
 * HistoryActivityComponentProvider. It asks the presenter to load history once per creation. Page
 * changes and the toolbar home button are reported to analytics, and the presenter uses the hitch
 * flag to work out what each page position means.
 */
package com.zalnonia.passenger.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.R;
import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.solrazo.passenger.analytics.navigation.HistoryAnalytics;
import com.zalnonia.passenger.AAppBarActivity;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponent;
import com.zalnonia.passenger.di.component.history.HistoryActivityComponentProvider;
import com.zalnonia.passenger.di.module.history.HistoryActivityModule;

import javax.inject.Inject;

public class HistoryActivity extends AAppBarActivity implements ViewPager.OnPageChangeListener, HistoryActivityComponentProvider {

    /**
     * Both extras are read in onCreate with false as the default.
     */
    private static final String EXTRA_HITCH_TAB = "isShowHitchTab";
    private static final String EXTRA_GRAB_FOOD = "EXTRA_GRAB_FOOD";

    @Inject
    HistoryActivityContract.Presenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    /**
     * Set in setupComponent; null until onCreate has started.
     */
    private HistoryActivityComponent component;
    /**
     * Kept as a field because onPageSelected needs it to tell the hitch page apart.
     */
    private boolean showHitchTab = false;
    private HistoryPagerAdapter pagerAdapter;

    public static void start(Activity activity, boolean isShowHitchTab, boolean isGrabFood) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra(EXTRA_HITCH_TAB, isShowHitchTab);
        intent.putExtra(EXTRA_GRAB_FOOD, isGrabFood);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields the injector fills, including those
        // inherited from the base class, are already set when the base onCreate executes.
        setupComponent();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);
        showHitchTab = getIntent().getBooleanExtra(EXTRA_HITCH_TAB, false);
        boolean isGrabFood = getIntent().getBooleanExtra(EXTRA_GRAB_FOOD, false);
        setSupportActionBar(mToolbar);
        setActionBarHomeBtn(true);
        setActionBarTitle(getString(R.string.history_activity_action_bar_title));

        // Tabs start hidden and become visible below only when either extra is true.
        mTabLayout.setVisibility(View.GONE);
        mTabLayout.setupWithViewPager(mViewPager);

        pagerAdapter = new HistoryPagerAdapter(this, getSupportFragmentManager(), isGrabFood, showHitchTab);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        if (isGrabFood || showHitchTab) {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        // Runs on every creation, including recreation after a configuration change.
        presenter.loadHistory();
    }

    private void setupComponent() {
        component = PassengerApplication.from(this).getComponent()
                .createHistoryActivityComponent(new HistoryActivityModule(this));
        component.inject(this);
    }

    @Override
    public HistoryActivityComponent getHistoryActivityComponent() {
        return component;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start counts as a view of the first page, matching what trackPageSelected reports
        // for position 0.
        HistoryAnalytics.trackBooking();
    }

    @Override
    public String getAnalyticsStateName() {
        return "HISTORY_LANDING";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is tracked; the superclass still handles the item, and its result
        // is returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                GeneralAnalytics.trackBackButton();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return mAppBarLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // What a position means depends on showHitchTab; the presenter holds the mapping.
        presenter.trackPageSelected(position, showHitchTab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
