/*
 * Shows the points history as two swipeable tabs on a ViewPager, with the tab strip built from the
 * pager's adapter. Each page is a PointsHistoryFragment created from one category key. Each tab
 * the user selects is reported to analytics under this screen's state name. The adapter's titles
 * and the page listener both split on position 0 versus any other position, so the order of
 * CATEGORIES has to match them.
 */
package com.zalnonia.passenger.loyalty.points;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.solrazo.passenger.analytics.loyalty.PointHistoryAnalytics;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

/**
 * Points history: one tab for earned points and one for spent points, each a PointsHistoryFragment.
 */
public class PointsHistoryActivity extends ATrackedActivity {

    /**
     * Category keys handed to each page's fragment. Index 0 must stay earned and index 1 spent,
     * because getPageTitle and onPageSelected map position 0 to earned and everything else to
     * spent.
     */
    private static final String[] CATEGORIES = {"Earned_Points", "Spent_Points"};

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PointsHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_history);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActionBarHomeBtn(true);

        ViewPager viewPager = (ViewPager) findViewById(R.id.points_history_pager);
        // FragmentPagerAdapter asks getItem for a page only when the fragment manager holds no
        // fragment for it yet, so newInstance runs once per page rather than on every swipe.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position ranges from 0 to getCount() - 1, so it always indexes inside
                // CATEGORIES.
                return PointsHistoryFragment.newInstance(CATEGORIES[position]);
            }

            @Override
            public int getCount() {
                return CATEGORIES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 gets the spent title, so a third category added to
                // CATEGORIES would also be labelled spent.
                return getString(position == 0 ? R.string.points_history_tab_earned : R.string.points_history_tab_spent);
            }
        });
        // This listener fires when the selected page changes. Position 0 sends the earned event
        // and any other position sends the spent event.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    PointHistoryAnalytics.trackEarnedPoint(getAnalyticsStateName());
                } else {
                    PointHistoryAnalytics.trackSpentPoint(getAnalyticsStateName());
                }
            }
        });
        ((TabLayout) findViewById(R.id.points_history_tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public String getAnalyticsStateName() {
        // This is the state name sent with both the earned and the spent tab events.
        return "GRABREWARDS_POINTS_HISTORY";
    }
}
