/*
 * Drives driver mode under Robolectric, starting from a location fix near the passengers'
 * pick-ups. The first test starts the switching screen from a bare activity and waits for it to
 * start the dashboard. It builds the dashboard from that intent and checks the drawer, then uses
 * the dashboard's switch to go back. The second test stops the backend before opening the
 * dashboard and waits for the general error toast. `next` is the wait loop that lets background
 * work finish before a screen's start is read.
 */
package com.zalnonia.passenger.hitch.navigation;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.solrazo.passenger.db.utils.CacheUtils;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.hitch.HitchTestSupport;
import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;
import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the passenger's side to driver mode and back: the switching screen loads the driver
 * from the server and opens the driver dashboard, whose drawer shows the driver's vehicle; the
 * dashboard's switch leads back through the switching screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchDriverModeTest {

    /**
     * Set up fresh for each test and stopped in tearDown, so no test reuses another's backend or
     * sign-in.
     */
    private HitchTestSupport standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        // The dashboard and the switching screen load this user's driver data, so signing in as
        // the driver comes first.
        standIn.signIn(standIn.driver);
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        CacheUtils.setServiceType("CAR");
        // the phone's fix near the passengers' pick-ups, as the location service delivers it
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.30);
        here.setLongitude(103.80);
        SDKLocationProvider.getInstance().onLocationChanged(here);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** Runs the screen until it starts another one; returns that one's intent. */
    private static Intent next(Activity screen) throws Exception {
        // At most 500 rounds. Each advances the main looper by 20 ms of simulated time and sleeps
        // 5 ms of real time. That is up to 10 s on the looper and about 2.5 s of wall time before
        // giving up.
        for (int i = 0; i < 500; i++) {
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives other threads time, such as those finishing network answers,
            // before the looper is run again.
            Thread.sleep(5);
        }
        // The failure message includes whether the screen was finishing and the last toast, so a
        // stuck switch shows its reason.
        throw new AssertionError("no screen started; finishing " + screen.isFinishing() + ", "
                + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesToDriverModeAndBack() throws Exception {
        Activity passenger = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 111 is passed only so the start is made for a result; the test never checks
        // the result.
        HitchSwitchingActivity.startDriverModeForResult(passenger, 111);
        Intent switching = shadowOf(passenger).getNextStartedActivityForResult().intent;
        shadowOf(passenger).getNextStartedActivity(); // the same start, in the plain queue
        Intent dashboard = next(Robolectric.buildActivity(HitchSwitchingActivity.class, switching).setup().get());
        assertEquals(HitchDriverDashboardActivity.class.getName(), dashboard.getComponent().getClassName());

        HitchDriverDashboardActivity screen = Robolectric.buildActivity(HitchDriverDashboardActivity.class, dashboard)
                .setup().get();
        // Runs the tasks posted during setup before the drawer's vehicle name is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView vehicle = screen.findViewById(R.id.hitch_drawer_vehicle_name);
        assertNotNull(vehicle);
        assertEquals("Toyota Vios", vehicle.getText().toString());

        screen.navigateToSwitching();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(HitchSwitchingActivity.class.getName(), back.getComponent().getClassName());
        // The switch back also finishes the dashboard instead of leaving it on the back stack.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDashboardThatCannotLoadTheDriverShowsAnError() throws Exception {
        standIn.backend.stop(); // the server is out of reach
        HitchDriverDashboardActivity screen = HitchTestSupport.open(caller -> HitchDriverDashboardActivity.start(caller, null));
        final String error = screen.getString(R.string.hitch_error_normal);
        HitchTestSupport.await(() -> ShadowToast.showedToast(error));
        // Asserts that the failure path shows no cancel-success toast alongside the error.
        assertFalse(ShadowToast.showedToast(screen.getString(R.string.line_hitch_cancel_entry_success)));
    }
}
