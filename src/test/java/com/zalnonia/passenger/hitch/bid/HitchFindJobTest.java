/*
 * Checks what a driver's accept on a hitch booking's bid screen yields. Each setUp starts a fresh
 * backend through HitchTestSupport, books one hitch as the passenger, then switches the stored
 * session to the driver so the app's later calls run as the driver. The bid screen is built from
 * the intent the dashboard starts once its Quick Hitch row is tapped, so both tests act on that
 * one booking. accept() drives the slide and reads the answering dialog's title, and tearDown
 * stops the backend after each test.
 */
package com.zalnonia.passenger.hitch.bid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * A driver finds a passenger in the dashboard's Quick Hitch list and takes the booking on its
 * screen (slide to accept); a booking another driver took first is told as taken.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HitchFindJobTest {

    private HitchTestSupport standIn;
    private String code;
    private HitchBidActivity bid;

    @Before
    public void setUp() throws Exception {
        standIn = new HitchTestSupport();
        code = standIn.book();
        // book() waits until the booking shows under the passenger, so the switch to the driver's
        // session comes only after it.
        standIn.signIn(standIn.driver);
        CacheUtils.setTaxiTypeId(HitchTestSupport.TAXI_TYPE);
        CacheUtils.setServiceType("CAR");
        // the phone's fix near the passengers' pick-ups, as the location service delivers it
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.30);
        here.setLongitude(103.80);
        SDKLocationProvider.getInstance().onLocationChanged(here);

        final HitchDriverDashboardActivity dashboard = HitchTestSupport.open(new HitchTestSupport.Caller() {
            @Override
            public void start(Activity caller) {
                HitchDriverDashboardActivity.start(caller, null);
            }
        });
        // The row may not exist right after setup, so the click waits for it; next() then runs the
        // looper until the dashboard starts the bid screen.
        HitchTestSupport.await(() -> dashboard.findViewById(R.id.hitch_view_quick_hitch_root) != null);
        dashboard.findViewById(R.id.hitch_view_quick_hitch_root).performClick();
        Intent offer = HitchTestSupport.next(dashboard);
        bid = Robolectric.buildActivity(HitchBidActivity.class, offer).setup().get();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The driver slides to accept; returns the title of the dialog that answers. */
    private String accept() throws Exception {
        bid.onAccepted();
        // The latest dialog must also hold a title view; one without it is not yet the answer, so
        // the wait goes on.
        HitchTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.title_text_view) != null);
        Dialog answer = ShadowDialog.getLatestDialog();
        return ((TextView) answer.findViewById(R.id.title_text_view)).getText().toString();
    }

    @Test
    public void takesAWaitingPassenger() throws Exception {
        assertEquals(bid.getString(R.string.hitch_bid_presenter_text_7), accept());
        // The accept also reaches the backend, where the booking's state turns to PICKING_UP.
        assertEquals("PICKING_UP", standIn.backend.getHitchBookingState(code));
    }

    @Test
    public void aBookingAnotherDriverTookIsToldAsTaken() throws Exception {
        // A third driver on the same car service accepts through the backend directly, so the
        // app's accept afterwards finds the booking already taken.
        String other = standIn.backend.signUp("+6591230003", "SG", "Cal Ng", "cal@example.com");
        standIn.backend.joinHitch(other, HitchTestSupport.TAXI_TYPE);
        standIn.backend.acceptHitchBooking(code, other);

        assertEquals(bid.getString(R.string.hitch_bid_presenter_text_10), accept());
    }
}
