/*
 * Runs the driver's side of a trip under Robolectric. Each test fixes the default time zone to one
 * where it is noon now, restoring the old zone in tearDown. The first test books and accepts a
 * ride, opens the dashboard's schedule tab, and finds the booking row from its avatar view. It
 * then steps the trip screen's one button through its three actions, waiting on the button's label
 * or the backend's booking state between clicks. The second test rebuilds the schedule screen
 * twice and checks that the booking row comes back each time.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/**
 * Running a confirmed trip: the booking from the dashboard's schedule opens the driver's trip
 * screen, whose one button goes I'm here, picked up, dropped off; the fare reaches the driver's
 * wallet at the end.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverTripTest {

    /** The trip screen's button (its id is written as a number in the screen). */
    private static final int OPERATE_BUTTON = 2131756509;

    private HitchTestSupport standIn;
    /**
     * Holds the zone from before setUp replaced it, so tearDown can put it back for later tests.
     */
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        // a zone where it is noon now, so a pick-up an hour ahead is today whenever the test runs
        zone = TimeZone.getDefault();
        // The offset is noon (43200000 ms) minus the current UTC time of day. At 03:00 UTC
        // (10800000 ms) it is +32400000 ms (+9 h), so local time is 12:00. At 18:00 UTC (64800000
        // ms) it is -21600000 ms (-6 h), again 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (43200000L - System.currentTimeMillis() % 86400000L), "Noon"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        standIn.stop();
    }

    @Test
    public void runsATripToTheEnd() throws Exception {
        final String code = standIn.book();
        standIn.backend.acceptHitchBooking(code, standIn.driver);
        standIn.signIn(standIn.driver);
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        CacheUtils.setServiceType("CAR");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.30);
        here.setLongitude(103.80);
        // A fix at the same point the other driver tests use, near the passengers' pick-ups, set
        // before the trip screen reads the location.
        SDKLocationProvider.getInstance().onLocationChanged(here);

        final HitchDriverDashboardActivity dashboard = HitchTestSupport.open(new HitchTestSupport.Caller() {
            @Override
            public void start(Activity caller) {
                Bundle schedule = new Bundle();
                // Tab 0 is the schedule tab, where the accepted booking is listed.
                schedule.putInt("extra_hitch_tab", 0);
                HitchDriverDashboardActivity.start(caller, schedule);
            }
        });
        HitchTestSupport.await(() -> dashboard.findViewById(R.id.head_image_view) != null);
        View row = dashboard.findViewById(R.id.head_image_view);
        // Climbs from the avatar view to the nearest ancestor tagged with an Integer. The test
        // treats that view as the booking's row.
        while (!(row.getTag() instanceof Integer)) {
            row = (View) row.getParent();
        }
        // the schedule lists the booking under Today
        assertEquals(dashboard.getString(R.string.hitch_sort_by_time_today),
                ((TextView) ((View) row.getParent()).findViewWithTag(0)).getText().toString());
        // Clicking the row starts the trip screen, whose intent HitchTestSupport.next returns.
        row.performClick();
        final HitchDriverTrackingActivity trip = Robolectric.buildActivity(HitchDriverTrackingActivity.class,
                HitchTestSupport.next(dashboard)).setup().get();
        final Button operate = trip.findViewById(OPERATE_BUTTON);

        HitchTestSupport.await(() -> trip.getString(R.string.hitch_tracking_imhere).equals(operate.getText().toString()));
        operate.performClick();
        HitchTestSupport.await(() -> trip.getString(R.string.hitch_tracking_pickup).equals(operate.getText().toString()));
        operate.performClick();
        HitchTestSupport.await(() -> "DROPPING_OFF".equals(standIn.backend.getHitchBookingState(code)));
        // Waits until the label is no longer the pick-up text, so the next click triggers the
        // drop-off and not a second pick-up.
        HitchTestSupport.await(() -> !trip.getString(R.string.hitch_tracking_pickup).equals(operate.getText().toString()));
        operate.performClick();
        HitchTestSupport.await(() -> "COMPLETED".equals(standIn.backend.getHitchBookingState(code)));
        // the app has the drop-off answer too (the payment hint), so none arrives in a later test
        HitchTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.hitch_payment_hint_title) != null);

        // The fare credited to the driver, compared within 0.001 because the balance is a double.
        assertEquals(8.5, standIn.backend.getHitchWalletBalance(standIn.driver), 0.001);
    }

    @Test
    public void theScheduleKeepsItsBookingThroughTwoRotations() throws Exception {
        // An accepted booking gives the schedule tab a row with a head image to wait for.
        standIn.backend.acceptHitchBooking(standIn.book(), standIn.driver);
        standIn.signIn(standIn.driver);
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        final Bundle schedule = new Bundle();
        schedule.putInt("extra_hitch_tab", 0);
        final ActivityController<HitchDriverDashboardActivity> dashboard = Robolectric.buildActivity(
                HitchDriverDashboardActivity.class,
                HitchTestSupport.startedBy(caller -> HitchDriverDashboardActivity.start(caller, schedule))).setup();
        HitchTestSupport.await(() -> dashboard.get().findViewById(R.id.head_image_view) != null);
        // recreate rebuilds the activity as a configuration change would, and the await checks
        // that the booking row is rebuilt after each of the two rebuilds.
        dashboard.recreate();
        HitchTestSupport.await(() -> dashboard.get().findViewById(R.id.head_image_view) != null);
        dashboard.recreate();
        HitchTestSupport.await(() -> dashboard.get().findViewById(R.id.head_image_view) != null);
    }
}
