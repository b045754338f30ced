/*
 * Hosts SupportFragment below a toolbar that has up navigation, and forwards the booking id it was
 * launched with. start packs the id under EXTRA_BOOKING_ID, and the fragment reads it back from
 * its arguments under the same key. The screen reports itself to analytics as "SUPPORT".
 */
package com.zalnonia.passenger.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solrazo.passenger.analytics.GeneralAnalytics;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class SupportActivity extends ATrackedActivity {
    public static final String EXTRA_BOOKING_ID = "bookingId";

    public static void start(Activity activity, String bookingId) {
        Intent intent = new Intent(activity, SupportActivity.class);
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        setupActionbar();

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            // A missing intent or extra gives a null booking id, which is passed on unchanged.
            String bookingId = getIntent() != null ? getIntent().getStringExtra(EXTRA_BOOKING_ID) : null;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.support_fragment_container, SupportFragment.newInstance(bookingId), getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    @Override
    protected Object getEventListener() {
        return null;
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "SUPPORT";
    }

    @Override
    public String getAnalyticsStateName() {
        return "SUPPORT";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is tracked as a back press; the superclass still handles the item.
        if (item.getItemId() == android.R.id.home) {
            GeneralAnalytics.trackBackButton();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupActionbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title and up arrow are set only if a support action bar exists after
        // setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.navigation_support));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
