/*
 * Hosts the scheduled-pickup screen: a toolbar with an up button and a ViewPager that always holds
 * the advance-booking page. A second hitch page, with visible tabs, is added only when the
 * starting intent asks for it. The two intent extras written by start() decide which pages exist
 * and which one opens first. Page changes reach a listener that sends analytics for the selected
 * page, and opening the screen sends the pickup-later event once.
 */
package com.zalnonia.passenger.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.navigation.ScheduledAnalytics;
import com.zalnonia.passenger.AAppBarActivity;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.schedule.advanced.AdvancedFragment;
import com.zalnonia.passenger.schedule.hitch.ScheduledHitchFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends AAppBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(R.string.pickup_later_screen);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		FragmentManager fm = getSupportFragmentManager();
		ScheduledPagerAdapter adapter = new ScheduledPagerAdapter(fm);
		// Page 0 is always the advance-booking list, so the positions checked in the page listener
		// follow this order.
		adapter.addPage(AdvancedFragment.newInstance(), getString(R.string.modify_advanced_booking));

		ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
		TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		// Tabs stay hidden while there is a single page and are shown only when the hitch page is
		// added below.
		tabLayout.setVisibility(View.GONE);

		final Intent callingIntent = getIntent();
		final boolean isShowHitchTab = callingIntent.getBooleanExtra("isShowHitchTab", false);
		if (isShowHitchTab) {
			adapter.addPage(ScheduledHitchFragment.newInstance(), getString(R.string.page_title_grab_hitch));
			// The pager already holds this adapter, so the new page count must be announced before
			// the tabs read it; ViewPager rejects an adapter whose count changes without
			// notification.
			adapter.notifyDataSetChanged();
			tabLayout.setupWithViewPager(viewPager);
			tabLayout.setVisibility(View.VISIBLE);
		}
		viewPager.addOnPageChangeListener(new ScheduledPagerChangeListener(this, isShowHitchTab));

		boolean isDefaultHitchTab = callingIntent.getBooleanExtra("isDefaultHitchTab", false);
		// Position 1 exists only when the hitch page was added, so both flags are required; for
		// example, isShowHitchTab false with isDefaultHitchTab true still opens on page 0.
		if (isShowHitchTab && isDefaultHitchTab) {
			viewPager.setCurrentItem(1);
		}
		ScheduledAnalytics.trackPickupLater(getAnalyticsStateName());
	}

	@Override
	protected String getAnalyticsScreenName() {
		return null;
	}

	@Override
	public String getAnalyticsStateName() {
		return "SCHEDULED_LANDING_GRABHITCH";
	}

	@Override
	protected Object getEventListener() {
		return null;
	}

	@Override
	public Toolbar getToolbar() {
		return (Toolbar) findViewById(R.id.toolbar);
	}

	@Override
	public AppBarLayout getAppBarLayout() {
		return (AppBarLayout) findViewById(R.id.app_bar);
	}

	/**
	 * Keeps fragments and titles in two parallel lists that addPage keeps in step, so index i of
	 * each belongs to page i. FragmentPagerAdapter calls getItem only when the fragment manager
	 * has no fragment for that position yet, so after a recreation the restored fragment is used
	 * rather than the one stored here.
	 */
	static class ScheduledPagerAdapter extends FragmentPagerAdapter {

		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		public ScheduledPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public void addPage(Fragment fragment, String title) {
			this.fragments.add(fragment);
			this.titles.add(title);
		}

		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public int getCount() {
			return this.fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return this.titles.get(position);
		}
	}

	/**
	 * Holds the activity weakly so the pager's listener does not keep a finished activity alive;
	 * showHitchTab is fixed at construction.
	 */
	private static class ScheduledPagerChangeListener implements ViewPager.OnPageChangeListener {

		private WeakReference<ScheduleActivity> activityRef;
		private boolean showHitchTab;

		public ScheduledPagerChangeListener(ScheduleActivity listener, boolean isShowGrabHitch) {
			activityRef = new WeakReference<>(listener);
			showHitchTab = isShowGrabHitch;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			ScheduleActivity activity = activityRef.get();
			// Nothing is tracked once the activity has been collected or fails isSafe.
			if (activity != null && activity.isSafe()) {
				if (position == 0) {
					ScheduledAnalytics.trackPickupLater(activity.getAnalyticsStateName());
				} else if (position == 1 && showHitchTab) {
					AnalyticsManager.getInstance().setLastTrackedTime(System.currentTimeMillis());
					ScheduledAnalytics.trackGrabHitchScheduled(activity.getAnalyticsStateName());
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/**
	 * The extra keys must match the ones onCreate reads; for example, start(a, true, true) opens
	 * with both pages and the hitch page selected.
	 */
	public static void start(Activity activity, boolean isShowHitchTab, boolean isDefaultHitchTab) {
		Intent intent = new Intent(activity, ScheduleActivity.class);
		intent.putExtra("isShowHitchTab", isShowHitchTab);
		intent.putExtra("isDefaultHitchTab", isDefaultHitchTab);
		activity.startActivity(intent);
	}
}
