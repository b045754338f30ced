/*
 * A screen that hosts HitchSupportFragment under a toolbar titled for driver support. start()
 * passes an optional HitchBooking as the "booking" extra, and onCreate forwards it to the fragment
 * on first creation.
 */
package com.zalnonia.passenger.hitch.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.solrazo.passenger.model.HitchBooking;
import com.zalnonia.passenger.ATrackedActivity;
import com.zalnonia.passenger.R;

public class HitchSupportActivity extends ATrackedActivity {

    public static void start(Activity context, HitchBooking booking) {
        Intent intent = new Intent(context, HitchSupportActivity.class);
        intent.putExtra("booking", booking);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hitch_activity_support);

        setupToolbar();

        // Added only on first creation: after recreation the fragment manager restores the
        // existing fragment, so adding it again would stack a duplicate. The booking may be null,
        // either when no extra was set or when the intent is missing.
        if (savedInstanceState == null) {
            HitchBooking booking = getIntent() != null ? (HitchBooking) getIntent().getParcelableExtra("booking") : null;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_hitch_support_container, HitchSupportFragment.newInstance(booking), getClass().getSimpleName());
            transaction.commit();
        }
    }

    @Override
    protected String getAnalyticsScreenName() {
        return "HITCHSUPPORT";
    }

    @Override
    public String getAnalyticsStateName() {
        return null;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_hitch_support_toolbar);
        setSupportActionBar(toolbar);
        // The action bar is set up only when setSupportActionBar produced one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.driver_support_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


}
